/*
 * Makes a ViewPager take the height of its tallest page whenever the parent leaves the height open
 * (UNSPECIFIED or AT_MOST). An EXACTLY height passes straight through. Both constructors attach a
 * WrapContentPageListener bound to this pager.
 */
package com.calnovik.general.jiep.sap;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.text.ViewUtils;
import h.x.i.o6.scroll.WrapContentPageListener;

public class WrapContentViewPager extends ViewPager
{
	
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
		int mode = View.MeasureSpec.getMode(heightMeasureSpec);

		if (mode == View.MeasureSpec.UNSPECIFIED || mode == View.MeasureSpec.AT_MOST){
			// This first normal pass sets up the pager's children before they are measured again
			// below.
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);

			// Use the tallest page as the pager height
			int maxHeight = 0;
			for (int i = 0; i < getChildCount(); i++){

				View child = getChildAt(i);
				// An UNSPECIFIED height lets each page report its natural height, with no limit
				// from the parent.
				child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
				int h = child.getMeasuredHeight();
				ViewUtils.logDebugConcat("Height ", h, "Page");
				if (h > maxHeight) maxHeight = h;
			}

			// Pages 300 and 500 pixels tall give an exact height of 500; with no children the
			// height becomes 0.
			heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.EXACTLY);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	
	public WrapContentViewPager(Context context){
		super(context);
		addOnPageChangeListener(new WrapContentPageListener(this));
	}

	public WrapContentViewPager(Context context, AttributeSet attrs){
		super(context, attrs);
		addOnPageChangeListener(new WrapContentPageListener(this));
	}
	
}
