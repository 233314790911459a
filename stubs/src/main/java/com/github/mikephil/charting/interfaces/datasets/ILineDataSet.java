// Stand-in for the ILineDataSet interface of MPAndroidChart (com.github.PhilJay:MPAndroidChart 3.1), which no reachable registry serves: the type of a line series (LineDataSet) in lists of them.
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {
}
