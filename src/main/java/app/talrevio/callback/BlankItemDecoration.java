/*
 * A RecyclerView item decoration whose onDraw paints nothing and whose constructor keeps no
 * reference, so attaching it leaves list items unchanged.
 */
package app.talrevio.callback;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.aria.hrga.activity.RevisiAbsenHrgaActivity;

public class BlankItemDecoration extends RecyclerView.ItemDecoration {
    public BlankItemDecoration(RevisiAbsenHrgaActivity revisiAbsenHrgaActivity) {

    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    }
}
