/*
 * Fills a LazyListScope with keyed items for one of two layouts, fixed by whichever constructor
 * was used. Both constructors write into the same fields, with source and target holding
 * differently typed values per mode, and invoke casts them back according to mode. The enter-code
 * layout always emits six items. The payout layout emits a header, then picks banner and method
 * items from the loading flag and whether each list is empty.
 */
package app.compose.screens

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import common.SliderLambda
import app.config.StringBundle as AppStrings
import payout.PayoutComposables
import sections.MessageLambda
import sections.TextSectionLambda
import widgets.CodeInputLambda
import widgets.ListGridLambda

/**
 * Builds the lazy list of the enter-code screen (mode 0) or of the payout screen (mode 1).
 */
class EnterCodeListContent : Function1<LazyListScope, Unit> {
    /**
     * Set only by the constructors to 0 or 1. Invoke treats any value but 0 as the payout layout.
     */
    val mode: Int
    /**
     * Holds the AppStrings config in mode 0 and the payout methods list in mode 1.
     */
    val source: Any
    val isLoading: Boolean
    val referralCode: String
    val onClearCode: (String) -> Unit
    /**
     * Holds the onRswClick callback in mode 0 and the Context in mode 1.
     */
    val target: Any
    /**
     * In mode 1 this list is used as the banners fed to the slider.
     */
    val socialLinks: List<Any?>
    val inviteCallback: (Any?) -> Unit

    constructor(
        config: AppStrings,
        isLoading: Boolean,
        referralCode: String,
        onClearCode: (String) -> Unit,
        onRswClick: () -> Unit,
        socialLinks: List<Any?>,
        inviteCallback: (Any?) -> Unit
    ) {
        mode = 0
        this.source = config
        this.isLoading =
            isLoading
        this.referralCode =
            referralCode
        this.onClearCode =
            onClearCode
        this.target =
            onRswClick
        this.socialLinks =
            socialLinks
        this.inviteCallback =
            inviteCallback
    }

    constructor(
        isLoading: Boolean,
        socialLinks: List<Any?>,
        methods: List<Any?>,
        context: Context,
        onClearCode: (String) -> Unit,
        referralCode: String,
        inviteCallback: (Any?) -> Unit
    ) {
        mode = 1
        this.isLoading = isLoading
        this.socialLinks =
            socialLinks
        this.source =
            methods
        this.target =
            context
        this.onClearCode = onClearCode
        this.referralCode = referralCode
        this.inviteCallback = inviteCallback
    }

    override fun invoke(scope: LazyListScope) {
        if (mode == 0) {
            // These casts rely on each constructor pairing mode with the matching value types, so
            // that pairing must be kept when adding fields or modes.
            val config =
                this.source as AppStrings
            val onRswClick =
                this.target as () -> Unit
            // Fixed string keys let the list match items across recompositions. The four
            // TextSectionLambda items differ only in their number argument.
            scope.item(key = "enter_code_header", content = TextSectionLambda(config, 20))
            scope.item(
                key = "code_input",
                content = CodeInputLambda(
                    this.isLoading,
                    this.referralCode,
                    this.onClearCode,
                    onRswClick,
                    config
                )
            )
            scope.item(key = "social_header", content = TextSectionLambda(config, 21))
            scope.item(
                key = "social_icons",
                content = ListGridLambda(
                    this.socialLinks,
                    1,
                    this.inviteCallback
                )
            )
            scope.item(key = "learn_more_header", content = TextSectionLambda(config, 22))
            scope.item(key = "instruction_cards", content = TextSectionLambda(config, 23))
            return
        }
        val methods =
            this.source as List<Any?>
        val context =
            this.target as Context
        scope.item(key = "available_payout_header", content = PayoutComposables.header)
        val banners =
            this.socialLinks
        // Banners show as a shimmer only while loading with nothing to show, and as the slider
        // whenever the list has entries. No banner item is emitted when not loading and empty.
        // Both banner items share contentType slider.
        if (isLoading && banners.isEmpty()) {
            scope.item(key = "banners_shimmer", contentType = "slider", content = PayoutComposables.bannersShimmer)
        } else if (
            !banners.isEmpty()
        ) {
            scope.item(
                key = "banners",
                contentType = "slider",
                content = SliderLambda(
                    banners,
                    context,
                    this.onClearCode,
                    5
                )
            )
        }
        // Methods show as a shimmer while loading and empty. When not loading, an empty list gives
        // the message item and a non-empty one the grid. The grid also appears while loading if
        // entries exist, so isLoading=true with two methods goes straight to the grid.
        if (isLoading && methods.isEmpty()) {
            scope.item(
                key = "payout_methods_shimmer", contentType = "shimmer_grid", content = PayoutComposables.methodsShimmer
            )
        } else {
            if (methods.isEmpty()) {
                scope.item(
                    key = "empty_methods",
                    contentType = "empty",
                    content = MessageLambda(
                        referralCode,
                        6
                    )
                )
            } else {
                scope.item(
                    key = "payout_methods_grid",
                    contentType = "grid",
                    content = ListGridLambda(
                        methods,
                        3,
                        inviteCallback
                    )
                )
            }
        }
    }
}
