/*
 * Chart value formatter for MPAndroidChart that renders each float through the DecimalFormat given
 * at construction, so the caller's pattern decides digits and rounding.
 */
package app.opa.fase2.ui;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.calnovik.opa.fase2.ReportGLFase2;

import java.text.DecimalFormat;

public class ReportSecondaryValueFormatter extends ValueFormatter {

    public final DecimalFormat format;

    public ReportSecondaryValueFormatter(ReportGLFase2 activity, DecimalFormat format) {
        this.format = format;
    }

    @Override
    public String getFormattedValue(float value) {
        return format.format(value);
    }

}
