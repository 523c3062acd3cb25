/*
 * Helpers for reading theme colors and for reshaping colors given as HSL arrays. Theme lookups
 * resolve an attribute into a TypedValue. The HSL helpers convert to HSV first, because
 * android.graphics.Color builds colors from HSV.
 */
package com.brinebex.gardroid.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;

import com.google.android.material.color.MaterialColors;
import com.brinebex.gardroid.R;

public class ColorUtils {

    /**
     * Lowers the lightness in the caller's array in place by 0.12, for example from 0.5 to 0.38,
     * so the caller sees the reduced value afterwards.
     */
    public static int generateColorPrimaryDark(float[] hsl) {
        hsl[2] -= 0.12f;
        return Color.HSVToColor(hsl2hsv(hsl));
    }

    /**
     * Returns the resolved resource id, not a color int, so the caller must still look the color
     * up through resources.
     */
    public static int getColorSurface(Context context) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        theme.resolveAttribute(android.R.attr.colorBackground, typedValue, true);
        return typedValue.resourceId;
    }

    public static int getPrimaryColor(Context context) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        theme.resolveAttribute(R.attr.colorPrimary, typedValue, true);
        return typedValue.data;
    }

    /**
     * colorAccent is resolved only to supply the fallback that MaterialColors.getColor returns
     * when the theme lacks colorPrimaryContainer.
     */
    public static int getPrimaryContainerColor(Context context) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        theme.resolveAttribute(android.R.attr.colorAccent, typedValue, true);
        return MaterialColors.getColor(context, R.attr.colorPrimaryContainer, typedValue.data);
    }

    public static int getSecondaryColor(Context context) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        theme.resolveAttribute(R.attr.colorSecondary, typedValue, true);
        return typedValue.data;
    }

    /**
     * Like getColorSurface, this returns a resource id rather than a color value.
     */
    public static int getTextColorPrimary(Context context) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        theme.resolveAttribute(android.R.attr.textColorPrimary, typedValue, true);
        return typedValue.resourceId;
    }

    /**
     * Scales saturation by min(l, 1 − l), adds that to lightness to get value, then sets HSV
     * saturation to twice that amount over value. Example: (120, 0.5, 0.4) gives 0.2, so v = 0.6
     * and s = 0.4 / 0.6 ≈ 0.67.
     */
    private static float[] hsl2hsv(float[] hsl) {
        float h = hsl[0];
        float s = hsl[1];
        float l = hsl[2];
        float v;
        s *= (v = (l < 0.5) ? l : (float) (1-l));
        v = l + s;
        s = (2 * s) / v;
        return new float[]{h, s, v};
    }

    private static float[] hsv2hsl(float[] hsv) {
        float h = hsv[0];
        float s = hsv[1];
        float v = hsv[2];
        float l = (2 - s) * v;
        s = s * v / ((l < 1) ? l : 2 - l);
        l /= 2;
        return new float[]{h, s > 1 ? 1 : s, l};
    }

    /**
     * Uses the 0.299/0.587/0.114 luma weights. Pure red gives darkness 0.701, which counts as
     * dark; mid gray 128 gives about 0.498, which counts as light.
     */
    public static boolean isColorDark(int color) {
        double darkness = 1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color))/255;
        return (darkness >= 0.5);
    }

    /**
     * value is in percentage points: 20 adds 0.2 to the caller's lightness, capped at 1. At
     * lightness 1 the HSV saturation comes out 0, and the 0.1 floor keeps a faint tint of the hue.
     */
    public static int lighten(float[] hsl, int value) {
        hsl[2] += (float) (value/100.0f);
        if (hsl[2] > 1f) hsl[2] = 1f;
        float[] hsv = hsl2hsv(hsl);
        if (hsv[1] < 0.1f) hsv[1] = 0.1f;
        return Color.HSVToColor(hsv);
    }
}
