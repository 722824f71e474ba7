package app.theme

import com.privolia.app.compose.theme.Dimens

/** Corner radii that callers read. */
object CornerRadiusDp {
    val iconBadge = Dimens.Enterprise.CardRadiusSmall
    val card = Dimens.Enterprise.CardRadius
}
