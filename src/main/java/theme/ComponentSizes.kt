package theme

import com.privolia.app.compose.theme.Dimens

/** Elevation steps of the enterprise surfaces, on the scale of Dimens.Elevation. */
object ElevationDp {
    val level1 = Dimens.Elevation.Small
    val level2 = Dimens.Elevation.Medium
    val level3 = Dimens.Elevation.Large
    val level4 = Dimens.Elevation.ExtraLarge
}

/** Border width of the enterprise surfaces. */
object BorderDp {
    val width = Dimens.Border.Thin
}

/** Height of the enterprise buttons. */
object ButtonSizes {
    val height = Dimens.Component.ButtonHeight
}
