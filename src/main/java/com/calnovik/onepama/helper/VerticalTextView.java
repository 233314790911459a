/*
 * Draws a TextView's text turned a quarter turn, measuring with width and height swapped so the
 * view takes the rotated size. Bottom vertical gravity set at construction selects
 * counter-clockwise text reading upward, and any other gravity gives clockwise text reading
 * downward.
 */
package com.calnovik.onepama.helper;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class VerticalTextView extends TextView {

    public final boolean rotatedClockwise;

    public VerticalTextView (Context context, AttributeSet attrs)
    {
        super(context, attrs);

        final int gravity = getGravity();
        // Gravity is read only here and the field is final, so changing gravity later does not
        // change the direction. Bottom is replaced by top while the horizontal bits are kept.
        if (Gravity.isVertical(gravity)
                && (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM)
        {
            setGravity((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) | Gravity.TOP);
            rotatedClockwise = false;
        } else
        {
            rotatedClockwise = true;
        }
    }

    @Override
    public void onDraw (Canvas canvas)
    {
        final TextPaint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.drawableState = getDrawableState();

        canvas.save();

        if (rotatedClockwise)
        {
            // Shifting by the width, then turning 90°, puts the text's top edge along the right
            // side. The other case shifts by the height and turns -90°, so the top edge lies along
            // the left.
            canvas.translate(getWidth(), 0);
            canvas.rotate(90);
        } else
        {
            canvas.translate(0, getHeight());
            canvas.rotate(-90);
        }

        canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());

        // Only the text layout is painted; super.onDraw is not called.
        getLayout().draw(canvas);
            canvas.restore();
    }

    @Override
    public void onMeasure (int widthMeasureSpec, int heightMeasureSpec)
    {
        // Specs go in swapped and the result comes out swapped. If the parent gives 40 wide by 200
        // tall and the text measures 150 by 30 under those swapped limits, the view reports 30
        // wide and 150 tall.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }
}
