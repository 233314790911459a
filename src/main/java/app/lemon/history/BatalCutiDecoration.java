/*
 * RecyclerView item decoration that keeps nothing from the activity passed in and whose onDraw
 * draws nothing, so items keep their default look.
 */
package app.lemon.history;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.cuti_lemon.activity.LemonBatalCutiActivity;

public class BatalCutiDecoration extends RecyclerView.ItemDecoration {
    public BatalCutiDecoration(LemonBatalCutiActivity activity) {
    }

    @Override public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    }
}
