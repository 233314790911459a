/*
 * Handles the server's reply to a request made from BukuObat. When the status is true, an info
 * dialog shows the server's remarks, and its Ok button reloads the data through
 * ReloadDataClickListener. When the status is false, the remarks go through the activity's
 * showDialogIfo. A network failure, an HTTP error or an empty body shows the activity's
 * ErrorDialog. The progress dialog is dismissed on every path.
 */
package app.pandora.medicine;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.adro.pandora.activity.BukuObat;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;

import com.yarolegovich.lovelydialog.AbsLovelyDialog;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DrugBookResultCallback implements Callback<ReturnValue> {

    public final BukuObat activity;
    public final ProgressDialog progressDialog;

    public DrugBookResultCallback(BukuObat activity, ProgressDialog progressDialog){
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        this.activity.ErrorDialog();
        this.progressDialog.dismiss();
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        // A null body is treated like an HTTP error and ends in ErrorDialog.
        if(response.isSuccessful() && response.body() != null){
            ReturnValue rs = response.body();
            if(rs.isStatus()){
                BukuObat bukuObat = this.activity;
                String remarks = rs.getRemarks();

                AbsLovelyDialog<LovelyStandardDialog> prompt = new LovelyStandardDialog(bukuObat, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                int color = R.color.approved;
                prompt.setTopColorRes(color);
                LovelyStandardDialog promptBinder = (LovelyStandardDialog)prompt;

                promptBinder.setIcon(R.drawable.temp_ic_sentiment_white);
                promptBinder.setTitle("Info");
                promptBinder.setMessage(remarks);
                // Ok calls GetData on the activity, so its data is fetched again after the request
                // succeeds.
                promptBinder.setPositiveButton("Ok", new ReloadDataClickListener(bukuObat));
                promptBinder.show();
            }else{
                this.activity.showDialogIfo(rs.getRemarks());
            }
            this.progressDialog.dismiss();
        }else{
            this.activity.ErrorDialog();
            this.progressDialog.dismiss();
        }
    }
}
