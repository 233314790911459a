/*
 * An item decoration whose constructor ignores the activity it receives and whose onDraw draws
 * nothing.
 */
package app.lemon.history;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.cuti_lemon.activity.LemonHistoryActivity;

public class HistoryItemDecoration extends RecyclerView.ItemDecoration {

    public HistoryItemDecoration(LemonHistoryActivity activity) {

    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        
    }
}
