/*
 * Groups Home, Earn, Wallet and Profile, the screens given both icon vectors.
 */
package com.privolia.app.compose.navigation

val bottomNavItems = listOf(
    Screen.Home,
    Screen.Earn,
    Screen.Wallet,
    Screen.Profile
)
