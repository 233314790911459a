/*
 * Handles a tap on one radio option in the task assessment list. It marks only the tapped option
 * as selected and writes its value into every inputPenilaian entry on the task screen that has the
 * same item id. It then sends the whole list to the PerhitunganNilai service call with the stored
 * token and redraws the list. The response is handled by TaskSSNilaiCallback.
 */
package app.ss.recycler;

import android.view.View;

import com.calnovik.general.jiep.new_points.activity.TaskSSActivity;
import com.calnovik.general.jiep.new_points.model.ClsInputPenilaian;
import com.calnovik.general.jiep.new_points.model.ClsItemCategorySelect;

import app.data.remote.api.ApiClient;
import app.ss.ui.TaskSSNilaiCallback;

import java.util.List;

public class TaskOptionClickListener implements View.OnClickListener {
    public final TaskPenilaianAdapter adapter;
    public final TaskPenilaianAdapter.TaskOptionHolder holder;

    public TaskOptionClickListener(TaskPenilaianAdapter adapter, TaskPenilaianAdapter.TaskOptionHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Taps from a holder no longer in the adapter (position -1) are ignored.
        if (holder.getAdapterPosition() < 0) {
            return;
        }
        for (int q = 0; q < adapter.items.size(); q++) {
            if (adapter.items.get(q).isIs_selected()) {
                adapter.items.get(q).setIs_selected(false);
            }
        }
        adapter.items.get(holder.getAdapterPosition()).setIs_selected(true);
        TaskSSActivity activity = (TaskSSActivity) adapter.context;
        int value = adapter.items.get(holder.getAdapterPosition()).getValue();
        int item_id = adapter.items.get(holder.getAdapterPosition()).getItemId();
        int categoryId = adapter.categoryId;

        // Update the value of matching items in the activity's input list
        for (int i = 0; i < activity.inputPenilaian .size(); i++) {
            // Entries are matched on item id only, so entries from other categories that share the
            // id are updated too.
            if (activity.inputPenilaian.get(i).getItems_id() == item_id) {
                activity.inputPenilaian.get(i).setValue(value);
            }
        }
        // The request wraps the activity's list, so it carries every entry, not just the one that
        // changed.
        List<ClsItemCategorySelect> valueInput = activity.inputPenilaian;
        ClsInputPenilaian inputPenilaian = new ClsInputPenilaian();
        inputPenilaian.setInputPenilaian(valueInput);
        // Make the API call immediately after updating the value
        ApiClient.getService().PerhitunganNilai(activity.securePreferences.getString("token"), inputPenilaian).enqueue(new TaskSSNilaiCallback(activity));

        // enqueue returns at once, so the list redraws before any response arrives.
        adapter.notifyDataSetChanged();
    }
}
