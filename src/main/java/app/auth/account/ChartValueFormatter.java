package app.auth.account;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.formatter.PercentFormatter;

/**
 * The pie charts' value labels: a slice's value as a percentage ("12.5 %"), as the chart's
 * PercentFormatter writes them.
 */
public class ChartValueFormatter extends PercentFormatter {

    public ChartValueFormatter(PieChart pieChart) {
        super(pieChart);
    }
}
