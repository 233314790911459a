/*
 * Turns a tap on an approval list row into opening TasklistApprovalRisalahViewActivity for that
 * row, passing its NILAI_INTI_PID as "intiPID" and starting it for a result with
 * requestCodeRefresh.
 */
package app.tasklist.callback;

import android.content.Intent;

import com.calnovik.cdo.views.menu.taskList.TaskListAtasanList;
import com.calnovik.cdo.views.menu.taskList.TasklistApprovalRisalahViewActivity;
import com.calnovik.onepama.adapter.listener.AdapterItemClickListener;

public class ApprovalItemClickListener implements AdapterItemClickListener {
    public final TaskListAtasanList list;
    public ApprovalItemClickListener(TaskListAtasanList list) {
        this.list = list;
    }
    @Override
    public void onItemClick(Object object) {
        // Taps are ignored while items is empty; otherwise the clicked object is the row index as
        // text, and parseInt or get will throw if it is not numeric or falls outside items.
        if(list.items.size()>0) {
            String intiPIP = list.items.get(Integer.parseInt(object.toString())).getNILAI_INTI_PID();
            list.selectedPosition = Integer.parseInt(object.toString());
            Intent intent = new Intent(list, TasklistApprovalRisalahViewActivity.class);
            intent.putExtra("intiPID", intiPIP);
            list.startActivityForResult(intent, list.requestCodeRefresh);
        }
    }
}
