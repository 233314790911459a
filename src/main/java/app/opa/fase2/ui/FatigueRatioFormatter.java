/*
 * Formats the fatigue pie chart's slice values with the given DecimalFormat; with the report's
 * "#.##", 4.0 shows as "4" and 2.346 as "2.35".
 */
package app.opa.fase2.ui;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.calnovik.opa.fase2.ReportGLFase2;

import java.text.DecimalFormat;

public class FatigueRatioFormatter extends ValueFormatter {
    public final DecimalFormat format;

    public FatigueRatioFormatter(ReportGLFase2 gl, DecimalFormat numberFormat) {
        format = numberFormat;
    }

    @Override
    public String getFormattedValue(float value) {
        return format.format(value);
    }
}
