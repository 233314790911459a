// Stand-in for SpeedView's gauge base (com.github.anastr:speedviewlib), which no reachable registry serves: a dial
// whose needle points at the last speed handed to speedTo, from 0 to the maximum (100 unless a larger value came).
// The real library animates the needle and draws ticks and marks; this one moves it at once and draws the arc,
// the needle and the value.
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public abstract class Gauge extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();
    private float speed;
    private float maxSpeed = 100f;

    protected Gauge(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The colour of the arc, telling the kinds of gauge apart. */
    protected abstract int arcColor();

    /** Moves the needle to the speed; a speed past the maximum raises the maximum to it. */
    public void speedTo(float speed) {
        this.speed = Math.max(0f, speed);
        if (this.speed > maxSpeed) maxSpeed = this.speed;
        invalidate();
    }

    public float getSpeed() {
        return speed;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        if (size <= 0) return;
        float stroke = size / 12f;
        arc.set(stroke, stroke, size - stroke, size - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(arcColor());
        canvas.drawArc(arc, 135f, 270f, false, paint);
        double angle = Math.toRadians(135f + 270f * speed / maxSpeed);
        float centre = size / 2f;
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(stroke / 3f);
        canvas.drawLine(centre, centre, centre + (float) Math.cos(angle) * (centre - stroke * 2),
                centre + (float) Math.sin(angle) * (centre - stroke * 2), paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(size / 8f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(String.valueOf(Math.round(speed)), centre, size - stroke, paint);
    }
}
