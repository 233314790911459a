/*
 * Site axis values print with up to two fraction digits and no padding, e.g. 6.70 shows 6.7.
 */
package app.manpower.dashboard;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

public class YtdSiteAxisFormatter extends ValueFormatter {

    public YtdSiteAxisFormatter(TrendlinePamaEmcoFragment fragment){
    }

    @Override
    public String getFormattedValue(float value) {
        return new DecimalFormat("#.##").format(value) + "";
    }
}
