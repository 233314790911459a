// Stand-in for the Utils of MPAndroidChart (com.github.PhilJay:MPAndroidChart 3.1), which no reachable registry serves: the platform level and number formatting.
package com.github.mikephil.charting.utils;

import android.os.Build;

import java.text.NumberFormat;
import java.util.Locale;

public final class Utils {
    private Utils() {
    }

    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }

    /** The number with that many decimals, thousands separated when asked. */
    public static String formatNumber(float number, int digitCount, boolean separateThousands) {
        NumberFormat format = NumberFormat.getNumberInstance(Locale.US);
        format.setGroupingUsed(separateThousands);
        format.setMinimumFractionDigits(digitCount);
        format.setMaximumFractionDigits(digitCount);
        return format.format(number);
    }
}
