/*
 * Asks for confirmation, then deletes one special assignment on the server. On "Ya" it builds a
 * request containing only the PID and shows a progress dialog. It then queues the delete call
 * using the list activity's token, and the response goes to SpecialAssignmentCallback for that
 * activity.
 */
package app.list.adapter;

import android.view.View;

import com.calnovik.general.jiep.fl_she.activity.ListSpecialAssignment;
import com.calnovik.general.model.ClsSpecialAssignment;
import com.calnovik.onepama.general.R;

import app.cysavia.callback.SpecialAssignmentCallback;
import app.data.remote.api.ApiClient;
import app.util.ApiContainer;

public class SpecialAssignmentDeleteListener implements View.OnClickListener {
    public final SpecialAssignmentAdapter adapter;
    public final ClsSpecialAssignment assignment;

    public SpecialAssignmentDeleteListener(SpecialAssignmentAdapter adapter, ClsSpecialAssignment assignment) {
        this.adapter = adapter;
        this.assignment = assignment;
    }

    @Override
    public void onClick(View v) {
        // The dialog is built on the adapter's context, which must be an activity that can host
        // it.
        com.yarolegovich.lovelydialog.LovelyStandardDialog bld = new com.yarolegovich.lovelydialog.LovelyStandardDialog(adapter.context, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        bld.setTopColorRes(R.color.colorPrimary);
        bld.setButtonsColorRes(R.color.colorPrimary);
        bld.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
        bld.setTitle("Konfirmasi");
        bld.setMessage("Apakah anda yakin ingin menghapus data?");
        // Nothing is sent until this button is pressed, so dismissing the dialog leaves the entry
        // as it is.
        bld.setPositiveButton("Ya", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the adapter to have been created with a ListSpecialAssignment,
                // since its session supplies the token.
                ListSpecialAssignment listActivity = (ListSpecialAssignment) adapter.context;
                String pid = assignment.getPID();

                // the delete request only carries the PID of the entry
                ClsSpecialAssignment request = new ClsSpecialAssignment();
                request.setPID(pid);
                // The progress dialog is shown before the call is queued, so it is already on
                // screen before the callback can run.
                ApiContainer.showTitledProgress(listActivity, "Mohon tunggu", "Menghapus data...");
                // The call is asynchronous; this method returns at once and the outcome is handled
                // only in the callback.
                ApiClient.getService().deleteSA(listActivity.session.getString("token"), request)
                        .enqueue(new SpecialAssignmentCallback(listActivity));
            }
        });
        // No listener is attached to "Tidak", so that answer sends no request.
        bld.setNegativeButton("Tidak", null);
        bld.show();
    }
}
