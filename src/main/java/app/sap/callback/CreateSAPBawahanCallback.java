/*
 * Receives the subordinate list from the server and lets the user pick a person in charge for a
 * new ticket. Each entry is shown as the NRP and name joined by a dash, and picking one writes
 * that text into the creation screen's PIC field. An empty list unlocks the field for manual
 * typing instead. A false status, a missing body or a network failure each show an error dialog,
 * and the progress dialog is dismissed first on every path.
 */
package app.sap.callback;

import com.calnovik.onepama.model.ClsItemGeneral;
import com.calnovik.onepama.sap.R;
import com.calnovik.sap.activity.CreateSAP;
import com.calnovik.sap.models.ClsGeneralSAP;
import com.calnovik.sap.models.ResponseSAP;

import app.auth.account.ListDialog;
import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateSAPBawahanCallback implements Callback<ResponseSAP> {

    public final CreateSAP sap;

    public CreateSAPBawahanCallback(CreateSAP sap) {
        this.sap = sap;
    }

    @Override
    public void onResponse(Call<ResponseSAP> call, Response<ResponseSAP> response) {
        sap.progressDialog.dismiss();
        if (response.body() != null) {
            if (response.body().isStatus()) {
                List<ClsGeneralSAP.ClsBawahan> listBawahan = response.body().getListBawahan();
                if (listBawahan.size() > 0) {
                    ArrayList<ClsItemGeneral> items = new ArrayList<>();
                    for (ClsGeneralSAP.ClsBawahan item : listBawahan) {
                        ClsItemGeneral general = new ClsItemGeneral();
                        // Text and value hold the same string: NRP 0012 with a name N gives "0012
                        // - N". Only the text is read back when an entry is picked.
                        general.setText(item.getNrp() + " - " + item.getNama());
                        general.setValue(item.getNrp() + " - " + item.getNama());
                        items.add(general);
                    }
                    ListDialog dialogStatusChange = new ListDialog(sap, items);
                    // Selecting an entry copies its text into etPic and then closes the popup
                    // through the list dialog passed to the handler.
                    dialogStatusChange.selectListener = (listDialog, item1) -> {
                        sap.etPic.setText(item1.getText());
                        listDialog.popupWindow.dismiss();
                    };
                    dialogStatusChange.show("Pilih PIC", R.drawable.ic_person_outline);
                } else {
                    // etPic is enabled only when this dialog's callback runs, so manual input
                    // becomes possible after the notice.
                    ApiContainer.showTitledDialogWithCallback(sap, "Info", "Data tidak ditemukan. Silahkan input manual !", dialog -> sap.etPic.setEnabled(true));
                }

            } else {
                ApiContainer.showTitledDialog(sap, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n Silahkan coba lagi nanti !");
            }
        } else {
            ApiContainer.showTitledDialog(sap, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n Silahkan coba lagi !");
        }
    }

    @Override
    public void onFailure(Call<ResponseSAP> call, Throwable t) {
        sap.progressDialog.dismiss();
        ApiContainer.showTitledDialog(sap, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n Silahkan coba lagi !");
    }
}
