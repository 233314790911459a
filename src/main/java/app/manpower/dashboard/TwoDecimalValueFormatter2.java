package app.manpower.dashboard;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

public class TwoDecimalValueFormatter2 extends ValueFormatter {

    public TwoDecimalValueFormatter2(HcMetricsDashboardFragment fragment){
    }
    @Override
    public String getFormattedValue(float value) {
        return new DecimalFormat("#.##").format(value) + "";
    }
}
