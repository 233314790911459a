/*
 * Retrofit callback that handles one page of the employee list for EmployeeActivity and writes the
 * outcome straight into that activity's fields. Every path first clears the activity's loading
 * flag. A usable body with a true status appends the page's rows to the adapter's shared list and
 * records lastPage. A false status, a failed HTTP response or a network failure switch to the
 * no-data view and end the activity; in the lost-connection cases this happens only once the
 * dialog is tapped.
 */
package app.meeting.dialog;

import android.view.View;

import com.calnovik.general.jiep.presensi_mobile.activity.EmployeeActivity;
import com.calnovik.general.jiep.presensi_mobile.model.ClsListEmployee;

import app.meeting.adapter.EmployeeListAdapter;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmployeeListCallback implements Callback<ClsListEmployee> {

    public final EmployeeActivity activity;

    public EmployeeListCallback(EmployeeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsListEmployee> call, Throwable throwable) {
        // The flag is cleared before the dialog, so the activity is no longer loading while it
        // waits; the views change only when the user taps the dialog.
        activity.loading = false;
        ApiContainer.showLostDialog(activity, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                activity.loadingLayout.setVisibility(View.GONE);
                activity.recyclerView.setVisibility(View.GONE);
                activity.noDataLayout.setVisibility(View.VISIBLE);
                activity.finish();
            }
        });
    }

    @Override
    public void onResponse(Call<ClsListEmployee> call, Response<ClsListEmployee> response) {

        ClsListEmployee listEmployeeClass = response.body();
        activity.loading = false;

        // A non-2xx response and a null body both fall to the lost-connection branch at the
        // bottom.
        if (response.isSuccessful() && listEmployeeClass != null) {
            activity.loadingLayout.setVisibility(View.GONE);
            activity.recyclerView.setVisibility(View.VISIBLE);
            activity.noDataLayout.setVisibility(View.GONE);
            if (listEmployeeClass.isStatus()) {
                if (listEmployeeClass.getData() != null) {
                    // lastPage comes from the server's flag here, while a null data list below
                    // forces it to true.
                    activity.lastPage = listEmployeeClass.isLastPage();
                    EmployeeListAdapter adapter = activity.adapter;
                    List<ClsListEmployee.Data> data = listEmployeeClass.getData();
                    // Rows are appended, not replaced: with 20 rows already shown and a 20-row
                    // page, the list holds 40 and the whole list is redrawn.
                    adapter.employees.addAll(data);
                    adapter.notifyDataSetChanged();
                } else {
                    activity.lastPage = true;
                    // The no-data view appears only if no earlier page loaded anything; rows from
                    // earlier pages stay visible when a later page comes back without data.
                    if (activity.adapter.employees.isEmpty()) {
                        activity.recyclerView.setVisibility(View.GONE);
                        activity.noDataLayout.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                activity.recyclerView.setVisibility(View.GONE);
                activity.noDataLayout.setVisibility(View.VISIBLE);
                // The error dialog is shown and the activity is finished at once, without waiting
                // for the dialog to be closed.
                ApiContainer.showErrorDialog(activity, "Upss");
                activity.finish();
            }
        } else {
            ApiContainer.showLostDialog(activity, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog dialog) {
                    activity.loadingLayout.setVisibility(View.GONE);
                    activity.recyclerView.setVisibility(View.GONE);
                    activity.noDataLayout.setVisibility(View.VISIBLE);
                    activity.finish();
                }
            });
        }
    }
}
