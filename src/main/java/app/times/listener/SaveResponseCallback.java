package app.times.listener;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the reply to saving the summary fragment's data. The progress dialog is dismissed on
 * every outcome. A network failure or a missing body shows the shared error message through the
 * fragment, and a false status shows the remarks. Success opens a non-cancelable confirmation
 * whose button runs SummarySavedClickListener.
 */
public class SaveResponseCallback implements Callback<ReturnValue> {
    public final TimesSummaryFragment fragment;
    public final ProgressDialog progressDialog;

    public SaveResponseCallback(TimesSummaryFragment clickedFragment, ProgressDialog loading) {
        fragment = clickedFragment;
        progressDialog = loading;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        progressDialog.dismiss();
        fragment.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        progressDialog.dismiss();
        ReturnValue returnValue = response.body();
        // Non-2xx replies land here too, because Retrofit leaves their body null.
        if (returnValue == null) {
            fragment.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        if (returnValue.isStatus()) {
            // The dialog needs an Activity context, so it uses the fragment's host. getActivity()
            // returns null once the fragment is detached.
            LovelyStandardDialog dialog = new LovelyStandardDialog(fragment.getActivity(), LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(R.color.approved);
            dialog.setCancelable(false);
            dialog.setIcon(R.drawable.temp_ic_sentiment_white);
            dialog.setTitle("Info");
            dialog.setMessage("Data tersimpan ke server!");
            dialog.setPositiveButton("", new SummarySavedClickListener(fragment));
            dialog.show();
        } else {
            fragment.showDialogIfo(returnValue.getRemarks());
        }
    }
}
