/*
 * Turns the subordinates returned by the server into a picker for the PIC field of
 * CreateSAPPerlambatan. onResponse dismisses the loading dialog, builds one list item per
 * subordinate and opens a ListDialog whose selection is written into etPicNrp. An empty list
 * instead asks for manual input and enables etPicNrp once that dialog is confirmed. A false
 * status, a null body or a network failure only shows a message and leaves the field's enabled
 * state as it was.
 */
package app.sap.callback;

import com.calnovik.onepama.model.ClsItemGeneral;
import com.calnovik.onepama.sap.R;
import com.calnovik.sap.activity.CreateSAPPerlambatan;
import com.calnovik.sap.models.ClsGeneralSAP;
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

public class BawahanCallback implements Callback<ResponseSAP> {

    public final CreateSAPPerlambatan perlambatan;

    public BawahanCallback(CreateSAPPerlambatan perlambatan) {
        this.perlambatan = perlambatan;
    }

    @Override
    public void onFailure(Call<ResponseSAP> call, Throwable t) {
        perlambatan.loadingDialog.dismiss();
        ApiContainer.showTitledDialog(perlambatan, "Info", "Gagal terhubung ke server. Silahkan coba lagi !");
    }

    @Override
    public void onResponse(Call<ResponseSAP> call, Response<ResponseSAP> response) {
        perlambatan.loadingDialog.dismiss();
        if (response.body() != null) {
            if (response.body().isStatus()) {
                // getListBawahan is used without a null check, so a true status must carry a list,
                // even an empty one.
                List<ClsGeneralSAP.ClsBawahan> bawahanList = response.body().getListBawahan();
                if (bawahanList.size() > 0) {
                    final ArrayList<ClsItemGeneral> data = new ArrayList<>();
                    for (ClsGeneralSAP.ClsBawahan bawahan : bawahanList) {
                        ClsItemGeneral clsBawahan = new ClsItemGeneral();
                        // Text and value are both "nrp - nama". For example, NRP 123 with name
                        // Budi gives "123 - Budi", and etPicNrp receives that whole string, not
                        // the NRP alone.
                        clsBawahan.setText(bawahan.getNrp() + " - " + bawahan.getNama());
                        clsBawahan.setValue(bawahan.getNrp() + " - " + bawahan.getNama());
                        data.add(clsBawahan);
                    }

                    ListDialog listDialog = new ListDialog(perlambatan, data);
                    listDialog.selectListener = new ItemClickListener() {
                        @Override
                        public void onItemClick(ListDialog listDialog, ClsItemGeneral selectedItem) {
                            // Only getText is read on selection, so the value set above is not
                            // used here.
                            perlambatan.etPicNrp.setText(selectedItem.getText());
                            // The listener closes the popup itself after writing the choice, so
                            // picking an item also dismisses the list.
                            listDialog.popupWindow.dismiss();
                        }
                    };
                    listDialog.show("Pilih PIC", R.drawable.ic_person_outline);
                }
                else {
                    ApiContainer.showTitledDialogWithCallback(perlambatan, "Info", "Data tidak ditemukan. Silahkan input manual !", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            // etPicNrp is enabled only after the user confirms the dialog, which
                            // lets them type a PIC that the server did not supply.
                            perlambatan.etPicNrp.setEnabled(true);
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
