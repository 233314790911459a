/*
 * Item touch listener for a backlog row's child list that, whenever it sees a touch over a child
 * view, sets a click listener on that child's photo frame. The click opens
 * TyreCheckingBacklogPhoto for result with request code 9, passing the child's serial text, the
 * parent record's unit number and creator, both positions and the backlog fragment's scroll
 * offset.
 */
package app.tca.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.tca.backlog.BacklogIxvoBexFragment;

import com.calnovik.onepama.table.tca.Tbl_m_tyre_backlog;
import com.calnovik.onepama.tca.R;
import com.calnovik.tca.activity.TyreCheckingBacklogPhoto;

public class RowTouchListener implements RecyclerView.OnItemTouchListener {
    public final IxvoBexAdapter parentAdapter;
    public final Tbl_m_tyre_backlog backlog;

    public final int position;

    public RowTouchListener(IxvoBexAdapter parentAdapter, Tbl_m_tyre_backlog tbl, int i){
        this.parentAdapter = parentAdapter;
        backlog = tbl;
        position = i;
        new GestureDetector(parentAdapter.context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

        final View childView = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

        // findChildViewUnder returns null over empty space, and then nothing is changed.
        if (childView != null ) {
            RelativeLayout relativeLayout = childView.findViewById(R.id.frame_photo_backlog);
            final TextView serial_number = childView.findViewById(R.id.tv_serial_number);
            // A new listener replaces the frame's previous one on each intercepted event, so it
            // uses the latest child view found.
            relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    Intent i = new Intent(parentAdapter.context, TyreCheckingBacklogPhoto.class);

                    i.putExtra("serialnumber", serial_number.getText().toString().trim());
                    i.putExtra("unitnumber", backlog.unit_number);
                    i.putExtra("nrp", backlog.create_by);
                    // Both positions are one-based: parent row 0 is sent as 1; a child with
                    // NO_POSITION (-1) is sent as 0.
                    i.putExtra("positionparent", position+1);
                    i.putExtra("position", recyclerView.getChildAdapterPosition(childView)+1);
                    // Reads BacklogIxvoBexFragment.instance at click time, so that instance must
                    // be set by then.
                    i.putExtra("scrollviewY", BacklogIxvoBexFragment.instance.scrollView.getScrollY());
                    ((Activity) parentAdapter.context).startActivityForResult(i, 9);
                }
            });
        }
        // Returning false leaves every touch to the child list's own handling.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {

    }
}
