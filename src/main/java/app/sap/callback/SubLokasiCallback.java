/*
 * Offers the sub-locations returned by the server as a picker for the atKeteranganLokasi field of
 * CreateSAPPerlambatan. After the loading dialog is dismissed, a true status turns each string
 * into a list item and opens a ListDialog whose selection is written into atKeteranganLokasi. An
 * empty list instead asks for manual input and enables the field once that dialog is confirmed.
 * The flow matches BawahanCallback, which works on the same activity and dismisses the same
 * loadingDialog.
 */
package app.sap.callback;

import com.calnovik.onepama.model.ClsItemGeneral;
import com.calnovik.onepama.sap.R;
import com.calnovik.sap.activity.CreateSAPPerlambatan;
import com.calnovik.sap.models.ResponseSAP;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.auth.account.ListDialog;
import app.caroline.listener.ItemClickListener;
import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubLokasiCallback implements Callback<ResponseSAP> {

    public final CreateSAPPerlambatan perlambatan;

    public SubLokasiCallback(CreateSAPPerlambatan perlambatan) {
        this.perlambatan = perlambatan;
    }

    @Override
    public void onFailure(Call<ResponseSAP> call, Throwable t) {
        // The loading dialog is dismissed before the message, so no outcome leaves it showing
        // behind the info dialog.
        perlambatan.loadingDialog.dismiss();
        ApiContainer.showTitledDialog(perlambatan, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n");
    }

    @Override
    public void onResponse(Call<ResponseSAP> call, Response<ResponseSAP> response) {
        perlambatan.loadingDialog.dismiss();
        // response.body() holds the parsed body. A null body, for example from a non-success HTTP
        // status or a body that could not be parsed, gets the same generic message as a false
        // status.
        if (response.body() != null) {
            if (response.body().isStatus()) {
                // getSubLokasi is read without a null check; a true status must carry a list, even
                // an empty one.
                List<String> list = response.body().getSubLokasi();
                if (list.size() > 0) {
                    final ArrayList<ClsItemGeneral> data = new ArrayList<>();
                    for (String s : list) {
                        ClsItemGeneral clsBawahan = new ClsItemGeneral();
                        // The raw server string is both text and value, so an entry such as Area 2
                        // is shown and stored unchanged, with no code prefix as in
                        // BawahanCallback.
                        clsBawahan.setText(s);
                        clsBawahan.setValue(s);
                        data.add(clsBawahan);
                    }
                    ListDialog listDialog = new ListDialog(perlambatan, data);
                    listDialog.selectListener = new ItemClickListener() {
                        @Override
                        public void onItemClick(ListDialog listDialog, ClsItemGeneral selectedItem) {
                            // Only getText is read on selection, so the value set above is not
                            // used here.
                            perlambatan.atKeteranganLokasi.setText(selectedItem.getText());
                            listDialog.popupWindow.dismiss();
                        }
                    };
                    listDialog.show("Pilih Sub Lokasi", R.drawable.ic_location_outline);
                }
                else {
                    ApiContainer.showTitledDialogWithCallback(perlambatan, "Info", "Data sub lokasi tidak ditemukan. Silahkan input manual !", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            // The field is enabled only from the confirm click; on a false status,
                            // a null body or a failure it keeps whatever enabled state it had.
                            perlambatan.atKeteranganLokasi.setEnabled(true);
                        }
                    });
                }
            } else {
                ApiContainer.showTitledDialog(perlambatan, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n");
            }
        } else {
            ApiContainer.showTitledDialog(perlambatan, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n");
        }
    }
}
