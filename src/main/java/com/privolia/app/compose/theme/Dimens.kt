package com.privolia.app.compose.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Provides consistent dimensions (spacing and sizing) across the Compose UI.
 *
 * Use these values in your Composables instead of hardcoding them:
 * ```kotlin
 * Modifier.padding(Dimens.Spacing.Medium)
 * Modifier.size(Dimens.Component.ButtonHeight)
 * Spacer(Modifier.height(Dimens.Spacing.Large))
 * ```
 *
 * All measurements are in `dp` (density-independent pixels).
 */
object Dimens {
    /** Minimum height of the enterprise buttons: the standard button height */
    val buttonMinHeight: Dp = Component.ButtonHeight

    /**
     * Spacing & Padding dimensions (in dp).
     * Consistent spacing scale for margins, paddings, and gaps.
     */
    object Spacing {
        /** 4dp - Minimal spacing for very tight layouts */
        val Tiny: Dp = 4.dp

        /** 8dp - Small spacing */
        val Small: Dp = 8.dp

        /** 12dp - Regular spacing */
        val Regular: Dp = 12.dp

        /** 16dp - Medium spacing */
        val Medium: Dp = 16.dp

        /** 20dp - Semi-large spacing */
        val SemiLarge: Dp = 20.dp

        /** 24dp - Large spacing */
        val Large: Dp = 24.dp

        /** 32dp - Extra large spacing */
        val ExtraLarge: Dp = 32.dp

        /** 48dp - Double extra large spacing */
        val XXL: Dp = 48.dp

        /** 64dp - Triple extra large spacing */
        val XXXL: Dp = 64.dp

        // Lower-case names that callers read
        val tiny: Dp @JvmName("tiny") get() = Tiny
        val small: Dp @JvmName("small") get() = Small
        val regular: Dp @JvmName("regular") get() = Regular
        val medium: Dp @JvmName("medium") get() = Medium
        val large: Dp @JvmName("large") get() = Large
        val extraLarge: Dp @JvmName("extraLarge") get() = ExtraLarge
    }

    /**
     * UI Component dimensions (width, height, icon sizes, etc.).
     */
    object Component {
        /** 56dp - Standard touch target height for primary buttons */
        val ButtonHeight: Dp = 56.dp

        /** 24dp - Medium icon size */
        val IconMedium: Dp = 24.dp

        /** 16dp - Small icon size */
        val IconSmall: Dp = 16.dp

        /** 32dp - Large icon size */
        val IconLarge: Dp = 32.dp

        /** 48dp - Extra large icon size */
        val IconExtraLarge: Dp = 48.dp

        /** 16dp - Standard card corner radius */
        val CardRadius: Dp = 16.dp

        /** 16dp - Standard button corner radius */
        val ButtonRadius: Dp = 16.dp

        /** 32dp - Bottom sheet top corner radius */
        val BottomSheetTopRadius: Dp = 32.dp

        /** 180dp - Standard banner/image height */
        val BannerHeight: Dp = 180.dp

        /** 110dp - Large avatar/profile image */
        val AvatarLarge: Dp = 110.dp

        /** 54dp - Small logo size */
        val LogoSmall: Dp = 54.dp

        /** 185dp - Splash screen logo size */
        val LogoSplash: Dp = 185.dp

        /** 68dp - Navigation bar FAB size */
        val NavBarFabSize: Dp = 68.dp

        /** 62dp - Navigation bar height */
        val NavBarHeight: Dp = 62.dp

        /** 85dp - Navigation bar container height */
        val NavBarContainerHeight: Dp = 85.dp

        /** 280dp - Tablet sidebar width */
        val TabletSidebarWidth: Dp = 280.dp

        /** 300dp - Scratch card play area height */
        val ScratchAreaHeight: Dp = 300.dp

