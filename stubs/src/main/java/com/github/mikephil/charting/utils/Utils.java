// Stand-in for the Utils of MPAndroidChart (com.github.PhilJay:MPAndroidChart 3.1), which no reachable registry serves: the platform version and the number format the library's markers use.
package com.github.mikephil.charting.utils;

import android.os.Build;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class Utils {

    private Utils() {
    }

    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * The number rounded to the given count of decimals (a comma before them), with "." between each three digits
     * when separateThousands is set, as the library writes it: 12345.6 with 0 decimals gives "12.346".
     */
    public static String formatNumber(float number, int digitCount, boolean separateThousands) {
        BigDecimal rounded = new BigDecimal(Float.toString(number)).setScale(Math.max(0, digitCount), RoundingMode.HALF_UP);
        String plain = rounded.abs().toPlainString();
        int point = plain.indexOf('.');
        String whole = point < 0 ? plain : plain.substring(0, point);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < whole.length(); i++) {
            if (separateThousands && i > 0 && (whole.length() - i) % 3 == 0) out.append('.');
            out.append(whole.charAt(i));
        }
        if (point >= 0) out.append(',').append(plain.substring(point + 1));
        return (rounded.signum() < 0 ? "-" : "") + out;
    }
}
