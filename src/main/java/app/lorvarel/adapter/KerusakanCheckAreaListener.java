/*
 * Handles taps on the checkbox area of a damage row with the same effect as tapping the card. It
 * flips the row's ischecked between 0 and 1, updates the checkbox, and writes or clears the damage
 * fields on CreateTaskPRM.instance and ListPRM.activeInstance. Selecting a row also finishes the
 * hosting activity with a slide-down exit.
 */
package app.lorvarel.adapter;

import android.app.Activity;
import android.view.View;

import com.calnovik.onepama.R;
import com.calnovik.road_maintenance.activity.CreateTaskPRM;
import com.calnovik.road_maintenance.activity.ListPRM;

public class KerusakanCheckAreaListener implements View.OnClickListener {
    public final KerusakanListAdapter adapter;
    public final KerusakanListAdapter.KerusakanViewHolder holder;
    public final int position;

    public KerusakanCheckAreaListener(KerusakanListAdapter adapter, KerusakanListAdapter.KerusakanViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The branch depends on what the checkbox currently shows. position refers to
        // adapter.items, so it indexes the filtered list that was in effect when the row was
        // bound.
        if(holder.checkBox.isChecked()){
            adapter.items.get(position).setIschecked(0);
            holder.checkBox.setChecked(false);

            // Clearing sets pid, description and damageSelection to empty strings rather than
            // null. It leaves the activity open so another row can be picked.
            CreateTaskPRM.instance.edtKerusakanJalan.getText().clear();
            CreateTaskPRM.instance.kerusakanPid = "";
            CreateTaskPRM.instance.kerusakanDesc = "";
            ListPRM.activeInstance.damageSelection = "";


        }else{
            adapter.items.get(position).setIschecked(1);
            holder.checkBox.setChecked(true);

            // The adapter's context must be an Activity, since it is cast and finished once the
            // fields are filled. The transition call follows finish() so that it applies to this
            // exit.
            CreateTaskPRM.instance.edtKerusakanJalan.setText(adapter.items.get(position).getKerusakan_desc());
            CreateTaskPRM.instance.kerusakanPid = (adapter.items.get(position).getKerusakan_pid());
            CreateTaskPRM.instance.kerusakanDesc = adapter.items.get(position).getKerusakan_desc();
            ListPRM.activeInstance.damageSelection = adapter.items.get(position).getKerusakan_desc();

            ((Activity) adapter.context).finish();
            ((Activity) adapter.context).overridePendingTransition(R.anim.temp_no_change, R.anim.temp_slide_down_animation);
        }
    }
}
