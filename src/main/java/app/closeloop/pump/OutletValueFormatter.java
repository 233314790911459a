/*
 * Chart value formatter for outlet points that prints each value with the DecimalFormat it is
 * given; with the "#.#" pattern used for the outlet chart, 7.46 shows as 7.5.
 */
package app.closeloop.pump;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.calnovik.ids.activity.PHMeter;

import java.text.DecimalFormat;

public class OutletValueFormatter extends ValueFormatter {

    public final DecimalFormat format;

    public OutletValueFormatter(PHMeter phMeter, DecimalFormat newFormat) {
        this.format = newFormat;
    }

    @Override
    public String getFormattedValue(float value) {
        return format.format(value);
    }
}
