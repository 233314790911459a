/*
 * Handles the reply to posting the filled checklist from FormPengisianIndexActivity. A true status
 * shows a success dialog whose confirm finishes the activity. A false status shows the remarks as
 * an error. A failure or non-2xx reply shows an Info dialog whose confirm calls saveData again.
 * Every outcome dismisses messageDialog first.
 */
package app.srgs.callback;

import com.calnovik.general.jiep.srgs.activity.FormPengisianIndexActivity;
import com.calnovik.general.jiep.srgs.model.ClsReturnPostIndex;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostIndexCallback implements Callback<ClsReturnPostIndex> {
    public final FormPengisianIndexActivity activity;
    /**
     * Kept only so the retry dialogs can pass the same pid back to
     * FormPengisianIndexActivity.saveData.
     */
    public final String pidValue;

    public PostIndexCallback(FormPengisianIndexActivity activity, String pidValue) {
        this.activity = activity;
        this.pidValue = pidValue;
    }

    @Override
    public void onFailure(Call<ClsReturnPostIndex> call, Throwable t) {
        activity.messageDialog.dismiss();
        ApiContainer.showTitledDialogWithCallback(activity, "Info", t.getMessage(), new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                // Confirming resends the post with the same activity and pidValue.
                FormPengisianIndexActivity.saveData(activity, pidValue);
            }
        });
    }

    @Override
    public void onResponse(Call<ClsReturnPostIndex> call, Response<ClsReturnPostIndex> response) {
        activity.messageDialog.dismiss();
        if (response.isSuccessful()) {
            ClsReturnPostIndex clsReturnPostIndex = response.body();
            if (clsReturnPostIndex.isStatus()) {
                ApiContainer.showSuccessWithCallback(activity, clsReturnPostIndex.getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        activity.finish();
                    }
                });
            } else {
                // No callback is attached here, so the form stays open with its entered answers.
                ApiContainer.showErrorDialog(activity, clsReturnPostIndex.getRemarks());
            }
        } else {
            // The raw response's reason phrase is shown, and confirming retries the post.
            ApiContainer.showTitledDialogWithCallback(activity, "Info", response.raw().message(), new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog dialog) {
                    FormPengisianIndexActivity.saveData(activity, pidValue);
                }
            });
        }
    }
}
