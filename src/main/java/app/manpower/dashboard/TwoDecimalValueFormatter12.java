package app.manpower.dashboard;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

public class TwoDecimalValueFormatter12 extends ValueFormatter {

    public TwoDecimalValueFormatter12(TrendlinePamaEmcoFragment fragment){
    }
    @Override
    public String getFormattedValue(float value) {
        return new DecimalFormat("#.##").format(value) + "";
    }
}
