package app.manpower.dashboard;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

public class TwoDecimalValueFormatter9 extends ValueFormatter {

    public TwoDecimalValueFormatter9(TrendlinePamaEmcoFragment fragment){
    }
    @Override
    public String getFormattedValue(float value) {
        return new DecimalFormat("#.##").format(value) + "";
    }
}
