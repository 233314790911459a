/*
 * Fills PengisianCAOActivity's form from a saved CAO record returned by the server. The record
 * supplies the finding date and time, the offender's details, the location, the observation and
 * the recommended sanction. It also decides whether the IR section is shown, loads two photos with
 * Picasso from the server's GetFoto endpoint, and keeps their file names in pathDugaan and
 * pathBukti. Both outcomes close the shared progress dialog first. A transport failure or an empty
 * body shows a generic alert; a false status changes nothing.
 */
package app.cysavia.callback;

import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;

import com.squareup.picasso.Picasso;
import app.callbacks.ServerConfig;
import app.util.ApiContainer;
import com.calnovik.general.jiep.fl_she.activity.PengisianCAOActivity;
import com.calnovik.general.model.ClsCAO;
import com.calnovik.general.model.ResponseData;
import com.calnovik.onepama.R;
import com.squareup.picasso.RequestCreator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PengisianCaoLoadCallback implements Callback<ResponseData> {
    public final PengisianCAOActivity activity;

    public PengisianCaoLoadCallback(PengisianCAOActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ResponseData> call, Throwable throwable) {
        try {
            ApiContainer.secondaryProgress.dismiss();
        } catch (Exception ignored) {

        }
        ApiContainer.showAlertPlain(activity, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n", R.drawable.ic_info);
    }

    @Override
    public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
        try {
            ApiContainer.secondaryProgress.dismiss();
        } catch (Exception ignored) {

        }
        // A missing body gets the same alert as a transport failure and returns before any record
        // field is read.
        if (response.body() == null) {
            ApiContainer.showAlertPlain(activity, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n", R.drawable.ic_info);
            return;
        }
        if (response.body().isStatus()) {
            ClsCAO cao = response.body().getCAO();
            // The server timestamp is reparsed with the first pattern and only its year-month-day
            // part is written to the date field.
            this.activity.edtTglTemuan.setText(ApiContainer.reformatDate("yyyy-MM-dd'T'hh:mm:ss", "yyyy-MM-dd", cao.getTEMUAN_TGL()));
            this.activity.edtJam.setText(cao.getTEMUAN_JAM());
            this.activity.edtNrp.setText(cao.getPELAKU_NRP());
            this.activity.edtNama.setText(cao.getPELAKU_NAMA());
            this.activity.edtDepartment.setText(cao.getPELAKU_DEPT());
            this.activity.edtPerusahaan.setText(cao.getPELAKU_PERUSAHAAN());
            this.activity.edtLokasi.setText(cao.getLOKASI());
            this.activity.edtPelanggaran.setText(cao.getKET_OBSERVASI());
            // The spinner's adapter must already hold String items, because the cast and the
            // equals-based getPosition lookup match the sanction code against those entries.
            this.activity.spinSanksi.setSelection(((ArrayAdapter<String>) this.activity.spinSanksi.getAdapter()).getPosition(cao.getREKOMENDASI_SANKSI_CODE()));
            // For "C&M" the IR section is hidden and the IR fields are neither filled nor changed.
            if (cao.getREKOMENDASI_SANKSI_CODE().equals("C&M")) {
                this.activity.layoutIR.setVisibility(View.GONE);
            } else {
                this.activity.layoutIR.setVisibility(View.VISIBLE);
                this.activity.edtSendIR.setText(cao.getIR_NRP());
                this.activity.edtNamaIR.setText(cao.getIR_NAMA());
                // Here the "gp" preference alone decides editability and locks both IR fields
                // together; mode is not checked.
                if (this.activity.prefs.getString("gp").equals("1")) {
                    this.activity.edtSendIR.setEnabled(false);
                    this.activity.edtNamaIR.setEnabled(false);
                } else {
                    this.activity.edtSendIR.setEnabled(true);
                    this.activity.edtNamaIR.setEnabled(true);
                }
            }
            // pathDugaan keeps the file name of the violation photo so it stays alongside the
            // image shown in imgPelanggaran.
            this.activity.pathDugaan = cao.getFOTO_BUKTI_DUGAAN_PELANGGARAN();
            // The URL is fileUrl followed by "CYSAVIA/GetFoto?foto=" and the stored file name. The
            // placeholder shows while loading, the error drawable shows if loading fails, and the
            // null callback means no completion notice.
            RequestCreator dugaanRequest = Picasso.with(this.activity)
                    .load(ServerConfig.fileUrl + "CYSAVIA/GetFoto?foto=" + cao.getFOTO_BUKTI_DUGAAN_PELANGGARAN());
            dugaanRequest.placeholder(com.calnovik.onepama.general.R.drawable.temp_ic_add_photo);
            dugaanRequest.error(com.calnovik.onepama.general.R.drawable.temp_progress);
            dugaanRequest.into(this.activity.imgPelanggaran, null);
            // A non-empty C&M proof photo wins; otherwise the ticket-letter photo goes into
            // imgSanksi. pathBukti always records whichever file name was loaded.
            if (!TextUtils.isEmpty(cao.getFOTO_BUKTI_CNM())) {
                RequestCreator buktiRequest = Picasso.with(this.activity)
                        .load(ServerConfig.fileUrl + "CYSAVIA/GetFoto?foto=" + cao.getFOTO_BUKTI_CNM());
                buktiRequest.placeholder(com.calnovik.onepama.general.R.drawable.temp_ic_add_photo);
                buktiRequest.error(com.calnovik.onepama.general.R.drawable.temp_progress);
                buktiRequest.into(this.activity.imgSanksi, null);
                this.activity.pathBukti = cao.getFOTO_BUKTI_CNM();
            } else {
                RequestCreator buktiRequest = Picasso.with(this.activity)
                        .load(ServerConfig.fileUrl + "CYSAVIA/GetFoto?foto=" + cao.getFOTO_SURAT_TILANG());
                buktiRequest.placeholder(com.calnovik.onepama.general.R.drawable.temp_ic_add_photo);
                buktiRequest.error(com.calnovik.onepama.general.R.drawable.temp_progress);
                buktiRequest.into(this.activity.imgSanksi, null);
                this.activity.pathBukti = cao.getFOTO_SURAT_TILANG();
            }
        }
    }
}
