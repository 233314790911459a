/*
 * Handles the reply to the create-index request sent from CreateNewSRGS. On a true status,
 * confirming the Success message opens FormPengisianIndexActivity with the new pid_index, the
 * activity's transactionNo, pidKategori and selectedPeriode, and status 2. It then finishes
 * CreateNewSRGS. A false status shows the server remarks as an error. A network failure or non-2xx
 * reply shows ApiContainer.showLostDialog, and confirming it sends the request again.
 */
package app.srgs.callback;

import android.content.Intent;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;
import com.calnovik.general.jiep.srgs.activity.CreateNewSRGS;
import com.calnovik.general.jiep.srgs.activity.FormPengisianIndexActivity;
import com.calnovik.general.jiep.srgs.model.ClsReturnCreateIndex;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateIndexCallback implements Callback<ClsReturnCreateIndex> {
    public final CreateNewSRGS srgs;

    public CreateIndexCallback(CreateNewSRGS srgs) {
        this.srgs = srgs;
    }

    @Override
    public void onFailure(Call<ClsReturnCreateIndex> call, Throwable t) {
        srgs.loadingDialog.dismiss();
        ApiContainer.showLostDialog(srgs, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                // Confirming resends the create request through CreateNewSRGS.submitCreateIndex,
                // which reads the activity's current fields.
                CreateNewSRGS.submitCreateIndex(srgs);
            }
        });
    }

    @Override
    public void onResponse(Call<ClsReturnCreateIndex> call, Response<ClsReturnCreateIndex> response) {
        ClsReturnCreateIndex clsReturnCreateIndex = response.body();
        if (response.isSuccessful()) {
            if (clsReturnCreateIndex.isStatus()) {
                // The loading dialog is dismissed on every branch before the next dialog is
                // shown.
                srgs.loadingDialog.dismiss();
                ApiContainer.showMessageWithCallback(srgs, "Success", clsReturnCreateIndex.getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        Intent intent = new Intent(srgs, FormPengisianIndexActivity.class);
                        intent.putExtra("pid", clsReturnCreateIndex.getPid_index());
                        // transactionNo holds whatever TransactionNumberCallback stored, if that
                        // reply arrived with a true status.
                        intent.putExtra("no_transaksi", srgs.transactionNo);
                        intent.putExtra("sid", srgs.pidKategori);
                        intent.putExtra("status", 2);
                        intent.putExtra("periode", srgs.selectedPeriode);
                        srgs.startActivity(intent);
                        // Finishing after startActivity removes the create screen from the back
                        // stack.
                        srgs.finish();
                    }
                });
            } else {
                srgs.loadingDialog.dismiss();
                // A false status shows the remarks with no retry, and the user stays on the create
                // screen.
                ApiContainer.showErrorDialog(srgs, clsReturnCreateIndex.getRemarks());
            }
        } else {
            srgs.loadingDialog.dismiss();
            ApiContainer.showLostDialog(srgs, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog dialog) {
                    CreateNewSRGS.submitCreateIndex(srgs);
                }
            });
        }
    }
}
