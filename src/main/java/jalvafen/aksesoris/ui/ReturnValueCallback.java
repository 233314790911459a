package jalvafen.aksesoris.ui;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.adro.blast.activity.JalvafenAksesoris;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.orm.SugarRecord;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The reply to JalvafenAksesoris' upload of its unsent rows, written from its caller and its twin
 * UnitBlastingSubmitCallback: the server's remarks; once kept, the rows sent are marked as synced (SYNCFLAG
 * '1', so they are not sent again and can no longer be deleted) and Ok reloads the list. A refusal
 * shows its remarks, an error or failure the screen's retry dialog.
 */
public class ReturnValueCallback implements Callback<ReturnValue> {

    public final JalvafenAksesoris activity;
    public final ProgressDialog progressDialog;

    public ReturnValueCallback(JalvafenAksesoris activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        progressDialog.dismiss();
        if (!response.isSuccessful() || response.body() == null) {
            activity.ErrorDialog();
            return;
        }
        ReturnValue returnValue = response.body();
        LovelyStandardDialog dialog = new LovelyStandardDialog(activity, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTitle("Info");
        dialog.setMessage(returnValue.getRemarks());
        if (returnValue.isStatus()) {
            SugarRecord.executeQuery("UPDATE TBLTAIBLASTAKSESORIS SET SYNCFLAG='1' WHERE BLASTCODE=? AND SYNCFLAG='0'",
                    activity.getIntent().getStringExtra("blastcode"));
            dialog.setTopColorRes(R.color.approved);
            dialog.setIcon(R.drawable.temp_ic_sentiment_white);
            dialog.setPositiveButton("Ok", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.GetData();
                }
            });
        } else {
            dialog.setTopColorRes(R.color.rejected);
            dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
            dialog.setPositiveButton("Ok", null);
        }
        dialog.show();
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        progressDialog.dismiss();
        activity.ErrorDialog();
    }
}
