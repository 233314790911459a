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

/**
 * Resets the form for the current inputMode. Mode 1 clears the backlog form, mode 2 the pressure
 * form, and any other value the period-end form.
 */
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
            // Both temporary backlog tables are emptied completely, not just the rows for this
            // unit.
            SugarRecord.deleteAll(tca_tbl_t_temp_backlog.class);
            SugarRecord.deleteAll(tca_tbl_t_temp_backlog_detail.class);
            fragment.tempBacklog = null;
            fragment.tempBacklogDetail = null;
            fragment.unitInput.getText().clear();
            fragment.unitInput.setEnabled(true);
            fragment.resetInputs();
            fragment.positionInput.setEnabled(true);
            // The adapter is notified after the suggestions are cleared so the dropdown shows no
            // stale entries. It is skipped if no adapter has been created yet.
            fragment.suggestionItems.clear();
            ArrayAdapter<String> suggestionAdapter = fragment.suggestionAdapter;
            if (suggestionAdapter != null) {
                suggestionAdapter.notifyDataSetChanged();
            }
            fragment.tyreIdText.setText("");
            fragment.tyreSizeText.setText("");
            fragment.tyreBrandText.setText("");
            fragment.tyrePatternText.setText("");
            fragment.notesText.setText("");
            fragment.setFormEnabled(true);
        } else if (mode == 2) {
            PressureIxvoBexFragment.instance.resetForm();
            tasklist.addButton.f();
        } else {
            PeriodEndTyreFragment.instance.resetForm();
            tasklist.addButton.f();
        }
    }
}
