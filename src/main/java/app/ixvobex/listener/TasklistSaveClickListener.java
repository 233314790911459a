/*
 * Resets the entry form of the task list page chosen by IxvoBexTasklist.inputMode, which
 * TasklistPageListener sets. Mode 1 deletes the temporary backlog and backlog-detail rows through
 * Sugar ORM, then clears and re-enables the fields of the shared BacklogIxvoBexFragment instance.
 * Mode 2 resets the pressure fragment, and any other value resets the period-end fragment; both of
 * these show the add button again.
 */
package app.ixvobex.listener;

import android.view.View;
import android.widget.ArrayAdapter;

import com.orm.SugarRecord;
import com.calnovik.onepama.table.tca.tca_tbl_t_temp_backlog;
import com.calnovik.onepama.table.tca.tca_tbl_t_temp_backlog_detail;
import com.calnovik.tca.activity.IxvoBexTasklist;

import app.tca.backlog.BacklogIxvoBexFragment;
import app.tca.backlog.PeriodEndTyreFragment;
import app.tca.backlog.PressureIxvoBexFragment;

public class TasklistSaveClickListener implements View.OnClickListener {
    private final IxvoBexTasklist tasklist;

    public TasklistSaveClickListener(IxvoBexTasklist tasklist) {
        this.tasklist = tasklist;
    }

    @Override
    public void onClick(View v) {
        int mode = IxvoBexTasklist.inputMode;
        if (mode == 1) {
            // Discard the temporary backlog and clear the backlog form
            BacklogIxvoBexFragment fragment = BacklogIxvoBexFragment.instance;
            // deleteAll removes every row of each table, not only rows for the backlog being
            // edited.
            SugarRecord.deleteAll(tca_tbl_t_temp_backlog.class);
            SugarRecord.deleteAll(tca_tbl_t_temp_backlog_detail.class);
            fragment.tmpBacklogParam = null;
            fragment.tireBacklogParam = null;
            fragment.equipNoInput.getText().clear();
            fragment.equipNoInput.setEnabled(true);
            fragment.resetForm(true);
            fragment.positionText.setEnabled(true);
            // The adapter is notified after the tyre ids are cleared so the spinner shows no
            // stale entries. It is skipped if no adapter has been created yet.
            fragment.tyreIdList.clear();
            ArrayAdapter<String> suggestionAdapter = fragment.tyreIdAdapter;
            if (suggestionAdapter != null) {
                suggestionAdapter.notifyDataSetChanged();
            }
            fragment.siteText.setText("");
            fragment.tyreHoursText.setText("");
            fragment.currentTreadText.setText("");
            fragment.turText.setText("");
            fragment.positionText.setText("");
            fragment.siteText.setEnabled(true);
            fragment.tyreHoursText.setEnabled(true);
            fragment.currentTreadText.setEnabled(true);
            fragment.turText.setEnabled(true);
        } else if (mode == 2) {
            PressureIxvoBexFragment.instance.resetForm();
            tasklist.addButton.show();
        } else {
            // Any mode other than 1 or 2 lands here, e.g. 3 when page 2 or a later page is
            // selected.
            PeriodEndTyreFragment.instance.resetForm();
            tasklist.addButton.show();
        }
    }
}
