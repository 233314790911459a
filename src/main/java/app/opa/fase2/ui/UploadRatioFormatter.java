/*
 * Formats the upload pie chart's slice values with the given DecimalFormat; with the report's
 * "#.##", 3.0 shows as "3" and 1.256 as "1.26".
 */
package app.opa.fase2.ui;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.calnovik.opa.fase2.ReportGLFase2;

import java.text.DecimalFormat;

public class UploadRatioFormatter extends ValueFormatter {
    public final DecimalFormat format;

    public UploadRatioFormatter(ReportGLFase2 gl, DecimalFormat numberFormat) {
        format = numberFormat;
    }

    @Override
    public String getFormattedValue(float value) {
        return format.format(value);
    }
}
