package app.omas.ui;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.omas.activity.OPAWearableActionOmas;
import com.calnovik.omas.model.ReturnValueOmas;
import com.calnovik.onepama.omas.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WearableActionCallback implements Callback<ReturnValueOmas> {

    public final OPAWearableActionOmas activity;
    public final ProgressDialog dialog;

    public WearableActionCallback(OPAWearableActionOmas opaWearableAction, ProgressDialog progressDialog) {
        this.activity = opaWearableAction;
        this.dialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ReturnValueOmas> call, Response<ReturnValueOmas> response) {
        dialog.dismiss();

        ReturnValueOmas returnValue = response.body();
        if (returnValue.isStatus()) {
            String remarks = returnValue.getRemarks();
            LovelyStandardDialog infoDialog = new LovelyStandardDialog(activity, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            infoDialog.e(R.color.approved);
            infoDialog.a_19.setCancelable(false);
            infoDialog.b(R.drawable.temp_ic_sentiment_white_omas);
            infoDialog.d.setVisibility(View.VISIBLE);
            infoDialog.d.setText("Info");
            infoDialog.e.setVisibility(View.VISIBLE);
            infoDialog.e.setText(remarks);
            infoDialog.c("", new WearableInfoOkListener(activity));
            infoDialog.a();
        } else {
            activity.showDialogIfo(returnValue.getRemarks());
        }
    }

    @Override
    public void onFailure(Call<ReturnValueOmas> call, Throwable t) {
        dialog.dismiss();
        activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
