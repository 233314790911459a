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
            // The new text is spliced into dest in place of the range from dstart to dend, so the
            // checked value is the text the edit would produce; an emptied field is let through.
            String newVal = dest.subSequence(0, dstart).toString()
                    + source.subSequence(start, end).toString()
                    + dest.subSequence(dend, dest.length()).toString();
            if (newVal.isEmpty())
                return null;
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
