// Stand-in for the Legend of MPAndroidChart (com.github.PhilJay:MPAndroidChart 3.1), which no reachable registry serves: the row of colour keys under a chart, drawn when enabled.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
