/*
 * Home event variant carrying a message and an integer reward amount.
 */
package app.state

data class ShowReward2(val message: String, val reward: Int) : HomeEvent()
