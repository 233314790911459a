/*
 * Restricts an EditText to one digit between 0 and maxValue. It rebuilds the proposed text and
 * rejects the edit when that text falls outside this range.
 */
package app.talrevio.callback;

import android.text.InputFilter;
import android.text.Spanned;

import com.calnovik.onepama.aria.hrga.activity.CreateCuti;

public class LeaveDayInputFilter implements InputFilter {
    public final int maxValue;

    public LeaveDayInputFilter(CreateCuti activity, int maxValue) {
        this.maxValue = maxValue;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Build the text as it would read after this edit
        String newVal = dest.subSequence(0, dstart).toString() + source + dest.subSequence(dend, dest.length());
        try {
            // With maxValue 5, typing "4" after "3" gives "34", which is rejected by length.
            // Typing "7" into an empty field parses but exceeds 5.
            if (newVal.length()>1) {
                return "";
            }
            int input = Integer.parseInt(newVal);
            if (input >= 0 && input <= maxValue) {
                return null;
            }
        } catch (NumberFormatException nfe) {
            return "";
        }

        return "";
    }

}
