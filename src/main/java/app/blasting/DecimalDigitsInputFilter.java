package app.blasting;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

/**
 * Accepts unsigned decimals with at most decimalPlaces digits after the dot, one by default.
 */
public class DecimalDigitsInputFilter extends DigitsKeyListener {
    public int decimalPlaces = 1;

    public DecimalDigitsInputFilter() {
        // false = no sign, true = one decimal point allowed.
        super(false, true);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence result = super.filter(source, start, end, dest, dstart, dend);

        // if changes made by super, re-calculate indexes
        if (result != null) {
            start = 0;
            end = result.length();
            source = result;
        }

        // Zero length means a deletion, which is always allowed.
        final int len = end - start;
        // if deleting, source will be empty
        if (len == 0) {
            return source;
        }

        int dlen = dest.length();
        // find the position of the decimal .
        for (int i = 0; i < dstart; i++) {
            if (dest.charAt(i) == '.') {
                // being here means, that a number has
                // been inserted after the dot
                // check if the amount of digits is right
                return (dlen - (i + 1) + len > decimalPlaces) ?
                        "" :
                        new SpannableStringBuilder(source, start, end);
            }
        }

        for (int i = start; i < end; ++i) {
            if (source.charAt(i) == '.') {
                // being here means, dot has been inserted
                // check if the amount of digits is right
                if ((dlen - dend) + (end - (i + 1)) > decimalPlaces) {
                    return "";
                } else {
                    break;
                }
            }
        }

        // if the dot is after the inserted part, nothing can break
        return new SpannableStringBuilder(source, start, end);
    }
}
