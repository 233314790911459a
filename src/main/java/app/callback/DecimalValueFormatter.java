/*
 * Formats chart values as text with the DecimalFormat given at construction; for example, a "0.00"
 * pattern shows 3.14159 as "3.14".
 */
package app.callback;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.calnovik.tma.activity.PerformanceActivity;

import java.text.DecimalFormat;

public class DecimalValueFormatter extends ValueFormatter {

    public final DecimalFormat format;

    public DecimalValueFormatter(PerformanceActivity activity, DecimalFormat format) {
        this.format = format;
    }

    @Override
    public String getFormattedValue(float value) {
        return format.format(value);
    }
}
