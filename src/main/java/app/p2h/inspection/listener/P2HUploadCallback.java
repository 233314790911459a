/*
 * Retrofit callback for submitting an inspection, keyed by the activity's pidHeader. If the server
 * accepts the submission and no images are still pending, it deletes the local header and details.
 * Every other outcome marks the local header with IS_UPLOAD = 99 and SUBMIT = 1 and sends the user
 * to P2HSyncUpload under the "Pending Upload" title. When the server reports the unit ready to
 * depart, the OK button may go on to submit the route, which TransportMonitoringCallback then
 * handles.
 */
package app.p2h.inspection.listener;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.orm.SugarRecord;
import com.orm.query.Select;
import com.calnovik.general.jiep.p2h.activity.P2HInputDetail;
import com.calnovik.general.jiep.p2h.activity.P2HSyncUpload;
import com.calnovik.general.model.ResponseP2H;
import com.calnovik.onepama.R;
import com.calnovik.onepama.table.general.tbl_p2h_detail;
import com.calnovik.onepama.table.general.tbl_p2h_header;

import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class P2HUploadCallback implements Callback<ResponseP2H> {
    public final P2HInputDetail activity;

    public P2HUploadCallback(P2HInputDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ResponseP2H> call, Throwable t) {
        // A network failure keeps the inspection as a draft flagged for later upload before the
        // alert is shown.
        String query = "UPDATE TBLP2HHEADER SET IS_UPLOAD = 99, SUBMIT = 1 WHERE  PIDP2H = ?";
        SugarRecord.executeQuery(query, activity.pidHeader);
        try {
            ApiContainer.secondaryProgress.dismiss();
        }catch(Exception ignored){}
        ApiContainer.showAlertWithListener(activity, "Info", "Maaf ada kendala pada " +
                "sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut." +
                "\n. Data akan tersimpan di draft!",
                R.drawable.ic_info, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // OK opens the pending-upload screen and closes this one, so the user
                        // continues from there rather than resubmitting here.
                        Intent mIntent = new Intent(activity, P2HSyncUpload.class);
                        mIntent.putExtra("header", "Pending Upload");
                        activity.startActivity(mIntent);
                        activity.finish();
                    }
                });
    }

    @Override
    public void onResponse(Call<ResponseP2H> call, Response<ResponseP2H> response) {
        try {
            ApiContainer.secondaryProgress.dismiss();
        }catch(Exception ignored){}
        if (response.body() != null) {
            if (response.body().isStatus()) {
                // Counts detail rows of this inspection still flagged IS_UPLOADED = 99, which the
                // alert below treats as images not yet uploaded. Zero means nothing is pending.
                Select<tbl_p2h_detail> detailQueryBuilder =
                        new Select<>(tbl_p2h_detail.class);
                detailQueryBuilder.where("PIDP2H = ? AND IS_UPLOADED = ?",
                        new String[]{activity.pidHeader, "99"});
                int detailCounts = (int) detailQueryBuilder.count();
                if (detailCounts == 0) {
                    // Local copies are removed only at this point, after the server accepted the
                    // data and no image is pending.
                    SugarRecord.deleteAll(tbl_p2h_header.class, "PIDP2H = ?", activity.pidHeader);
                    SugarRecord.deleteAll(tbl_p2h_detail.class, "PIDP2H = ?", activity.pidHeader);
                    if (response.body().isSiapBerangkat()) {
                        ApiContainer.showAlertWithListener(activity, "Info",
                                response.body().getRemark(), R.drawable.ic_info, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // With a saved trayek_code the route is submitted next;
                                        // without one the screen simply closes.
                                        if(activity.prefs.contains("trayek_code")) {
                                            P2HInputDetail.submitTrayek(activity);
                                        }else{
                                            activity.finish();
                                        }
                                    }
                                });
                    } else {
                        // When the unit is not ready to depart, the server's remark is shown and
                        // the screen stays open.
                        ApiContainer.showOkAlert(activity, "Info",
                                response.body().getRemark(), R.drawable.ic_info);
                    }
                } else {
                    // Besides the draft flags, the server's ready verdict is written into SIAP as
                    // 1 or 0; for example, isSiapBerangkat true gives SIAP = 1.
                    String siap = response.body().isSiapBerangkat() ? "1" : "0",
                            query = "UPDATE TBLP2HHEADER SET IS_UPLOAD = 99, SUBMIT = 1, " +
                                    "SIAP = " + siap + " WHERE  PIDP2H = ?";
                    SugarRecord.executeQuery(query, activity.pidHeader);
                    ApiContainer.showAlertWithListener(activity, "Info", "Beberapa gambar belum terupload. Silahkan upload terlebih dahulu!"
                            , R.drawable.ic_info, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent mIntent = new Intent(activity, P2HSyncUpload.class);
                                    mIntent.putExtra("header", "Pending Upload");
                                    activity.startActivity(mIntent);
                                    activity.finish();
                                }
                            });
                }
            } else {
                // A false status gets the same draft handling as a failure, and the server's error
                // text is logged.
                String query = "UPDATE TBLP2HHEADER SET IS_UPLOAD = 99, SUBMIT = 1 WHERE  PIDP2H = ?";
                SugarRecord.executeQuery(query, activity.pidHeader);
                ApiContainer.showAlertWithListener(activity, "Info",
                        "Terjadi Kesalahan. Data akan tersimpan di draft!", R.drawable.ic_info, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent mIntent = new Intent(activity, P2HSyncUpload.class);
                                mIntent.putExtra("header", "Pending Upload");
                                activity.startActivity(mIntent);
                                activity.finish();
                            }
                        });
                Log.e("P2hDetail", response.body().getError());
            }
        }else{
            // A missing body is handled like a rejected submission.
            String query = "UPDATE TBLP2HHEADER SET IS_UPLOAD = 99, SUBMIT = 1 WHERE  PIDP2H = ?";
            SugarRecord.executeQuery(query, activity.pidHeader);
            ApiContainer.showAlertWithListener(activity, "Info",
                    "Terjadi Kesalahan. Data akan tersimpan di draft!", R.drawable.ic_info, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent mIntent = new Intent(activity, P2HSyncUpload.class);
                            mIntent.putExtra("header", "Pending Upload");
                            activity.startActivity(mIntent);
                            activity.finish();
                        }
                    });
            // there is no body to read an error from here
            Log.e("P2hDetail", "Empty response body");
        }
    }
}
