/*
 * Opens TaskListUserViewActivity for a tapped row of TaskListAtasanList. It copies the row's id,
 * its step 4 before and target values, its ideal and actual progress, and the plan start and end
 * dates of all four steps into intent extras. The row index is saved in selectedPosition, and the
 * screen is started for a result with requestCodeDelete.
 */
package app.tasklist.callback;

import android.content.Intent;
import android.util.Log;

import com.calnovik.cdo.views.menu.taskList.TaskListAtasanList;
import com.calnovik.cdo.views.menu.taskList.TaskListUserViewActivity;
import com.calnovik.onepama.adapter.listener.AdapterItemClickListener;

public class UserTaskItemClickListener implements AdapterItemClickListener {
    public final TaskListAtasanList list;
    public UserTaskItemClickListener(TaskListAtasanList list) {
        this.list = list;
    }
    @Override
    public void onItemClick(Object object) {
        // The clicked object is the row index as text; parseInt throws for non-numeric text and
        // get throws for an index outside items, and no empty-list check comes before this.
        String intiPIP = list.items.get(Integer.parseInt(object.toString())).getNILAI_INTI_PID();
        int position =  Integer.parseInt(object.toString());
        Intent intent = new Intent(list, TaskListUserViewActivity.class);
        intent.putExtra("intiPID", intiPIP);
        // Every step 4 value is read from getLANGKAH_4 on the same row, so a row whose LANGKAH_4
        // is null would fail at this first read.
        intent.putExtra("PERFORMANCE_AFTER_SATUAN", list.items.get(position).getLANGKAH_4().getPERFORMANCE_AFTER_SATUAN());


        intent.putExtra("BEFORE_DESC", list.items.get(position).getLANGKAH_4().getPERILAKU_BEFORE_DESC());
        intent.putExtra("TARGET_DESC", list.items.get(position).getLANGKAH_4().getPERILAKU_TARGET_DESC());

        intent.putExtra("MGTBEFORE_DESC", list.items.get(position).getLANGKAH_4().getCHANGE_MGT_BEFORE());
        intent.putExtra("MGTTARGET_DESC", list.items.get(position).getLANGKAH_4().getCHANGE_MGT_TARGET());

        intent.putExtra("PBEFORE_DESC", list.items.get(position).getLANGKAH_4().getPERFORMANCE_BEFORE_DESC());
        intent.putExtra("TARGET_PERFORMANCE", list.items.get(position).getLANGKAH_4().getPERFORMANCE_TARGET());

        // NEXT_PROGRESS_DATE carries the row's ideal-progress value, and aktualProgress carries
        // its actual-progress value.
        intent.putExtra("NEXT_PROGRESS_DATE", list.items.get(position).getPROGRESS_IDEAL());
        intent.putExtra("aktualProgress", list.items.get(position).getPROGRESS_AKTUAL());


        // These keys carry the row's plan start and end dates for steps 1 to 4, two extras per
        // step.
        intent.putExtra("LANGKAH1_ACT_STARTDATE", list.items.get(position).getLANGKAH1_PLAN_STARTDATE());
        intent.putExtra("LANGKAH1_ACT_ENDDATE", list.items.get(position).getLANGKAH1_PLAN_ENDDATE());
        intent.putExtra("LANGKAH2_ACT_STARTDATE", list.items.get(position).getLANGKAH2_PLAN_STARTDATE());
        intent.putExtra("LANGKAH2_ACT_ENDDATE", list.items.get(position).getLANGKAH2_PLAN_ENDDATE());
        intent.putExtra("LANGKAH3_ACT_STARTDATE", list.items.get(position).getLANGKAH3_PLAN_STARTDATE());
        intent.putExtra("LANGKAH3_ACT_ENDDATE", list.items.get(position).getLANGKAH3_PLAN_ENDDATE());
        intent.putExtra("LANGKAH4_ACT_STARTDATE", list.items.get(position).getLANGKAH4_PLAN_STARTDATE());
        intent.putExtra("LANGKAH4_ACT_ENDDATE", list.items.get(position).getLANGKAH4_PLAN_ENDDATE());

        // selectedPosition is set just before the launch, as in the approval click listener, so it
        // holds the tapped row while the started activity runs.
        list.selectedPosition = position;
        list.startActivityForResult(intent, list.requestCodeDelete);
        Log.d("OK","INI OK");
    }
}