        // Lower-case names that callers read
        val buttonHeight: Dp @JvmName("buttonHeight") get() = ButtonHeight
        val buttonRadius: Dp @JvmName("buttonRadius") get() = ButtonRadius
        val bottomSheetTopRadius: Dp @JvmName("bottomSheetTopRadius") get() = BottomSheetTopRadius
        val logoSplash: Dp @JvmName("logoSplash") get() = LogoSplash
    }

    /**
     * Elevation values for shadows.
     */
    object Elevation {
        /** 0dp - No elevation (flat) */
        val None: Dp = 0.dp

        /** 2dp - Subtle elevation */
        val Small: Dp = 2.dp

        /** 4dp - Low elevation */
        val Medium: Dp = 4.dp

        /** 8dp - High elevation */
        val Large: Dp = 8.dp

        /** 12dp - Very high elevation */
        val ExtraLarge: Dp = 12.dp
    }

    /**
     * Border & Stroke dimensions.
     */
    object Border {
        /** 1dp - Standard border width */
        val Thin: Dp = 1.dp

        /** 2dp - Emphasized border width */
        val Thick: Dp = 2.dp

        val thin: Dp @JvmName("thin") get() = Thin
    }

    /**
     * Screen size breakpoints (in dp).
     */
    object Screen {
        /** 360dp - Small screen upper bound */
        val SmallMax: Dp = 360.dp

        /** 361dp - Medium screen lower bound */
        val MediumMin: Dp = 361.dp

        /** 480dp - Medium screen upper bound */
        val MediumMax: Dp = 480.dp

        /** 481dp - Large screen lower bound */
        val LargeMin: Dp = 481.dp
    }

    /**
     * Aspect ratios for images and layouts.
     */
    object AspectRatio {
        /** 16:9 - Wide landscape */
        val Wide: Float = 16f / 9f

        /** 3:4 - Standard ratio */
        val Standard: Float = 3f / 4f

        /** 7:3 - Ultra-wide ratio */
        val UltraWide: Float = 7f / 3f

        /** 1:1 - Square */
        val Square: Float = 1f
    }

    /**
     * Shared styling constants for the Enterprise design system.
     */
    object Enterprise {
        /**
         * ScreenHorizontal and SectionGap are both 20dp but kept separate, so changing one leaves
         * the other alone.
         */
        val ScreenHorizontal: Dp = 20.dp
        val ScreenTop: Dp = 8.dp
        /**
         * At 100dp this is 15dp more than Component.NavBarContainerHeight (85dp), so changing
         * either value changes that difference.
         */
        val ScreenBottom: Dp = 100.dp
        val SectionGap: Dp = 20.dp

        /**
         * CardRadiusSmall equals Component.CardRadius (16dp), while Enterprise.CardRadius is 20dp,
         * so the two CardRadius names differ by 4dp and must be qualified by their object.
         */
        val CardRadiusSmall: Dp = 16.dp
        val CardRadius: Dp = 20.dp
        val CardRadiusLarge: Dp = 28.dp

        /**
         * At 44dp this sits between Component.IconLarge (32dp) and IconExtraLarge (48dp).
         */
        val IconBadge: Dp = 44.dp
        /**
         * These are Dp values, and a Compose text size takes TextUnit, so using them as font sizes
         * needs a conversion.
         */
        val HeaderTitle: Dp = 20.dp
        val HeaderSubtitle: Dp = 13.dp

        /**
         * Alphas are fractions in 0f..1f. For example, 0.88f keeps 88% of a color's opacity and
         * 0.45f keeps 45%. As const vals they are inlined into callers, so changing one needs
         * callers recompiled.
         */
        const val SurfaceAlpha = 0.88f
        /**
         * SurfaceSoftAlpha and BorderSoftAlpha share 0.72f but stay separate so surfaces and
         * borders can be tuned apart.
         */
        const val SurfaceSoftAlpha = 0.72f
        const val BorderSoftAlpha = 0.72f
        const val DisabledAlpha = 0.45f
    }
}
