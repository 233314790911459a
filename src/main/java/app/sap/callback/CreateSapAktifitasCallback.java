/*
 * Fills the activity-type spinner on the SAP creation screen from a server reply. Both callbacks
 * first close the activity's loading dialog. On a true status, the getAktifitas() text of each
 * returned tbl_sap_aktifitas row becomes a spinner item. A network failure, a null body, a false
 * status or an empty list each show an info dialog instead, and the spinner keeps whatever adapter
 * it had before.
 */
package app.sap.callback;

import android.widget.ArrayAdapter;

import com.calnovik.onepama.table.sap.tbl_sap_aktifitas;
import com.calnovik.sap.activity.CreateSAP;
import com.calnovik.sap.models.ResponseSAP;

import app.util.ApiContainer;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateSapAktifitasCallback implements Callback<ResponseSAP> {

    public final CreateSAP activity;

    public CreateSapAktifitasCallback(CreateSAP activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ResponseSAP> call, Throwable t) {
        // The loading overlay is closed before the message is built, so it is gone by the time the
        // info dialog appears.
        this.activity.loadingDialog.close();
        ApiContainer.showInfoDialog(activity,"Info","Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n. Silahkan coba lagi !");
    }

    @Override
    public void onResponse(Call<ResponseSAP> call, Response<ResponseSAP> response) {
        this.activity.loadingDialog.close();
        if (response.body() != null) {
            if (response.body().isStatus()) {
                // An empty list shows the not-found message rather than installing a spinner with
                // no choices.
                if (response.body().getListAktifitas().size()>0) {
                    ArrayList<String> listData = new ArrayList<>();
                    for (tbl_sap_aktifitas list : response.body().getListAktifitas()) {
                        listData.add(list.getAktifitas());
                    }
                    // Items keep the server's order, so spinner position n matches the nth row of
                    // the reply; only the text is kept, not the row objects.
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item, listData);
                    activity.aktifitasSpinner.setAdapter(adapter);
                } else {
                    ApiContainer.showInfoDialog(activity,"Info","Data jenis aktifitas tidak ditemukan !");
                }
            } else {
                ApiContainer.showInfoDialog(activity,"Info","Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n");
            }
        } else {
            ApiContainer.showInfoDialog(activity,"Info","Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n. Silahkan coba lagi !");
        }
    }

}
