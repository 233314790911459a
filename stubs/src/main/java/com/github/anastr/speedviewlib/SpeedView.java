// Stand-in for SpeedView's SpeedView (com.github.anastr:speedviewlib), which no reachable registry serves: the
// round dial of Gauge, on a blue arc.
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

public class SpeedView extends Gauge {

    public SpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int arcColor() {
        return Color.rgb(0x15, 0x65, 0xC0);
    }
}
