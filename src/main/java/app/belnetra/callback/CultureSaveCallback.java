package app.belnetra.callback;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.onepama.model.ReturnValue;
import com.calnovik.onepama.belnetra.R;
import com.calnovik.belnetra.activity.BelneTraCultureActivity;

import app.text.ViewUtils;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CultureSaveCallback implements Callback<ReturnValue> {
    public final ProgressDialog progressDialog;
    public final BelneTraCultureActivity activity;
    public CultureSaveCallback(BelneTraCultureActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(activity, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.e(R.color.rejected);
        dialog.b(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.d.setVisibility(View.VISIBLE);
        dialog.d.setText("Failled connecting server");
        dialog.e.setVisibility(View.VISIBLE);
        dialog.e.setText("Please check your internet connection!");
        dialog.c("Try Again", new CultureSubmitClickListener(activity));
        dialog.a("Cancel", null);
        dialog.a();
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        if (response.isSuccessful() ) {
            ReturnValue returnValue = response.body();
            BelneTraCultureActivity.showInfoDialog(activity, returnValue.getRemarks() );
            progressDialog.dismiss();
        } else {
            String message = response.toString();
            LovelyStandardDialog dialog = new LovelyStandardDialog(activity, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.e(R.color.rejected);
            dialog.b(R.drawable.temp_ic_sentiment_dissatisfied);
            dialog.d.setVisibility(View.VISIBLE);
            dialog.d.setText("Harap lengkapi data !");
            dialog.e.setVisibility(View.VISIBLE);
            ViewUtils.setMessageAndShow(dialog.e, message, dialog, "", null);
            progressDialog.dismiss();
        }
    }
}
