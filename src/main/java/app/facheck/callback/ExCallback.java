/*
 * Retrofit callback for the loader request, the first step of the chain that LoaderClickListener
 * starts. It replaces the local loader table with the server list, stamping each row with the
 * local sync time. Whatever the response, it then opens a new progress dialog and requests the
 * need-check list, which NeedCheckCallback handles next.
 */
package app.facheck.callback;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.calnovik.facheck.activity.FacheckMain;
import com.calnovik.facheck.api.ServiceFacheck;
import com.calnovik.facheck.model.ClsFacheckEx;
import com.calnovik.facheck.model.ClsFacheckNeedCheck;
import com.calnovik.onepama.table.facheck.tbl_t_facheck_ex;

import com.orm.SugarRecord;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExCallback implements Callback<List<ClsFacheckEx>> {

    public final FacheckMain main;
    public final ProgressDialog dialog;

    public ExCallback(FacheckMain ctx, ProgressDialog dialog) {
        this.main = ctx;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Call<List<ClsFacheckEx>> call, Throwable t) {
        // A network failure ends the whole chain here, so the need-check and equipment data are
        // not fetched either.
        dialog.dismiss();
        Toast.makeText(main.getApplicationContext(), "Error Koneksi", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(Call<List<ClsFacheckEx>> call, Response<List<ClsFacheckEx>> response) {
        // The timestamp is computed once per response, so every row saved from one batch gets the
        // same LAST_SYNC value.
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String currentDate = dateFormatter.format(new Date());

        if (response.isSuccessful()) {
            List<ClsFacheckEx> items = response.body();
            // The old rows are deleted only when the new list is not empty. An empty result keeps
            // the previous loader data.
            if (items.size() > 0) {
                SugarRecord.executeQuery("DELETE FROM TBLTFACHECKEX");

                for (ClsFacheckEx i : items) {
                    tbl_t_facheck_ex x = new tbl_t_facheck_ex();
                    x.setDISTRICT(i.getDISTRICT());
                    x.setFLEET_NO(i.getFLEET_NO());
                    x.setLOCATION_DESC(i.getLOCATION_DESC());
                    x.setTANGGAL(i.getTANGGAL());
                    x.setSHIFT(i.getSHIFT());
                    x.setLAST_SYNC(currentDate);
                    x.setAKTUAL(i.getAKTUAL());
                    x.setPERCENTAGE(i.getPERCENTAGE());
                    x.setPLANNING(i.getPLANNING());
                    x.save();
                }

            } else {
                Toast.makeText(main.getApplicationContext(), "No Data", Toast.LENGTH_LONG).show();
            }

        } else {
            Toast.makeText(main.getApplicationContext(), "Error Service, Silahkan logout dan login ulang aplikasi", Toast.LENGTH_LONG).show();
        }

        // The first dialog closes before the second one opens. The chain goes on even after an
        // empty or non-success response.
        dialog.dismiss();

        ProgressDialog dialog2 = new ProgressDialog(main);
        dialog2.setMessage("Getting Data NeedCheck..");
        dialog2.setCancelable(false);
        dialog2.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog2.show();

        // The progress bar can only be found after show() has built the dialog's views; its
        // spinner is tinted with a fixed color.
        ProgressBar p = dialog2.findViewById(android.R.id.progress);
        p.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"),
                PorterDuff.Mode.SRC_IN);

        // The token is read from preferences again for this next request.
        Call<List<ClsFacheckNeedCheck>> listCall = ServiceFacheck.getClientFacheck().getListNeedCheck(main.prefs.getString("token"));
        listCall.enqueue(new NeedCheckCallback(main, dialog2));

    }
}
