package com.calnovik.onepama.custom_library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A grid of options of which one is picked (its adapter marks the picked cell); it grows to show all
 * its rows, as it stands inside a scrolling list row.
 */
public class GridRadioPicker extends GridView {

    public GridRadioPicker(Context context) {
        super(context);
    }

    public GridRadioPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
