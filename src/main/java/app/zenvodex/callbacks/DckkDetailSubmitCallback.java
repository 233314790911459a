/*
 * Handles the server reply to submitting a P2H header from DckkInputDetail; detail.pidHeader
 * identifies every row it touches. A network failure, an empty body or a false status flags the
 * header row IS_UPLOAD = 99 and SUBMIT = 1, then sends the user to DckkSyncUpload's "Pending
 * Upload" list. On a true status, local rows are deleted only if no detail row for the header
 * still has IS_UPLOADED "99". Otherwise the header is flagged for retry together with the server's
 * SIAP value. Both callbacks dismiss the shared ApiContainer.progressDialog.
 */
package app.zenvodex.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.calnovik.onepama.R;
import com.calnovik.onepama.brcb.dckk.activity.DckkHmInput;
import com.calnovik.onepama.brcb.dckk.activity.DckkInputDetail;
import com.calnovik.onepama.brcb.dckk.activity.DckkSyncUpload;
import com.calnovik.onepama.brcb.dckk.model.GetResponData;
import com.calnovik.onepama.table.belnetra.tbl_dckk_detail;
import com.calnovik.onepama.table.belnetra.tbl_input_p2h;

import app.util.ApiContainer;

import com.orm.SugarRecord;
import com.orm.query.Select;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DckkDetailSubmitCallback implements Callback<GetResponData> {
    /**
     * The submitting activity: it supplies pidHeader and unit, hosts every dialog and is finished
     * on each exit path except a failed AlertDialog build.
     */
    public final DckkInputDetail detail;

    public DckkDetailSubmitCallback(DckkInputDetail inputDetail) {
        this.detail = inputDetail;
    }

    @Override
    public void onFailure(Call<GetResponData> call, Throwable t) {
        // Flags the header as not uploaded but submitted, the state the pending-upload screen
        // opened below works from; the null-body branch of onResponse writes the same values.
        SugarRecord.executeQuery("UPDATE TBLINPUTP2H SET IS_UPLOAD = 99, SUBMIT = 1 WHERE  PIDP2H = ?", this.detail.pidHeader);
        // The static dialog may be null or already dismissed, so any exception from dismiss is
        // ignored.
        try { ApiContainer.progressDialog.dismiss(); } catch (Exception ignored) { }

        DckkInputDetail.showAlertDialog(this.detail, "Info",
                "Gagal terhubung ke server. Data akan tersimpan di draft!", R.drawable.ic_info, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(detail, DckkSyncUpload.class);
                        intent.putExtra("header", "Pending Upload");
                        detail.startActivity(intent);
                        detail.finish();
                    }
                });
    }

    @Override
    public void onResponse(Call<GetResponData> call, Response<GetResponData> response) {
        try { ApiContainer.progressDialog.dismiss(); } catch (Exception ignored) { }

        // An empty body (e.g. an HTTP error status) is handled like a false status below.
        if (response.body() != null && response.body().isStatus()) {
            Log.d("header isStatus", "isStatus"+ response.body().isStatus());
            Select<tbl_dckk_detail> queryBuilder = new Select<>(tbl_dckk_detail.class);
            // Counts detail rows of this header still marked "99", which this code treats as
            // images that failed to upload.
            queryBuilder.where("PIDP2H = ? AND IS_UPLOADED = ?", new String[]{this.detail.pidHeader, "99"});
            int countImageFailed = (int) queryBuilder.count();
            Log.d("header conutImageFailed", "conutImageFailed"+ countImageFailed);
            // Only with zero such rows is the submission complete, so both the header and its
            // detail rows are removed from local storage; with one or more, nothing is deleted.
            if (countImageFailed == 0) {
                SugarRecord.deleteAll(tbl_input_p2h.class, "PIDP2H = ?", this.detail.pidHeader);
                SugarRecord.deleteAll(tbl_dckk_detail.class, "PIDP2H = ?", this.detail.pidHeader);

                // The server's ready flag picks the next screen: true opens DckkHmInput with the
                // header id and unit, false shows the server remark and closes this screen through
                // FinishActivityListener.
                if(response.body().isSiapBerangkat()) {
                    Log.d("header isSiapBerangkat", "isSiapBerangkat"+ response.body().isSiapBerangkat());
                    // The remark from the server is shown first, followed by the fixed prompt to
                    // continue with HM input.
                    DckkInputDetail.showAlertDialog(this.detail, "Info", response.body().getRemark() + " " + "Lanjut input HM anda !", R.drawable.ic_info, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(detail, DckkHmInput.class);
                            intent.putExtra("pid_p2h", detail.pidHeader);
                            intent.putExtra("unit", detail.unit);
                            detail.finish();
                            detail.startActivity(intent);
                        }
                    });
                }else {
                    // Any exception while building or showing this dialog is swallowed, so no
                    // message appears and the activity is not finished.
                    try {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this.detail, R.style.ProgressDialog);
                        builder.setTitle("Info");
                        builder.setIcon(R.drawable.ic_info);
                        builder.setCancelable(false);
                        builder.setMessage(response.body().getRemark());
                        builder.setPositiveButton("OK", new FinishActivityListener(this.detail));
                        builder.show();
                    } catch (Exception ignored) { }
                }
            } else {
                // The server's boolean becomes "1" or "0" and is concatenated into the SQL, so the
                // header keeps the SIAP value while it waits in the pending list; for example,
                // isSiapBerangkat true gives SIAP = 1.
                String siapBerangkat = "0";
                if(response.body().isSiapBerangkat()) {
                    siapBerangkat = "1";
                }
                Log.d("header siapBerangkat", "siapBerangkat"+ siapBerangkat);
                SugarRecord.executeQuery("UPDATE TBLINPUTP2H SET IS_UPLOAD = 99, SUBMIT = 1, SIAP = " + siapBerangkat + " WHERE  PIDP2H = ?", this.detail.pidHeader);
                DckkInputDetail.showAlertDialog(this.detail, "Info",
                        "Beberapa gambar belum terupload. Silahkan upload terlebih dahulu!", R.drawable.ic_info, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(detail, DckkSyncUpload.class);
                                intent.putExtra("header", "Pending Upload");
                                detail.startActivity(intent);
                                detail.finish();
                            }
                        });
            }
        } else {
            // A missing body or false status is treated like a network failure: same flags, and
            // the same redirect to the pending list.
            SugarRecord.executeQuery("UPDATE TBLINPUTP2H SET IS_UPLOAD = 99, SUBMIT = 1 WHERE  PIDP2H = ?", this.detail.pidHeader);
            DckkInputDetail.showAlertDialog(this.detail, "Info",
                    "Terjadi Kesalahan. Data akan tersimpan di draft!", R.drawable.ic_info, new DialogInterface.OnClickListener() {
                        @Override 
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(detail, DckkSyncUpload.class);
                            intent.putExtra("header", "Pending Upload");
                            detail.startActivity(intent);
                            detail.finish();
                        }
                    });
        }
    }
}
