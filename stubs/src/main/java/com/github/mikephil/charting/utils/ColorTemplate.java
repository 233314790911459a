// Stand-in for the ColorTemplate of MPAndroidChart (com.github.PhilJay:MPAndroidChart 3.1), which no reachable registry serves: the library's ready-made colour lists; only the ones the app uses.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public final class ColorTemplate {
    public static final int[] VORDIPLOM_COLORS = {
            Color.rgb(192, 255, 140), Color.rgb(255, 247, 140), Color.rgb(255, 208, 140),
            Color.rgb(140, 234, 255), Color.rgb(255, 140, 157)
    };

    public static final int[] COLORFUL_COLORS = {
            Color.rgb(211, 47, 47), Color.rgb(251, 140, 0), Color.rgb(253, 216, 53),
            Color.rgb(67, 160, 71), Color.rgb(30, 136, 229), Color.rgb(142, 36, 170)
    };

    public static final int[] JOYFUL_COLORS = {
            Color.rgb(217, 80, 138), Color.rgb(254, 149, 7), Color.rgb(254, 247, 120),
            Color.rgb(106, 167, 134), Color.rgb(53, 194, 209)
    };

    public static final int[] MATERIAL_COLORS = {
            Color.rgb(38, 166, 154), Color.rgb(92, 107, 192), Color.rgb(255, 112, 67), Color.rgb(120, 144, 156)
    };

    public static final int[] PASTEL_COLORS = {
            Color.rgb(179, 157, 219), Color.rgb(144, 202, 249), Color.rgb(165, 214, 167),
            Color.rgb(255, 224, 130), Color.rgb(239, 154, 154)
    };

    private ColorTemplate() {
    }
}
