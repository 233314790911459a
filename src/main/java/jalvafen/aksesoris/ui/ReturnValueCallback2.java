package jalvafen.aksesoris.ui;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.adro.blast.activity.JalvafenUnitBlasting;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;

/**
 * Handles the save reply: success shows the server remarks with an Ok that reloads the data, while
 * a rejection, an error response or a failure shows an error instead.
 */
public class ReturnValueCallback2 implements v.d_2<ReturnValue> {

    public final JalvafenUnitBlasting activity;
    public final ProgressDialog progressDialog;

    public ReturnValueCallback2(JalvafenUnitBlasting activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(v.b<ReturnValue> call, v.n_2<ReturnValue> response) {
        if (response.b()) {
            ReturnValue returnValue = response.b;
            if (returnValue.isStatus()) {
                String remarks = returnValue.getRemarks();
                com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this.activity, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                messageDialog.e(R.color.approved);
                messageDialog.b(R.drawable.temp_ic_sentiment_white);
                messageDialog.d.setVisibility(View.VISIBLE);
                messageDialog.d.setText("Info");
                messageDialog.e.setVisibility(View.VISIBLE);
                messageDialog.e.setText(remarks);
                messageDialog.c("Ok", new GetDataClickListener(this.activity));
                messageDialog.a();
            } else {
                this.activity.showDialogIfo(returnValue.getRemarks());
            }
            // The progress dialog is dismissed on every path, so it never stays up after the
            // reply.
            progressDialog.dismiss();
        } else {
            this.activity.ErrorDialog();
            progressDialog.dismiss();
        }
    }

    @Override
    public void onFailure(v.b<ReturnValue> call, Throwable th) {
        this.activity.ErrorDialog();
        progressDialog.dismiss();
    }
}
