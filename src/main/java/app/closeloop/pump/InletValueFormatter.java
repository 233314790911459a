/*
 * Chart value formatter for inlet points that prints each value with the DecimalFormat it is
 * given; with the "#.#" pattern used for the inlet chart, 6.83 shows as 6.8.
 */
package app.closeloop.pump;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.calnovik.ids.activity.PHMeter;

import java.text.DecimalFormat;

public class InletValueFormatter extends ValueFormatter {

    public final DecimalFormat format;

    public InletValueFormatter(PHMeter phMeter, DecimalFormat format) {
        this.format = format;
    }

    @Override
    public String getFormattedValue(float value) {
        return format.format(value);
    }
}
