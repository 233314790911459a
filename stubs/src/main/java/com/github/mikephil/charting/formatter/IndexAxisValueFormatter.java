// Stand-in for the IndexAxisValueFormatter of MPAndroidChart (com.github.PhilJay:MPAndroidChart 3.1), which no reachable registry serves: axis labels taken from a list by the value's index (x = 0,
// 1, 2 ...); values outside the list get no label.
package com.github.mikephil.charting.formatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class IndexAxisValueFormatter extends ValueFormatter {
    private final List<String> values;

    public IndexAxisValueFormatter(Collection<String> values) {
        this.values = new ArrayList<>(values);
    }

    public IndexAxisValueFormatter(String[] values) {
        this(java.util.Arrays.asList(values));
    }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        return index >= 0 && index < values.size() ? values.get(index) : "";
    }
}
