/*
 * Holds the app palette as static colour constants and two-stop gradient lists. All are created
 * once when the class is first initialised, with the field initialisers running first and then the
 * static block.
 */
package app.compose.components;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Abstract with only static members, so it acts as a constant holder and cannot be instantiated
 * directly.
 */
public abstract class AppColors {

    /**
     * Each long is a Compose Color in its packed inline form, so it can be passed wherever a Color
     * value is expected without boxing.
     */
    public static final long colorPrimary = ColorKt.Color(4278650633L);

    public static final long colorSecondary = ColorKt.Color(4279440408L);

    public static final long colorTertiary = ColorKt.Color(4280493616L);

    /**
     * Fields without an initialiser are assigned in the static block below.
     */
    public static final long colorWhite;

    public static final long colorSurface;

    public static final long colorOutline;

    /**
     * Holds two boxed colours in list order.
     */
    public static final List<Color> gradientStart;

    public static final long colorBackground;

    public static final List<Color> gradientWarm;

    public static final List<Color> gradientRose;

    public static final long colorAccent;

    public static final long colorMuted;

    public static final long colorDark;

    public static final long colorLight;

    // Calls without an assignment build colours that are not kept in a field
    static {
        ColorKt.Color(4281547080L);
        colorWhite = ColorKt.Color(4294967295L);
        colorSurface = ColorKt.Color(4288849845L);
        colorOutline = ColorKt.Color(4285231744L);
        ColorKt.Color(4280468830L);
        // box_impl wraps each packed long as a Color object, because a List cannot hold the
        // primitive form.
        gradientStart = CollectionsKt.listOf(new Color[]{Color.box_impl(ColorKt.Color(4281652121L)), Color.box_impl(ColorKt.Color(4279286145L))});
        colorBackground = ColorKt.Color(4278630100L);
        gradientWarm = CollectionsKt.listOf(new Color[]{Color.box_impl(ColorKt.Color(4281908728L)), Color.box_impl(ColorKt.Color(4278355143L))});
        ColorKt.Color(4294688548L);
        gradientRose = CollectionsKt.listOf(new Color[]{Color.box_impl(ColorKt.Color(4294828103L)), Color.box_impl(ColorKt.Color(4293571336L))});
        ColorKt.Color(4279899400L);
        ColorKt.Color(4282528526L);
        ColorKt.Color(4279963432L);
        ColorKt.Color(4282720358L);
        ColorKt.Color(4282196232L);
        ColorKt.Color(4286070284L);
        colorAccent = ColorKt.Color(4292441862L);
        colorMuted = ColorKt.Color(4288614969L);
        ColorKt.Color(4285343961L);
        colorDark = ColorKt.Color(4278483031L);
        colorLight = ColorKt.Color(4280110808L);
    }
}
