/*
 * Handles the server reply to a save from BelneTraImmActivity. A response with a success status
 * shows the body's remarks through the activity's static showMessageDialog. Any other status shows
 * a LovelyStandardDialog, with a rejected colour, an icon and the response's string form as its
 * message. In both branches the progress dialog passed in is dismissed after the message goes up.
 */
package app.belnetra.callback;

import android.app.ProgressDialog;
import android.view.View;

import androidx.annotation.NonNull;

import app.text.ViewUtils;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import com.calnovik.onepama.model.ReturnValue;
import com.calnovik.onepama.belnetra.R;
import com.calnovik.belnetra.activity.BelneTraImmActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SaveImmCallback implements Callback<ReturnValue>{
    public final BelneTraImmActivity activity;
    public final ProgressDialog progressDialog;

    public SaveImmCallback(BelneTraImmActivity activity, ProgressDialog progressDialog){
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(@NonNull Call<ReturnValue> call, @NonNull Response<ReturnValue> response) {
        if (response.isSuccessful()) {
            ReturnValue responseBody = response.body();
            BelneTraImmActivity.showMessageDialog(activity, responseBody.getRemarks());
            progressDialog.dismiss();
        } else {
            // The dialog text is the Response object's own string form, not the content of its
            // error body.
            String message = response.toString();
            LovelyStandardDialog dialog = new LovelyStandardDialog(activity, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(R.color.rejected);
            dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
            dialog.setTitle("Harap lengkapi data !");
            dialog.setMessage(message);
                    // The positive button gets an empty label and a null listener.
                    dialog.setPositiveButton("", null);
                    dialog.show();
            progressDialog.dismiss();
        }
    }

    @Override
    public void onFailure(@NonNull Call<ReturnValue> call, @NonNull Throwable t) {
    }
}
