package app.documents;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.formatter.PercentFormatter;

/**
 * Formats the values drawn on a pie's slices: one decimal and a percent sign while the chart shows
 * percent values, the plain number otherwise.
 */
public class PieValueFormatter extends PercentFormatter {

    public PieValueFormatter(PieChart pieChart) {
        super(pieChart);
    }
}
