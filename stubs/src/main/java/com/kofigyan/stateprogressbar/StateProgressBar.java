// Stand-in for StateProgressBar (com.kofigyan.stateprogressbar), which no reachable registry serves: a row of numbered
// states joined by a line, the states up to the current one filled, each with its description below. Only the
// members the app calls.
package com.kofigyan.stateprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class StateProgressBar extends View {

    /** The states a bar can be on, numbered from one. */
    public enum StateNumber {
        ONE(1), TWO(2), THREE(3), FOUR(4), FIVE(5);

        private final int value;

        StateNumber(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private String[] descriptions = new String[0];
    private int current = 1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StateProgressBar(Context context) {
        this(context, null);
    }

    public StateProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight((int) (72 * getResources().getDisplayMetrics().density));
    }

    /** The description under each state; their count is the number of states. */
    public void setStateDescriptionData(String[] data) {
        descriptions = data == null ? new String[0] : data.clone();
        invalidate();
    }

    public void setCurrentStateNumber(StateNumber number) {
        current = number.getValue();
        invalidate();
    }

    public int getCurrentStateNumber() {
        return current;
    }

    /** The state descriptions as set. */
    public String[] getStateDescriptionData() {
        return descriptions.clone();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = Math.max(descriptions.length, current);
        if (count == 0) return;
        float density = getResources().getDisplayMetrics().density;
        float radius = 14 * density, cy = 24 * density, step = getWidth() / (float) count;
        paint.setStrokeWidth(4 * density);
        for (int i = 1; i < count; i++) {
            float cx = step * i + step / 2;
            paint.setColor(i < current ? Color.rgb(0x43, 0xA0, 0x47) : Color.LTGRAY);
            canvas.drawLine(cx - step, cy, cx, cy, paint);
        }
        for (int i = 0; i < count; i++) {
            float cx = step * i + step / 2;
            boolean done = i < current;
            paint.setColor(done ? Color.rgb(0x43, 0xA0, 0x47) : Color.LTGRAY);
            canvas.drawCircle(cx, cy, radius, paint);
            paint.setColor(done ? Color.WHITE : Color.DKGRAY);
            paint.setTextSize(14 * density);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(String.valueOf(i + 1), cx, cy + 5 * density, paint);
            if (i < descriptions.length) {
                paint.setColor(Color.DKGRAY);
                paint.setTextSize(12 * density);
                canvas.drawText(descriptions[i], cx, cy + radius + 16 * density, paint);
            }
        }
    }
}
