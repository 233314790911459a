package com.calnovik.general.mtbu.times.model;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter that accepts an edit only if the text it produces parses to an integer between min
 * and max.
 */
public class ClsTimesMinMax implements InputFilter {

    public int min,max;

    public ClsTimesMinMax(int min, int max) {
        this.min = min;
        this.max = max;
    }

    /**
     * Throws NumberFormatException if either string is not an integer.
     */
    public ClsTimesMinMax(String min, String max) {
        this.min = Integer.parseInt(min);
        this.max = Integer.parseInt(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // The new text is appended to the end of dest instead of being spliced in at dstart
            // and dend. For example, with dest "5" and source "0" the checked value is 50.
            String newVal = dest.toString() + source.toString();
            int input = Integer.parseInt(newVal);
            if (isInRange(min, max, input))
                return null;
        } catch (NumberFormatException ignored) { }
        // An empty return rejects the edit; that includes non-numeric text and values too large
        // for an int.
        return "";
    }

    /**
     * The bounds may be given in either order, so (10, 1) accepts the same range as (1, 10).
     */
    private boolean isInRange(int a, int b, int c) {
        return b > a ? c >= a && c <= b : c >= b && c <= a;
    }
}
