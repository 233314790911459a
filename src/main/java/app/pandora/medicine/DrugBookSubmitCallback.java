/*
 * Handles the server's reply to a submission from CreateDeklarasiBukuObat. When the status is
 * true, an info dialog shows the server's remarks, and its Ok button finishes the activity through
 * CloseActivityClickListener. When the status is false, the remarks go through showDialogIfo. A
 * network failure or HTTP error shows ErrorDialog. The progress dialog is dismissed on every path.
 */
package app.pandora.medicine;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.adro.pandora.activity.CreateDeklarasiBukuObat;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;

import com.yarolegovich.lovelydialog.AbsLovelyDialog;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DrugBookSubmitCallback implements Callback<ReturnValue> {
    public final CreateDeklarasiBukuObat activity;
    public final ProgressDialog progressDialog;

    public DrugBookSubmitCallback(CreateDeklarasiBukuObat activity,ProgressDialog progressDialog){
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
        if(response.isSuccessful()){
            ReturnValue rs = response.body();
            // Unlike DrugBookResultCallback, an HTTP success with a null body shows nothing at
            // all; it only dismisses the progress dialog below.
            if(rs!=null){
                if(rs.isStatus()){
                    CreateDeklarasiBukuObat declarationActivity = this.activity;
                    String remarks = rs.getRemarks();

                    AbsLovelyDialog<LovelyStandardDialog> prompt = new LovelyStandardDialog(declarationActivity, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    int color = R.color.approved;
                    prompt.setTopColorRes(color);
                    LovelyStandardDialog promptBinder = (LovelyStandardDialog)prompt;

                    promptBinder.setIcon(R.drawable.temp_ic_sentiment_white);
                    promptBinder.setTitle("Info");
                    promptBinder.setMessage(remarks);
                    // Ok closes the form only after a successful submission; a false status leaves
                    // the user on the form.
                    promptBinder.setPositiveButton("Ok", (new CloseActivityClickListener(declarationActivity)));
                    promptBinder.show();
                }else{
                    this.activity.showDialogIfo(rs.getRemarks());
                }
            }
            this.progressDialog.dismiss();
        }else{
            this.activity.ErrorDialog();
            this.progressDialog.dismiss();
        }
    }
}
