/*
 * Validates and sends a leave form from LemonDetailActivity, choosing between two requests by
 * whether cutiDetailList already holds rows. With rows, it checks only the contact fields and
 * sends a ClsLemonDetail header through SendMultipleCuti. With none, it also checks the detail
 * inputs and sends the header plus one ClsCutiDetail, wrapped in a ClsCutiParam, through
 * SendSingleCuti. Both paths store a fresh non-cancellable spinner ProgressDialog in
 * activity.progressDialog for the reply callback to dismiss. Both pass the stored "token" string,
 * or an empty string when none is stored. A failed check shows a mandatory-fields message and
 * sends nothing.
 */
package app.lemon.history;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ProgressBar;

import com.calnovik.general.jiep.cuti_lemon.activity.LemonDetailActivity;
import com.calnovik.general.jiep.cuti_lemon.model.ClsCutiDetail;
import com.calnovik.general.jiep.cuti_lemon.model.ClsCutiParam;
import com.calnovik.general.jiep.cuti_lemon.model.ClsLemonDetail;

import app.data.remote.api.ApiClient;

public class LemonDetailSubmitListener implements View.OnClickListener {
    public final LemonDetailActivity activity;

    public LemonDetailSubmitListener(LemonDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A non-empty list selects the header-only send; for example, with one listed detail the
        // detail inputs are neither checked nor sent.
        if (activity.cutiDetailList.size() > 0) {
            if (LemonDetailActivity.isContactFilled(activity)) {
                // details already exist: only the form header is sent
                ClsLemonDetail detail = new ClsLemonDetail();
                detail.setNo_form(activity.noForm);
                detail.setKeperluan(activity.spinnerKeperluan.getSelectedItem().toString());
                detail.setKeterangan(activity.edtKeterangan.getText().toString());
                detail.setAlamat_cuti(activity.edtAlamat.getText().toString());
                detail.setNo_telp(activity.edtNotelp.getText().toString());
                detail.setNrp_secondary(activity.edtNrpSecondary.getText().toString());
                detail.setNama_secondary(activity.edtNamaSecondary.getText().toString());
                detail.setNrp_atasan(activity.edtNrpAtasan.getText().toString());
                detail.setNama_atasan(activity.edtnamaAtasan.getText().toString());
                detail.setCc_nrp_atasan(activity.edtNrpCCAtasan.getText().toString());
                detail.setCc_nama_atasan(activity.edtNamaCCAtasan.getText().toString());
                (activity.progressDialog = new ProgressDialog(activity)).setMessage("Sending your leave...");
                activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                // Not cancellable, so the back key cannot close it while the request is pending;
                // only the reply callback dismisses it.
                activity.progressDialog.setCancelable(false);
                // show runs before the tint below, because the dialog's progress view is looked up
                // by id and exists only once the dialog has been shown.
                activity.progressDialog.show();
                ((ProgressBar) activity.progressDialog.findViewById(android.R.id.progress)).getIndeterminateDrawable()
                        .setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
                // The call is queued asynchronously, so onClick returns at once and
                // LemonDetailSendCallback reports the outcome later.
                ApiClient.getService().SendMultipleCuti(activity.sharedPreferences.getString("token", ""), detail)
                        .enqueue(new LemonDetailSendCallback(activity));
            } else {
                activity.showDialogIfo("Please fill all mandatories field");
            }
        } else {
            // Both checks are computed up front, and the non-short-circuit & means isFormValid
            // runs even when the contact check has already failed.
            boolean contactValid = LemonDetailActivity.isContactFilled(activity);
            boolean formValid = activity.isFormValid();
            if (contactValid & formValid) {
                // no details yet: the header is sent together with the first detail
                ClsLemonDetail detail = new ClsLemonDetail();
                detail.setNo_form(activity.noForm);
                detail.setKeperluan(activity.spinnerKeperluan.getSelectedItem().toString());
                detail.setKeterangan(activity.edtKeterangan.getText().toString());
                detail.setAlamat_cuti(activity.edtAlamat.getText().toString());
                detail.setNo_telp(activity.edtNotelp.getText().toString());
                detail.setNrp_secondary(activity.edtNrpSecondary.getText().toString());
                detail.setNama_secondary(activity.edtNamaSecondary.getText().toString());
                detail.setNrp_atasan(activity.edtNrpAtasan.getText().toString());
                detail.setNama_atasan(activity.edtnamaAtasan.getText().toString());
                detail.setCc_nrp_atasan(activity.edtNrpCCAtasan.getText().toString());
                detail.setCc_nama_atasan(activity.edtNamaCCAtasan.getText().toString());
                // The detail is built from the per-day inputs, the same ones
                // LemonDetailResetCallback clears after a successful reply.
                boolean checked = activity.chkLuarKota.isChecked();
                ClsCutiDetail cutiDetail = new ClsCutiDetail();
                cutiDetail.setTanggal_awal(activity.edttglAwal.getText().toString());
                cutiDetail.setKategori(activity.spinnerKategori.getSelectedItem().toString());
                cutiDetail.setNo_form(activity.noForm);
                cutiDetail.setPelaksanaan(activity.spinnerPelaksanaan.getSelectedItem().toString());
                cutiDetail.setLuar_kota(checked);
                // Requires edtJmlhari to hold a decimal integer; for example, the text "3" becomes
                // 3 days.
                cutiDetail.setJml_hari(Integer.parseInt(activity.edtJmlhari.getText().toString()));
                cutiDetail.setKeterangan(activity.edtKeteranganDetail.getText().toString());
                cutiDetail.setAttachment(activity.edtAttachment.getText().toString());
                // The header and this one detail go into a single request body, so one call
                // creates both.
                ClsCutiParam param = new ClsCutiParam(detail, cutiDetail);
                (activity.progressDialog = new ProgressDialog(activity)).setMessage("Sending your leave...");
                activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                activity.progressDialog.setCancelable(false);
                activity.progressDialog.show();
                ((ProgressBar) activity.progressDialog.findViewById(android.R.id.progress)).getIndeterminateDrawable()
                        .setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
                // LemonDetailSendDismissCallback handles this reply; unlike the other path's
                // callback, it treats a null body as a failure.
                ApiClient.getService().SendSingleCuti(activity.sharedPreferences.getString("token", ""), param)
                        .enqueue(new LemonDetailSendDismissCallback(activity));
            } else {
                activity.showDialogIfo("Please fill all mandatories field");
            }
        }
    }
}
