/*
 * Builds an approval record for the task row whose button was clicked, marking it approved and
 * stamping it with the current time, the stored approval level and the row's daywork id.
 */
package app.daywork.adapter;

import android.view.View;

import app.util.ApiContainer;
import com.calnovik.general.baya.daywork.activity.DayworkTaskList;
import com.calnovik.onepama.table.general.tbl_dw_aproval;

public class ApproveClickListener implements View.OnClickListener {
    public final TaskAdapter holder;
    public final TaskAdapter.TaskViewHolder item;
    public ApproveClickListener(TaskAdapter adapter,TaskAdapter.TaskViewHolder item){
        this.holder = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        tbl_dw_aproval dataApprove = new tbl_dw_aproval();
        dataApprove.setNrp(((DayworkTaskList) holder.context).securePreferences.getString(""));
        dataApprove.setApprove(true);
        dataApprove.setTanggal(ApiContainer.formatWithPattern("yyyy-MM-dd HH:mm:ss"));
        // The level is read as text from the "daywork_user_gp" preference, so a missing or
        // non-numeric value makes parseInt throw.
        dataApprove.setLevel_approval(Integer.parseInt(((DayworkTaskList) holder.context).securePreferences.getString("daywork_user_gp")));
        dataApprove.setId_dw(item.dwIdView.getText().toString());
    }
}
