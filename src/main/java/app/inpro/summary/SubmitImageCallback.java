/*
 * Handles one step of the follow-up photo upload chain for InproHistoryDoFollowUpActivity. Each
 * instance carries a row pid and that row's position in the chain. A positive reply flags that
 * row's image as submitted and asks the activity to upload the next index, so the uploads run one
 * after another. A negative reply or a network failure stops the chain, hides loading and shows a
 * message.
 */
package app.inpro.summary;

import android.view.View;

import app.util.ApiContainer;
import com.orm.SugarRecord;
import com.calnovik.inpro.activity.InproHistoryDoFollowUpActivity;
import com.calnovik.inpro.model.InproReturnValue;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubmitImageCallback implements Callback<InproReturnValue> {

    public final InproHistoryDoFollowUpActivity activity;
    public final String pid;
    public final int index;

    public SubmitImageCallback(InproHistoryDoFollowUpActivity activity, String pid, int index) {
        this.activity = activity;
        this.pid = pid;
        this.index = index;
    }

    @Override
    public void onResponse(Call<InproReturnValue> call, Response<InproReturnValue> response) {
        if (response.body() != null && response.body().isStatus()) {
            // The flag is written before uploadPhoto(index + 1) is called, so each row's flag
            // reflects its own reply whatever happens in later steps.
            SugarRecord.executeQuery(
                    "UPDATE TBLINPROFOLLOWUPFAULT SET SUBMITIMAGE='1' " +
                            "WHERE PID = ?", pid
            );
            activity.uploadPhoto(index + 1);
        } else {
            activity.loadingLayout.setVisibility(View.GONE);
            ApiContainer.showMessageDialog(activity,
                    "Upload data gagal. Silahkan coba kembali !");
        }
    }

    @Override
    public void onFailure(Call<InproReturnValue> call, Throwable t) {
        activity.loadingLayout.setVisibility(View.GONE);
        ApiContainer.showMessageDialog(activity,
                "Maaf ada kendala pada sistem. " +
                        "Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n " +
                        "Data akan tersimpan di draft !");
    }
}
