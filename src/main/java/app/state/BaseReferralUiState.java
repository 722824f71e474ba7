/*
 * Adds an abstract ReferralUiState subtype that declares no members of its own.
 */
package app.state;

public abstract class BaseReferralUiState extends ReferralUiState {}
