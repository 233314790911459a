package app.opa.fase2.ui;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.calnovik.opa.fase2.ReportGLFase2;

import java.text.DecimalFormat;

/**
 * Chart value formatter that renders each value with the given DecimalFormat; the activity
 * argument is unused.
 */
public class ReportValueFormatter extends ValueFormatter {

    public final DecimalFormat format;

    public ReportValueFormatter(ReportGLFase2 activity, DecimalFormat format) {
        this.format = format;
    }

    @Override
    public String getFormattedValue(float value) {
        return format.format(value);
    }

}
