/*
 * Retrofit callback for the equipment request, the last step of the chain that LoaderClickListener
 * starts through ExCallback and NeedCheckCallback. It replaces the local equipment table with the
 * server list.
 */
package app.facheck.callback;

import android.app.ProgressDialog;

import com.calnovik.facheck.activity.FacheckMain;
import com.calnovik.facheck.model.ClsFacheckEq;
import com.calnovik.onepama.table.facheck.tbl_t_facheck_eq;

import com.orm.SugarRecord;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EquipCallback implements Callback<List<ClsFacheckEq>> {

    public final FacheckMain main;
    public final ProgressDialog dialog;

    public EquipCallback(FacheckMain ctx, ProgressDialog dialog) {
        this.main = ctx;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Call<List<ClsFacheckEq>> call, Throwable t) {
        // On a network failure the chain ends here: the dialog closes, but refreshCounts is not
        // called.
        dialog.dismiss();
        main.showDialog("Problem Koneksi");
    }

    @Override
    public void onResponse(Call<List<ClsFacheckEq>> call, Response<List<ClsFacheckEq>> response) {

        if (response.isSuccessful()) {
            List<ClsFacheckEq> items = response.body();
            // The table is cleared only when the server returns at least one item. An empty list
            // keeps the rows from the last sync and shows the empty-data dialog.
            if (items.size() > 0) {
                SugarRecord.executeQuery("DELETE FROM TBLTFACHECKEQ");

                // Each server item becomes a new local row saved one at a time, so a failure
                // partway leaves a partly filled table.
                for (ClsFacheckEq i : items) {
                    tbl_t_facheck_eq x = new tbl_t_facheck_eq();
                    x.setDISTRICT(i.getDISTRICT());
                    x.setFLEET_NO(i.getFLEET_NO());
                    x.setLOCATION_DESC(i.getLOCATION_DESC());
                    x.setTANGGAL(i.getTANGGAL());
                    x.setSHIFT(i.getSHIFT());
                    x.setEQUIP_NO(i.getEQUIP_NO());
                    x.setJAM_FATIGUE(i.getJAM_FATIGUE());
                    x.setNAMA(i.getNAMA());
                    x.setNRP(i.getNRP());
                    x.setJAM_FATIGUE(i.getJAM_FATIGUE());
                    x.setKRITERIA_FATIGUE_DESC(i.getKRITERIA_FATIGUE_DESC());
                    x.setNRP_PELAKU(i.getNRP_PELAKU());
                    x.setNAMA_PEMBUAT(i.getNAMA_PEMBUAT());
                    x.setDATETIME_INPUT(i.getDATETIME_INPUT());

                    x.save();
                }

                main.showDialog("Success Sync Data");

            } else {
                main.dialogEmpty("Tidak Ada Data");
            }
        }

        // Runs for every response, including a non-success HTTP code, which shows no message of
        // its own before the counts are refreshed.
        dialog.dismiss();
        main.refreshCounts();
    }
}
