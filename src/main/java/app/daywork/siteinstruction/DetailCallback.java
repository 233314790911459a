/*
 * Handles the reply to a daywork detail request. It fills the DayworkCreate screen in a read-only
 * mode and chooses which action buttons apply. A network failure, an HTTP error and a reply whose
 * status is false all show the failed-connection layout. Only a true status fills the form and
 * reveals masterLayout. The progress layout is hidden on every path, so the loading indicator
 * never stays up after a reply or failure.
 */
package app.daywork.siteinstruction;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.text.format.DateFormat;

import com.calnovik.general.baya.daywork.activity.DayworkCreate;
import com.calnovik.general.baya.daywork.model.ClsDetailTasklistR;
import com.calnovik.onepama.table.general.tbl_dw_list_tasklist;

import app.auth.account.SnackbarHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DetailCallback implements Callback<ClsDetailTasklistR> {

    private final DayworkCreate activity;

    public DetailCallback(DayworkCreate activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsDetailTasklistR> call, Throwable t) {
        // No retry is made; the failed-connection layout is shown in place of the form.
        activity.failedConnectLayout.setVisibility(VISIBLE);
        activity.progressLayout.setVisibility(GONE);
    }

    @Override
    public void onResponse(Call<ClsDetailTasklistR> call, Response<ClsDetailTasklistR> response) {
        if (response.isSuccessful()) {
            // A successful HTTP response is expected to carry a body here.
            ClsDetailTasklistR data = response.body();
            if (data.isStatus()) {
                tbl_dw_list_tasklist timesheet_detail = data.getTimesheet_detail();
                activity.dwIdText.setText(timesheet_detail.getId_dw());

                activity.districtText.setText(timesheet_detail.getDistrict());
                activity.assignedByText.setText(timesheet_detail.getCreated_by());
                activity.iupText.setText(timesheet_detail.getIup());
                // The job description goes into both the read-only text and the description field.
                // That field is then disabled so the detail cannot be edited.
                activity.jobDeskText.setText(timesheet_detail.getDesk_pekerjaan());

                activity.jobDescription.setText(timesheet_detail.getDesk_pekerjaan());
                activity.jobDescription.setFocusable(false);
                activity.jobDescription.setEnabled(false);

                // The raw status is copied onto the activity for its later use.
                activity.status = timesheet_detail.getStatus();

                // Expects a timestamp with a 'T' between the date and a time precise to the
                // minute, and keeps only the date part for display.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm");
                Date date;
                try {
                    date = format.parse(timesheet_detail.getTanggal_dw());
                    activity.dateEdit.setText(DateFormat.format("yyyy-MM-dd", date).toString());
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                activity.pickStartDateLayout.setEnabled(false);
                activity.pickStartDateLayout.setFocusable(false);

                // Shift numbers start at 1 while spinner positions start at 0, so shift 2 selects
                // position 1.
                activity.shiftSpinner.setSelection(timesheet_detail.getShift_dw() - 1);
                activity.shiftSpinner.setEnabled(false);

                activity.addUnitLayout.setVisibility(GONE);

                // Units and images are added to the activity's existing lists, not put in their
                // place. The adapter and the unit section's visibility are refreshed right after.
                activity.units.addAll(timesheet_detail.getUnits());
                activity.unitAdapter.notifyDataSetChanged();
                activity.updateUnitVisibility();

                activity.checkerCustomerLayout.setVisibility(GONE);
                activity.glCustomerLayout.setVisibility(GONE);

                activity.images.addAll(timesheet_detail.getImages());
                activity.initImage();

                activity.notesLayout.setVisibility(VISIBLE);

                // The flags are checked in a fixed order and the first true one sets reclaimState.
                // If none is true, the notes area and both buttons are hidden and reclaimState
                // keeps whatever value it had.
                if (data.isIs_approval_internal()) {
                    activity.reclaimState = "approval_internal";
                    activity.saveButton.setVisibility(VISIBLE);
                    activity.cancelButton.setText("Reject");
                    activity.cancelButton.setVisibility(VISIBLE);
                } else if (data.isIs_check()) {
                    activity.reclaimState = "check";
                    activity.saveButton.setText("Validate");
                    activity.saveButton.setVisibility(VISIBLE);
                    activity.cancelButton.setVisibility(GONE);
                } else if (data.isIs_approve()) {
                    activity.reclaimState = "approve";
                    activity.saveButton.setVisibility(VISIBLE);
                    activity.cancelButton.setText("Reject");
                    activity.cancelButton.setVisibility(VISIBLE);
                } else if (data.isIs_need_reclaim()) {
                    activity.reclaimState = "need_reclaim";
                    activity.saveButton.setText("Reclaim");
                    activity.saveButton.setVisibility(VISIBLE);
                    activity.cancelButton.setText("Rejected Approve");
                    activity.cancelButton.setVisibility(VISIBLE);
                } else if (data.isIs_aproval_reclaim()) {
                    activity.reclaimState = "approval_reclaim";
                    activity.notesLayout.setVisibility(GONE);
                    activity.nextApprovalLayout.setVisibility(VISIBLE);
                    activity.saveButton.setText("Approve Request");
                    activity.saveButton.setVisibility(VISIBLE);
                    activity.cancelButton.setVisibility(GONE);
                } else {
                    activity.notesLayout.setVisibility(GONE);
                    activity.saveButton.setVisibility(GONE);
                    activity.cancelButton.setVisibility(GONE);
                }

                // Runs on every true status, whichever state was chosen above.
                activity.loadNextApproval();

                activity.masterLayout.setVisibility(VISIBLE);
            } else {
                // The server's error text is shown in a snackbar before the failed layout appears.
                new SnackbarHelper(activity, data.getError(), "merah");
                activity.failedConnectLayout.setVisibility(VISIBLE);
            }
        } else {
            activity.failedConnectLayout.setVisibility(VISIBLE);
        }

        activity.progressLayout.setVisibility(GONE);
    }
}
