package app.tasklist.callback;

import android.content.Intent;

import com.calnovik.cdo.views.menu.taskList.TaskListAtasanList;
import com.calnovik.cdo.views.menu.taskList.TasklistAtasanView;
import com.calnovik.onepama.adapter.listener.AdapterItemClickListener;

/**
 * Opens the superior's view of the clicked sel; the list drops the row when that screen returns
 * "remove" (requestCodeDetail).
 */
public class AtasanActionListener implements AdapterItemClickListener {
    public final TaskListAtasanList list;

    public AtasanActionListener(TaskListAtasanList list) {
        this.list = list;
    }

    @Override
    public void onItemClick(Object object) {
        int position = Integer.parseInt(object.toString());
        if (position < 0 || position >= list.items.size()) return;
        list.selectedPosition = position;
        Intent intent = new Intent(list, TasklistAtasanView.class);
        intent.putExtra("intiPID", list.items.get(position).getNILAI_INTI_PID());
        list.startActivityForResult(intent, list.requestCodeDetail);
    }
}
