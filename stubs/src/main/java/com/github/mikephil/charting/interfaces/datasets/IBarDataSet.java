// Stand-in for the IBarDataSet interface of MPAndroidChart (com.github.PhilJay:MPAndroidChart 3.1), which no reachable registry serves: the type of a bar series (BarDataSet) in lists handed to BarData.
package com.github.mikephil.charting.interfaces.datasets;

public interface IBarDataSet {
}
