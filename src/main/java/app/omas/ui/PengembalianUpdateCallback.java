package app.omas.ui;

import android.app.ProgressDialog;

import com.calnovik.omas.activity.ListPengembalianOmas;
import com.calnovik.omas.model.ReturnValueOmas;
import com.calnovik.onepama.omas.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Result of recording an OPA return (UpdateDataMengembalikanJamOpaMtbu): the progress dialog closes; a success shows
 * the server's remarks and its Ok reloads the list (ListPengembalianClickListener); a refusal or a failed call shows
 * why, and Ok only closes the dialog (ListPengembalianEmptyListener).
 */
public class PengembalianUpdateCallback implements Callback<ReturnValueOmas> {
    public final ListPengembalianOmas activity;
    public final ProgressDialog progressDialog;

    public PengembalianUpdateCallback(ListPengembalianOmas activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ReturnValueOmas> call, Response<ReturnValueOmas> response) {
        progressDialog.dismiss();
        ReturnValueOmas result = response.body();
        if (response.isSuccessful() && result != null && result.isStatus()) {
            show(R.color.approved, R.drawable.temp_ic_sentiment_white_omas, result.getRemarks(), new ListPengembalianClickListener(activity));
        } else {
            show(R.color.rejected, R.drawable.temp_ic_sentiment_dissatisfied_omas,
                    result != null ? result.getRemarks() : "Gagal menyimpan pengembalian", new ListPengembalianEmptyListener(activity));
        }
    }

    @Override
    public void onFailure(Call<ReturnValueOmas> call, Throwable t) {
        progressDialog.dismiss();
        show(R.color.rejected, R.drawable.temp_ic_sentiment_dissatisfied_omas, "Check internet connection!", new ListPengembalianEmptyListener(activity));
    }

    private void show(int color, int icon, String message, android.view.View.OnClickListener ok) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(activity, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(color);
        dialog.setCancelable(false);
        dialog.setIcon(icon);
        dialog.setTitle("Info");
        dialog.setMessage(message);
        dialog.setPositiveButton("Ok", ok);
        dialog.show();
    }
}
