/*
 * Handles the answer to submitting a crack condition from CheatInputConditionActivity. A true
 * status closes the activity and a false one shows the remarks in an error dialog; in both cases,
 * and on failure, the shared static DateFormatter.progressDialog is dismissed. An unsuccessful
 * HTTP answer is routed to onFailure, which also shows a retry prompt whose button does nothing.
 */
package app.cheat.callback;

import com.calnovik.general.baya.cheat.activity.CheatInputConditionActivity;
import com.calnovik.general.baya.cheat.model.ClsResponseMessage;

import app.auth.account.DateFormatter;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * service callback send and input crack condition
 */

public class InputConditionCallback implements Callback<ClsResponseMessage> {

    private final CheatInputConditionActivity activity;

    public InputConditionCallback(CheatInputConditionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsResponseMessage> call, Response<ClsResponseMessage> response) {
        if (response.isSuccessful()) {
            ClsResponseMessage resp = response.body();
            if (resp.getStatus()) {
                activity.finish();
            } else {
                ApiContainer.showErrorDialog(activity, resp.getRemarks());
            }
            // Any exception from dismiss, including a null dialog, is swallowed so the callback
            // finishes either way.
            try {
                DateFormatter.progressDialog.dismiss();
            } catch (Exception e) {

            }
        } else {
            // onFailure receives a null Throwable here and does not read it.
            onFailure(call, null);
        }
    }

    @Override
    public void onFailure(Call<ClsResponseMessage> call, Throwable t) {
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {

        }
        ApiContainer.showRetryPrompt(activity, NoOpClickListener.INSTANCE);
    }
}
