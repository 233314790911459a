/*
 * Handles the reply to an attendance delete started from the options sheet, and keeps the preview
 * screen's lists in step with the server. On a true status it removes the row at the captured
 * position, rebuilds the adapter list, refreshes, reloads and shows the remarks as a success
 * alert. A false status shows the remarks as an error. A failure or a non-2xx reply shows a fixed
 * system-problem message.
 */
package app.meeting.dialog;

import android.app.ProgressDialog;

import com.calnovik.general.jiep.presensi_mobile.activity.PreviewMeetingOnline;
import com.calnovik.general.model.ReturnValue;

import app.util.AlertUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AbsenRemoveCallback implements Callback<ReturnValue> {
    public final PreviewMeetingOnline previewActivity;
    /**
     * Index of the deleted row in previewActivity.absenItems, fixed when the request was queued.
     */
    public final int absenPosition;
    public final ProgressDialog progressDialog;

    public AbsenRemoveCallback(PreviewMeetingOnline previewActivity, int absenPosition, ProgressDialog progressDialog) {
        this.previewActivity = previewActivity;
        this.absenPosition = absenPosition;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        AlertUtils.showError(previewActivity, "Info",
                "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n");
        progressDialog.dismiss();
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        if (response.isSuccessful()) {
            ReturnValue returnValue = response.body();
            // A 2xx reply with no body shows no alert at all; only the spinner is closed below.
            if (returnValue != null) {
                if (returnValue.isStatus()) {
                    // The activity list is trimmed first and the adapter list is then copied from
                    // it, so both hold the same rows. For example, removing position 2 from [a, b,
                    // c, d] leaves [a, b, d] in each.
                    previewActivity.absenItems.remove(absenPosition);
                    previewActivity.absenAdapter.absenList.clear();
                    previewActivity.absenAdapter.absenList.addAll(previewActivity.absenItems);
                    previewActivity.absenAdapter.notifyDataSetChanged();
                    previewActivity.getData();
                    AlertUtils.showSuccess(previewActivity, "Info", returnValue.getRemarks());
                } else {
                    AlertUtils.showError(previewActivity, "Info", returnValue.getRemarks());
                }
            }
        } else {
            AlertUtils.showError(previewActivity, "Info",
                    "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n");
        }
        // Runs after every response branch, including the empty-body case; onFailure closes the
        // spinner on its own path.
        progressDialog.dismiss();
    }
}
