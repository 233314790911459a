/*
 * Answers a request sent from ListSpecialAssignment. A failed call shows only the fixed
 * system-problem alert, with no reload. Any reply, whatever its status, shows one dialog with the
 * body's remark, or the fixed message when the body is null. Pressing OK calls loadReviewData when
 * mode is "review" and loadData otherwise. The body's status flag is never checked.
 */
package app.cysavia.callback;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.calnovik.general.jiep.fl_she.activity.ListSpecialAssignment;
import com.calnovik.general.model.ResponseData;
import com.calnovik.onepama.R;

import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SpecialAssignmentCallback implements Callback<ResponseData> {

    public final ListSpecialAssignment assignment;

    public SpecialAssignmentCallback(ListSpecialAssignment assignment) {
        this.assignment = assignment;
    }

    @Override
    public void onFailure(Call<ResponseData> call, Throwable t) {
        try {
            // Any exception from dismiss is ignored so that the alert still appears.
            ApiContainer.secondaryProgress.dismiss();
        } catch (Exception e){

        }
        ApiContainer.showAlertPlain(assignment,
                "Info",
                "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.",
                R.drawable.ic_info);
    }

    @Override
    public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
        try {
            ApiContainer.secondaryProgress.dismiss();
        } catch (Exception e){

        }
        // The dialog is built here because its OK button carries the reload. Closing it another
        // way, such as with back, skips the reload.
        AlertDialog.Builder builder = new AlertDialog.Builder(assignment);
        builder.setTitle("Info");
        builder.setIcon(R.drawable.ic_info);
        builder.setMessage(response.body() != null ? response.body().getRemark()
                : "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.");
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            // mode must be non-null here because mode.equals is called on it. Any value other than
            // "review" leads to loadData.
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Reload the list that matches the current mode
                if (assignment.mode.equals("review")) {
                    assignment.loadReviewData();
                } else {
                    assignment.loadData();
                }
            }
        });
        builder.show();
    }
}
