/*
 * Loads a leave form's header into LemonBatalCutiActivity's fields after dismissing the progress
 * dialog. On a 2xx reply it copies getTgl_form, getPilihan, getNrp and getNama into the text
 * views, and the four atasan values into the edit fields, all taken from the first ClsLemonDetail
 * in the list. A non-2xx reply shows nothing, and a transport failure shows the generic
 * system-error message.
 */
package app.lemon.history;

import android.app.ProgressDialog;

import com.calnovik.general.jiep.cuti_lemon.activity.LemonBatalCutiActivity;
import com.calnovik.general.jiep.cuti_lemon.model.ClsLemonDetail;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LemonDetailLoadCallback implements Callback<List<ClsLemonDetail>> {
    public final LemonBatalCutiActivity activity;
    public final ProgressDialog progressDialog;

    public LemonDetailLoadCallback(LemonBatalCutiActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<List<ClsLemonDetail>> call, Response<List<ClsLemonDetail>> response) {
        // The dialog is dismissed before the status check, so the spinner goes away whether or not
        // any field gets filled.
        progressDialog.dismiss();
        if (response.isSuccessful()) {
            List<ClsLemonDetail> lemonDetails = response.body();
            int size = lemonDetails.size();
            // Only element 0 is read: an empty list leaves every field as it was, and a list of
            // three uses the first item and skips the other two.
            if (size > 0) {
                ClsLemonDetail lemonDetail = lemonDetails.get(0);
                activity.txtTglForm.setText(lemonDetail.getTgl_form());
                activity.txtJenisCuti.setText(lemonDetail.getPilihan());
                activity.txtNRP.setText(lemonDetail.getNrp());
                activity.txtNama.setText(lemonDetail.getNama());
                activity.edtNrpAtasan.setText(lemonDetail.getNrp_atasan());
                activity.edtnamaAtasan.setText(lemonDetail.getNama_atasan());
                activity.edtNrpCCAtasan.setText(lemonDetail.getCc_nrp_atasan());
                activity.edtNamaCCAtasan.setText(lemonDetail.getCc_nama_atasan());
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsLemonDetail>> call, Throwable t) {
        progressDialog.dismiss();
        activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
