/*
 * Handles the reply for one item of a sync upload chain, identified by its index. On success it
 * runs the local SQL statement built from its query and calls P2HSyncUpload.startUploadAt with
 * index + 1, so items go one at a time and each waits for the previous reply. Any failure stops
 * the chain, dismisses the progress dialog, shows an alert and reloads the screen's data.
 */
package app.p2h.inspection.listener;

import com.orm.SugarRecord;
import com.calnovik.general.jiep.p2h.activity.P2HSyncUpload;
import com.calnovik.general.model.ResponseP2H;
import com.calnovik.onepama.R;

import app.text.ViewUtils;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SyncUploadItemCallback implements Callback<ResponseP2H> {
    public final P2HSyncUpload upload;
    /**
     * Text from which the local statement is built; it runs only after this item's upload
     * succeeds.
     */
    public final String query;
    /**
     * Position of this item; the callback for index 2, for example, asks for item 3 next, and
     * where the chain ends is decided by startUploadAt.
     */
    public final int index;

    public SyncUploadItemCallback(P2HSyncUpload upload, String query, int index) {
        this.upload = upload;
        this.query = query;
        this.index = index;
    }

    @Override
    public void onResponse(Call<ResponseP2H> call, Response<ResponseP2H> response) {
        if (response.body() != null) {
            if (response.body().isStatus()) {
                SugarRecord.executeQuery(ViewUtils.appendTwo(ViewUtils.newBuilder(""), query, ""));
                // continue with the next item
                P2HSyncUpload.startUploadAt(upload, index + 1);
            } else {
                // A rejected item and a missing body share one retry message, distinct from the
                // generic system-error text used on transport failure.
                try {
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception exception) {

                }
                ApiContainer.showAlertPlain(upload, "Info", "Upload gagal. Silahkan coba kembali !", R.drawable.ic_info);
                P2HSyncUpload.reloadData(upload);
            }
        } else {
            try {
                ApiContainer.secondaryProgress.dismiss();
            } catch (Exception exception) {

            }
            ApiContainer.showAlertPlain(upload, "Info", "Upload gagal. Silahkan coba kembali !", R.drawable.ic_info);
            P2HSyncUpload.reloadData(upload);
        }

    }

    @Override
    public void onFailure(Call<ResponseP2H> call, Throwable t) {
        try {
            ApiContainer.secondaryProgress.dismiss();
        } catch (Exception exception) {

        }
        ApiContainer.showAlertPlain(upload, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n", R.drawable.ic_info);
        P2HSyncUpload.reloadData(upload);
    }
}
