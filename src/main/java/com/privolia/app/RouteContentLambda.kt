/*
 * Holds the captures for a navigation route's composable content and forwards each call to one of
 * two ComposeMainActivity functions, chosen by kind. The public constructor used to build the
 * object fixes kind. invoke passes the same captures, plus the scope, back-stack entry, Composer
 * and changed flags, through unchanged.
 */
package com.privolia.app

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import kotlin.jvm.internal.Ref

class RouteContentLambda private constructor(
    val windowSize: WindowSizeClass,
    val backStackEntryRef: Ref.ObjectRef<Any?>,
    val activity: ComposeMainActivity,
    val navController: NavHostController,
    val state: MutableState<Int>,
    val previousOption: MutableLongState,
    val kind: Int
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    /**
     * Putting windowSize first selects kind 1, which calls scaffoldRouteContent.
     */
    constructor(
        windowSize: WindowSizeClass,
        backStackEntryRef: Ref.ObjectRef<Any?>,
        activity: ComposeMainActivity,
        navController: NavHostController,
        state: MutableState<Int>,
        previousOption: MutableLongState
    ) : this(windowSize, backStackEntryRef, activity, navController, state, previousOption, 1)

    /**
     * Putting backStackEntryRef first selects kind 0, which calls routeContent. Only the parameter
     * order tells the two constructors apart, so swapping the first arguments changes which
     * content is shown.
     */
    constructor(
        backStackEntryRef: Ref.ObjectRef<Any?>,
        activity: ComposeMainActivity,
        windowSize: WindowSizeClass,
        navController: NavHostController,
        state: MutableState<Int>,
        previousOption: MutableLongState
    ) : this(windowSize, backStackEntryRef, activity, navController, state, previousOption, 0)

    override fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry, composer: Composer, _changed: Int) {
        // Any kind other than 1 falls through to routeContent, and only the private constructor
        // can set a value other than 0 or 1.
        when (kind) {
            1 -> {
                ComposeMainActivity.scaffoldRouteContent(
                    this.windowSize,
                    this.backStackEntryRef,
                    this.activity,
                    this.navController,
                    this.state,
                    this.previousOption,
                    animatedContentScope,
                    navBackStackEntry,
                    composer,
                    _changed
                )
            }

            else -> {
                ComposeMainActivity.routeContent(
                    this.windowSize,
                    this.backStackEntryRef,
                    this.activity,
                    this.navController,
                    this.state,
                    this.previousOption,
                    animatedContentScope,
                    navBackStackEntry,
                    composer,
                    _changed
                )
            }
        }
    }
}
