package app.auth.account;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Accepts an edit of a number field only when the whole text after it is a number within
 * [min, max] (both given as text); any other edit is dropped.
 */
public class InputRangeFilter implements InputFilter {
    private final double min, max;

    public InputRangeFilter(String min, String max) {
        this.min = Double.parseDouble(min);
        this.max = Double.parseDouble(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) return null;
        try {
            double value = Double.parseDouble(result);
            if (value >= min && value <= max) return null;
        } catch (NumberFormatException e) {
            // not a number: dropped below
        }
        return "";
    }
}
