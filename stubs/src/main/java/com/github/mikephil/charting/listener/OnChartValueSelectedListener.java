// Stand-in for the OnChartValueSelectedListener of MPAndroidChart (com.github.PhilJay:MPAndroidChart 3.1), which no reachable registry serves: told when a tap picks an entry, or picks none.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {
    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
