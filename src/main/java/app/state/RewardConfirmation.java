/*
 * Declares an empty abstract base; ConfirmationUnavailable is one subclass.
 */
package app.state;

public abstract class RewardConfirmation {}
