package app.manpower.dashboard;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

public class TwoDecimalValueFormatter5 extends ValueFormatter {

    public TwoDecimalValueFormatter5(TrendlinePamaEmcoFragment fragment){
    }

    @Override
    public String getFormattedValue(float value) {
        return new DecimalFormat("#.##").format(value) + "";
    }
}
