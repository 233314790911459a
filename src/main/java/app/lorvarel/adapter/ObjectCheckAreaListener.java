/*
 * Gives the checkbox area of a road-segment row the same toggle as its card. The row's ischecked
 * flips between 0 and 1, and CreateTaskPRM.instance and ListPRM.activeInstance receive either the
 * row's object name and GID or cleared values. A selection also finishes the hosting activity, so
 * RoadListAdapter's context must be an Activity.
 */
package app.lorvarel.adapter;

import android.app.Activity;
import android.view.View;

import com.calnovik.onepama.R;
import com.calnovik.road_maintenance.activity.CreateTaskPRM;
import com.calnovik.road_maintenance.activity.ListPRM;

public class ObjectCheckAreaListener implements View.OnClickListener {
    public final RoadListAdapter adapter;
    public final RoadListAdapter.RoadViewHolder holder;
    public final int position;

    public ObjectCheckAreaListener(RoadListAdapter adapter, RoadListAdapter.RoadViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The branch follows what the checkbox currently shows; position indexes displayedItems as
        // it was when the row was bound.
        if(holder.checkBox.isChecked()){
            adapter.displayedItems.get(position).setIschecked(0);
            holder.checkBox.setChecked(false);

            // Deselecting empties the segment text, sets roadId to 0 and leaves the screen open.
            CreateTaskPRM.instance.edtRoadSegment.getText().clear();
            CreateTaskPRM.instance.roadId = 0;
            ListPRM.activeInstance.roadSegment = "";


        }else{
            adapter.displayedItems.get(position).setIschecked(1);
            holder.checkBox.setChecked(true);

            // overridePendingTransition is called after finish() so that the exit uses the given
            // animations.
            CreateTaskPRM.instance.edtRoadSegment.setText(adapter.displayedItems.get(position).getOBJECTNAME());
            CreateTaskPRM.instance.roadId = (adapter.displayedItems.get(position).getGID());
            ListPRM.activeInstance.roadSegment = (adapter.displayedItems.get(position).getOBJECTNAME());

            ((Activity)adapter.context).finish();
            ((Activity)adapter.context).overridePendingTransition(R.anim.temp_no_change, R.anim.temp_slide_down_animation);
        }
    }
}
