// Stand-in for the BarData of MPAndroidChart (com.github.PhilJay:MPAndroidChart 3.1), which no reachable registry serves: the series of a bar chart and the width of a bar in x units.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData extends ChartData<BarDataSet> {
    private float barWidth = 0.85f;

    public BarData(BarDataSet... dataSets) {
        super(dataSets);
    }

    /** The sets of the list, all BarDataSets. */
    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets.toArray(new BarDataSet[0]));
    }

    public void setBarWidth(float width) {
        barWidth = width;
    }

    public float getBarWidth() {
        return barWidth;
    }

    /** The width of one group: a bar and its space for each data set, and the space between groups. */
    public float getGroupWidth(float groupSpace, float barSpace) {
        return getDataSets().size() * (barWidth + barSpace) + groupSpace;
    }

    /**
     * Puts the bars of the same x index side by side: group i starts at fromX + i * group width, and set j's bar
     * sits at its place inside the group. Entries are moved in place.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        float groupWidth = getGroupWidth(groupSpace, barSpace);
        int count = 0;
        for (BarDataSet set : getDataSets()) count = Math.max(count, set.getEntryCount());
        for (int i = 0; i < count; i++) {
            float x = fromX + i * groupWidth + groupSpace / 2;
            for (BarDataSet set : getDataSets()) {
                x += barSpace / 2;
                if (i < set.getEntryCount()) set.getEntries().get(i).setX(x + barWidth / 2);
                x += barWidth + barSpace / 2;
            }
        }
    }
}
