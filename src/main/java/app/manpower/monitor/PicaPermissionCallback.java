/*
 * Applies a permission response to the PICA update screen. On a successful response with a true
 * status, each of nine flags enables or disables an input, or shows or hides an action button, and
 * the master layout is shown. A network failure, HTTP error or false status instead hides the
 * master layout and shows the failed-connection layout; for a false status the server's remarks
 * also appear in an alert. The progress layout is hidden in every outcome. The callback writes
 * straight to the activity's public view fields, so these must be bound before a response arrives.
 */
package app.manpower.monitor;

import android.view.View;

import com.calnovik.general.jiep.manpower_monitoring.activity.EmpCompensationPICAUpdate;
import com.calnovik.general.jiep.manpower_monitoring.model.ClsPermissions;
import com.calnovik.onepama.general.R;

import app.auth.account.AlertHelper;
import app.text.ViewUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PicaPermissionCallback implements Callback<ClsPermissions> {
    public final EmpCompensationPICAUpdate activity;

    public PicaPermissionCallback(EmpCompensationPICAUpdate activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsPermissions> call, Throwable t) {
        // Network or conversion failure: form and spinner are hidden, failed layout shown, with no
        // alert.
        activity.masterLayout.setVisibility(View.GONE);
        activity.failedConnectLayout.setVisibility(View.VISIBLE);
        activity.progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<ClsPermissions> call, Response<ClsPermissions> response) {
        // Hidden first so that every response path leaves the spinner off.
        activity.progressLayout.setVisibility(View.GONE);
        if (response.isSuccessful()) {
            ClsPermissions mResponse = response.body();
            if (mResponse.isStatus()) {
                activity.masterLayout.setVisibility(View.VISIBLE);
                ClsPermissions.ClsPermissionDetail permission = mResponse.getPermission();
                // Each input is editable only when the matching permission flag is 1
                if (permission.editsubcategory == 1) {
                    // Sub-category and due date restyle their picker layout rather than the input
                    // itself, while problem, action plan and progress restyle the input directly.
                    activity.subCategoryInput.setEnabled(true);
                    activity.subCategoryPickerLayout.setBackground(activity.getResources().getDrawable(R.drawable.background_comment));
                } else {
                    activity.subCategoryInput.setEnabled(false);
                    activity.subCategoryPickerLayout.setBackground(activity.getResources().getDrawable(R.drawable.backgroud_comment_disabled));
                }
                if (permission.editproblem == 1) {
                    activity.problemInput.setEnabled(true);
                    activity.problemInput.setBackground(activity.getResources().getDrawable(R.drawable.background_comment));
                } else {
                    activity.problemInput.setEnabled(false);
                    activity.problemInput.setBackground(activity.getResources().getDrawable(R.drawable.backgroud_comment_disabled));
                }
                if (permission.editaction == 1) {
                    activity.actionPlanInput.setEnabled(true);
                    activity.actionPlanInput.setBackground(activity.getResources().getDrawable(R.drawable.background_comment));
                } else {
                    activity.actionPlanInput.setEnabled(false);
                    activity.actionPlanInput.setBackground(activity.getResources().getDrawable(R.drawable.backgroud_comment_disabled));
                }
                if (permission.editduedate == 1) {
                    activity.dueDateInput.setEnabled(true);
                    activity.dueDatePickerLayout.setBackground(activity.getResources().getDrawable(R.drawable.background_comment));
                } else {
                    activity.dueDateInput.setEnabled(false);
                    activity.dueDatePickerLayout.setBackground(activity.getResources().getDrawable(R.drawable.backgroud_comment_disabled));
                }
                if (permission.editprogress == 1) {
                    activity.progressInput.setEnabled(true);
                    activity.progressInput.setBackground(activity.getResources().getDrawable(R.drawable.background_comment));
                } else {
                    activity.progressInput.setEnabled(false);
                    activity.progressInput.setBackground(activity.getResources().getDrawable(R.drawable.backgroud_comment_disabled));
                }
                // The status spinner only changes enabled state; its background is left unchanged.
                if (permission.editstatus == 1) {
                    activity.statusSpinner.setEnabled(true);
                } else {
                    activity.statusSpinner.setEnabled(false);
                }
                // The last three flags control visibility rather than enabled state, so the button
                // of a denied action takes no space.
                if (permission.editapprove == 1) {
                    activity.approveButton.setVisibility(View.VISIBLE);
                } else {
                    activity.approveButton.setVisibility(View.GONE);
                }
                if (permission.editrevisi == 1) {
                    activity.reviseButton.setVisibility(View.VISIBLE);
                } else {
                    activity.reviseButton.setVisibility(View.GONE);
                }
                if (permission.editsubmit == 1) {
                    activity.submitButton.setVisibility(View.VISIBLE);
                } else {
                    activity.submitButton.setVisibility(View.GONE);
                }
            } else {
                // The server refused with a false status: the form stays hidden and its remarks
                // appear in an alert.
                activity.masterLayout.setVisibility(View.GONE);
                new AlertHelper(activity, mResponse.getRemarks(), "merah");
                activity.failedConnectLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // Non-2xx HTTP response: the same failed view as a network failure.
            activity.masterLayout.setVisibility(View.GONE);
            activity.failedConnectLayout.setVisibility(View.VISIBLE);
        }
    }
}
