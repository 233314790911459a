/*
 * Handles the duplicate-check reply for the value entered in nrpEdit on AddUserActivity, after
 * dismissing the shared progress dialog. A true status with isDuplicate set shows the server
 * remark with a listener that sets tabMode to 2, copies nrpEdit into findNrpEdit, calls updateTabs
 * and looks the user up. A true status without a duplicate clears nrpEdit and shows the remark,
 * and a false status shows the remark plainly. A null body or a transport failure gives the fixed
 * system-problem alert.
 */
package app.cysavia.callback;

import android.content.DialogInterface;

import com.calnovik.general.jiep.fl_she.activity.AddUserActivity;
import com.calnovik.general.model.ResponseData;
import com.calnovik.onepama.R;

import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DuplicateCheckCallback implements Callback<ResponseData> {

    public final AddUserActivity activity;

    public DuplicateCheckCallback(AddUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ResponseData> call, Throwable t) {
        try {
            // Exceptions from dismiss are swallowed so that the alert still appears.
            ApiContainer.secondaryProgress.dismiss();
        } catch (Exception e){

        }
        ApiContainer.showAlertPlain(activity,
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
        if (response.body() == null) {
            // A real exception is passed here, but onFailure does not read it, so the user sees
            // the same alert as for a network failure.
            onFailure(call, new IllegalStateException("Empty response body"));
            return;
        }
        if (response.body().isStatus()) {
            if (response.body().isDuplicate()) {
                // The listener runs only when the dialog's button is pressed. Until then nothing
                // on the screen changes.
                ApiContainer.showAlertWithListener(activity,
                        "Info",
                        response.body().getRemark(),
                        R.drawable.ic_info, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // tabMode is static, so it is shared by every AddUserActivity
                                // instance. It is set before updateTabs and findUser run.
                                AddUserActivity.tabMode = 2;
                                // findNrpEdit receives the checked value, while findUser below
                                // reads nrpEdit again rather than findNrpEdit.
                                activity.findNrpEdit.setText(activity.nrpEdit.getText().toString());

                                activity.updateTabs();
                                AddUserActivity.findUser(activity, activity.nrpEdit.getText().toString());

                            }
                        });
            } else {
                // With no duplicate, the entry field is emptied before the remark is shown.
                activity.nrpEdit.setText("");
                ApiContainer.showAlertPlain(activity,
                        "Info",
                        response.body().getRemark(),
                        R.drawable.ic_info);
            }
        } else {
            ApiContainer.showAlertPlain(activity,
                    "Info",
                    response.body().getRemark(),
                    R.drawable.ic_info);
        }
    }
}
