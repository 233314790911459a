// Stand-in for SpeedView's TubeSpeedometer (com.github.anastr:speedviewlib), which no reachable registry serves:
// the dial of Gauge, on an orange arc (the real one fills a tube instead of turning a needle).
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

public class TubeSpeedometer extends Gauge {

    public TubeSpeedometer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int arcColor() {
        return Color.rgb(0xEF, 0x6C, 0x00);
    }
}
