package com.calnovik.weather_forecast.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A linear layout manager whose items share the list's width (or height, when vertical) equally,
 * so that a short row of forecast items spans the whole list.
 */
public class SpanningLinearLayoutManager extends LinearLayoutManager {

    public SpanningLinearLayoutManager(Context context) {
        super(context);
    }

    public SpanningLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return spanLayoutSize(super.generateDefaultLayoutParams());
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return spanLayoutSize(super.generateLayoutParams(c, attrs));
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return spanLayoutSize(super.generateLayoutParams(lp));
    }

    private RecyclerView.LayoutParams spanLayoutSize(RecyclerView.LayoutParams layoutParams) {
        int count = Math.max(getItemCount(), 1);
        if (getOrientation() == HORIZONTAL) {
            layoutParams.width = (int) Math.round((getWidth() - getPaddingLeft() - getPaddingRight()) / (double) count);
        } else {
            layoutParams.height = (int) Math.round((getHeight() - getPaddingTop() - getPaddingBottom()) / (double) count);
        }
        return layoutParams;
    }
}
