/*
 * Retrofit callback that shows timesheet rows for OptrackTimesheet. On success the body becomes
 * timesheetList, and if it has rows a new TimesheetAdapter over it is attached to recyclerView and
 * the view is made visible. The progress dialog is dismissed in both outcomes. labelText receives
 * the constructor's label only when a response arrives; a network failure shows a toast instead.
 */
package app.input.callback;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import app.adapter.TimesheetAdapter;

import com.calnovik.optrack.activity.OptrackTimesheet;
import com.calnovik.optrack.model.ClsOptracktimesheet;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OptrackTimesheetCallback implements Callback<List<ClsOptracktimesheet>> {

    public final OptrackTimesheet timesheet;
    public final ProgressDialog dialog;
    public final String label;

    public OptrackTimesheetCallback(OptrackTimesheet timesheet, ProgressDialog dialog, String label) {
        this.timesheet = timesheet;
        this.dialog = dialog;
        this.label = label;
    }

    @Override
    public void onResponse(Call<List<ClsOptracktimesheet>> call, Response<List<ClsOptracktimesheet>> response) {
        if (response.isSuccessful()) {
            // The list is stored even when empty, so timesheetList reflects the latest successful
            // response while the recycler keeps its previous adapter and visibility.
            timesheet.timesheetList = response.body();
            if (timesheet.timesheetList.size() > 0) {
                timesheet.timesheetAdapter = new TimesheetAdapter(timesheet, timesheet.timesheetList);
                timesheet.recyclerView.setAdapter(timesheet.timesheetAdapter);
                timesheet.timesheetAdapter.notifyDataSetChanged();
                timesheet.recyclerView.setVisibility(View.VISIBLE);
            }
        }
        dialog.dismiss();
        timesheet.labelText.setText(label);
    }

    @Override
    public void onFailure(Call<List<ClsOptracktimesheet>> call, Throwable t) {
        dialog.dismiss();
        Toast.makeText(timesheet.getApplicationContext(), "Error", Toast.LENGTH_SHORT).show();
    }
}
