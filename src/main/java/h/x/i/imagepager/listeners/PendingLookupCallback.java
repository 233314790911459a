/*
 * Retrofit callback for the server lookup of one pending record, keyed by its server id. When the
 * response is successful and its status flag is true, it finds the local header with that server
 * id and deletes it by its local id. A transport failure or a rejected response closes the shared
 * progress dialog and shows an info alert. For a rejection that alert uses the server's remarks
 * when a body exists.
 */
package h.x.i.imagepager.listeners;

import com.calnovik.general.jiep.tsmi.activity.PendingUploadActivity;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.R;
import com.calnovik.onepama.table.general.tbl_t_header;

import app.util.ApiContainer;
import com.orm.SugarRecord;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PendingLookupCallback implements Callback<ReturnValue> {
    final public PendingUploadActivity activity;
    final public String id;

    public PendingLookupCallback(PendingUploadActivity activity, String id) {
        super();
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        try {
            // Dismiss errors are ignored, e.g. when secondaryProgress was never shown or is
            // already closed.
            ApiContainer.secondaryProgress.dismiss();
        } catch (Exception e) {}
        ApiContainer.showAlertPlain(activity, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n", R.drawable.ic_info);
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        if (response.isSuccessful() && response.body().isStatus()) {
            // Takes the first local header with this server id. get(0) throws if none is stored.
            tbl_t_header header = SugarRecord.find(tbl_t_header.class, "idtsmi = ?", id).get(0);
            activity.deleteLocalByLokal(header.id_tsmi_lokal);
        } else {
            try {
                ApiContainer.secondaryProgress.dismiss();
            } catch (Exception e) {}
            // A body that is present but has status false shows its remarks. A missing body, as
            // with an HTTP error, falls back to the generic message.
            ApiContainer.showAlertPlain(activity, "Info", response.body() != null ? response.body().getRemarks() : "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n", R.drawable.ic_info);
        }
    }
}
