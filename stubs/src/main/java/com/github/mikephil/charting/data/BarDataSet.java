// Stand-in for the BarDataSet of MPAndroidChart (com.github.PhilJay:MPAndroidChart 3.1), which no reachable registry serves: the bars of one series, each bar in the next colour of the set, with
// an optional dark border.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.model.GradientColor;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    private float barBorderWidth;
    private List<GradientColor> gradientColors;

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    /** Border width in dp; 0 draws none. */
    public void setBarBorderWidth(float width) {
        barBorderWidth = width;
    }

    /** Kept only: this stand-in draws no highlight. */
    public void setHighLightColor(int color) {
    }

    public float getBarBorderWidth() {
        return barBorderWidth;
    }

    /** Each bar drawn as a vertical gradient, the list repeated like the colours; null draws plain colours. */
    public void setGradientColors(List<GradientColor> gradientColors) {
        this.gradientColors = gradientColors;
    }

    public GradientColor getGradientColor(int index) {
        return gradientColors == null || gradientColors.isEmpty() ? null : gradientColors.get(index % gradientColors.size());
    }
}
