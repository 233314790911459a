package app.belnetra.callback;

import android.app.ProgressDialog;
import android.view.View;

import androidx.annotation.NonNull;

import app.text.ViewUtils;
import app.widget.dialog.MessageDialog;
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
            String message = response.toString();
            MessageDialog dialog = new MessageDialog(activity, MessageDialog.Orientation.HORIZONTAL);
            dialog.setColorRes(R.color.rejected);
            dialog.setIconRes(R.drawable.temp_ic_sentiment_dissatisfied);
            dialog.titleView.setVisibility(View.VISIBLE);
            dialog.titleView.setText("Harap lengkapi data !");
            dialog.messageView.setVisibility(View.VISIBLE);
            ViewUtils.setMessageAndShow(dialog.messageView, message, dialog, "", null);
            progressDialog.dismiss();
        }
    }

    @Override
    public void onFailure(@NonNull Call<ReturnValue> call, @NonNull Throwable t) {
    }
}
