/*
 * Turns each chart value into text with the DecimalFormat passed in; with a "#.##" pattern, 7.0
 * shows as "7" and 0.456 as "0.46".
 */
package app.opa.fase2.ui;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.calnovik.opa.fase2.FatiguePredictionFase2;

import java.text.DecimalFormat;

public class FatiguePredictionFormatter extends ValueFormatter {
    public final DecimalFormat format;

    public FatiguePredictionFormatter(FatiguePredictionFase2 gl, DecimalFormat numberFormat) {
        format = numberFormat;
    }

    @Override
    public String getFormattedValue(float value) {
        return format.format(value);
    }
}
