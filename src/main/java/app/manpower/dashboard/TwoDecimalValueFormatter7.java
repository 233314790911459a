package app.manpower.dashboard;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

public class TwoDecimalValueFormatter7 extends ValueFormatter {

    public TwoDecimalValueFormatter7(TrendlinePamaEmcoFragment fragment){
    }

    @Override
    public String getFormattedValue(float value) {
        return new DecimalFormat("#.##").format(value) + "";
    }
}
