/*
 * Makes a ViewPager take the height of its tallest child whenever the parent does not fix its
 * height, and keeps the normal height when it does. Both constructors attach a PageChangeHelper
 * that is given this pager, so a pager built either way gets the same listener.
 */
package com.calnovik.general.jiep.tsmi;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import h.x.i.imagepager.PageChangeHelper;

public class CustomViewPager extends ViewPager
{
    public CustomViewPager(Context context)
    {
        super(context);

        //PAGE CHANGE HELPER
        addOnPageChangeListener(new PageChangeHelper(this));
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int newHeight = 0;
        int mode = MeasureSpec.getMode(heightMeasureSpec);

        // Only wrap-style or unbounded heights are recalculated; with EXACTLY the parent's height
        // goes straight to the final measure.
        if(mode == MeasureSpec.UNSPECIFIED || mode == MeasureSpec.AT_MOST)
        {
            // Runs the standard measure first so the children are in place before each one is
            // measured again below.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            for(int i = 0; i < getChildCount(); i++)
            {
                View view = getChildAt(i);
                // An unbounded height lets each child report its natural height. For example,
                // pages of 120 and 300 pixels give a pager height of 300.
                view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

                int height = view.getMeasuredHeight();
                Log.d("Page", "Height " + height);

                if(height > newHeight)
                {
                    newHeight = height;
                }
            }

            // The tallest height becomes a fixed height for the final measure. With no children
            // this is 0.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public CustomViewPager(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);

        //PAGE CHANGE HELPER
        addOnPageChangeListener(new PageChangeHelper(this));
    }
}
