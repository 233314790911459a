/*
 * Retrofit callback for the need-check request, the middle step of the chain that ExCallback
 * starts. It replaces the local need-check table with the server list. Whatever the response, it
 * then opens a new progress dialog and requests the equipment list, which EquipCallback handles
 * next.
 */
package app.facheck.callback;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.calnovik.facheck.activity.FacheckMain;
import com.calnovik.facheck.api.ServiceFacheck;
import com.calnovik.facheck.model.ClsFacheckEq;
import com.calnovik.facheck.model.ClsFacheckNeedCheck;
import com.calnovik.onepama.table.facheck.tbl_t_facheck_needcheck;

import com.orm.SugarRecord;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NeedCheckCallback implements Callback<List<ClsFacheckNeedCheck>> {
    public final FacheckMain ctx;
    public final ProgressDialog dialog;

    public NeedCheckCallback(FacheckMain ctx,ProgressDialog dialog) {
        this.ctx = ctx;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Call<List<ClsFacheckNeedCheck>> call, Throwable t) {
        // A network failure ends the chain here, so the equipment data is not fetched and no
        // counts are refreshed.
        dialog.dismiss();
        Toast.makeText(ctx.getApplicationContext(), "Error Koneksi", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(Call<List<ClsFacheckNeedCheck>> call, Response<List<ClsFacheckNeedCheck>> response) {

        if (response.isSuccessful()) {
            List<ClsFacheckNeedCheck> items = response.body();
            // Existing rows are deleted only when the server returns at least one item; an empty
            // list keeps the previous need-check rows.
            if (items.size() > 0) {
                SugarRecord.executeQuery("DELETE FROM TBLTFACHECKNEEDCHECK");

                for (ClsFacheckNeedCheck i : items) {
                    tbl_t_facheck_needcheck x = new tbl_t_facheck_needcheck();
                    x.setDISTRICT(i.getDISTRICT());
                    x.setFLEET_NO(i.getFLEET_NO());
                    x.setTANGGAL(i.getTANGGAL());
                    x.setSHIFT(i.getSHIFT());
                    x.setEQUIP_NO(i.getEQUIP_NO());
                    x.setJAM_FATIGUE(i.getJAM_FATIGUE());
                    x.setNAMA(i.getNAMA());
                    x.setNRP(i.getNRP());
                    // Both the raw and the converted fatigue hour values are copied from the
                    // server item as they are.
                    x.setJAM_FATIGUE_CONV(i.getJAM_FATIGUE_CONV());
                    x.setKRITERIA_FATIGUE_DESC(i.getKRITERIA_FATIGUE_DESC());
                    x.save();
                }

            } else {
                Toast.makeText(ctx.getApplicationContext(), "No Data", Toast.LENGTH_LONG).show();
            }

        } else {
            Toast.makeText(ctx.getApplicationContext(), "Error API", Toast.LENGTH_LONG).show();
        }

        // The dialog closes before the next step starts. The chain goes on after an empty or
        // non-success response too, so the equipment request runs even when this step stored
        // nothing.
        dialog.dismiss();

        ProgressDialog dialog2 = new ProgressDialog(ctx);
        dialog2.setMessage("Getting Data Unit..");
        dialog2.setCancelable(false);
        dialog2.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog2.show();

        // The spinner is looked up after show() so that the view exists, then tinted with a fixed
        // color.
        ProgressBar p = dialog2.findViewById(android.R.id.progress);
        p.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"),
                PorterDuff.Mode.SRC_IN);

        // The new dialog is handed to EquipCallback, which dismisses it and then refreshes the
        // main screen's counts.
        Call<List<ClsFacheckEq>> listCall = ServiceFacheck.getClientFacheck().getListEquipAll(ctx.prefs.getString("token"));
        listCall.enqueue(new EquipCallback(ctx, dialog2));

    }

}
