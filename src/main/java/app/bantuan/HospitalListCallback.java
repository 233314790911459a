/*
 * Handles the hospital lookup response for the detail input screen. Each returned entry becomes
 * one ListDialog item labelled with its upper-cased name and address joined by " - ". Picking an
 * item splits that label back into name and address and fills the activity's klinikEdit and
 * lokasiEdit fields. An empty list asks the user to type the data and re-enables klinikEdit once
 * the dialog is confirmed. A null body or a network failure shows an error dialog, and the
 * activity's progress dialog is dismissed first on every path.
 */
package app.bantuan;

import android.text.TextUtils;

import com.calnovik.hcnoi.activity.HcnoiInputDetailBantuanActivity;
import com.calnovik.hcnoi.model.ClsListRS;
import com.calnovik.onepama.R;
import com.calnovik.onepama.model.ClsItemGeneral;

import app.auth.account.ListDialog;
import app.caroline.listener.ItemClickListener;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HospitalListCallback implements Callback<List<ClsListRS>> {

    private final HcnoiInputDetailBantuanActivity activity;

    public HospitalListCallback(HcnoiInputDetailBantuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<List<ClsListRS>> call, Throwable t) {
        activity.progressDialogHelper.dismiss();
        ApiContainer.showTitledDialog(activity, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n");
    }

    @Override
    public void onResponse(Call<List<ClsListRS>> call, Response<List<ClsListRS>> response) {
        activity.progressDialogHelper.dismiss();
        List<ClsListRS> listRS;
        if(response.body() != null){
            // pendingItems is cleared for any non-null body, including an empty list, before the
            // new entries are handled.
            activity.pendingItems.clear();
            listRS = response.body();
            if (listRS.size() > 0) {
                ArrayList<ClsItemGeneral> items = new ArrayList<>();
                for (ClsListRS eachItem : listRS) {
                    ClsItemGeneral items_general = new ClsItemGeneral();
                    // Text and value carry the same label; for example, name "Alpha" and address
                    // "Main St" give "ALPHA - MAIN ST".
                    items_general.setText(eachItem.getNama_rs().toUpperCase() + " - " + eachItem.getAlamat_rs().toUpperCase());
                    items_general.setValue(eachItem.getNama_rs().toUpperCase() + " - " + eachItem.getAlamat_rs().toUpperCase());
                    items.add(items_general);
                }

                ListDialog dialog = new ListDialog(activity, items);
                dialog.selectListener = new ItemClickListener() {
                    @Override
                    public void onItemClick(ListDialog dialogView, ClsItemGeneral item) {
                        String value = item.getText();
                        if (!TextUtils.isEmpty(value)) {
                            // Splitting on the hyphen rebuilds the two parts: "ALPHA - MAIN ST"
                            // gives val[0] "ALPHA " and val[1] " MAIN ST", so the spaces around
                            // the separator stay in the fields.
                            String val[] = value.split("-");
                            String rsValue = val[0];
                            String alamatValue = val[1];
                            activity.klinikEdit.setText(rsValue);
                            activity.lokasiEdit.setText(alamatValue);
                        }
                        // The popup closes whether or not a label was filled in.
                        dialogView.popupWindow.dismiss();
                    }
                };
                dialog.show("Pilih Rumah Sakit", R.drawable.ic_my_location);
            } else {
                ApiContainer.showTitledDialogWithCallback(activity, "Info", "Data tidak ditemukan. Silahkan input manual !", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        // klinikEdit becomes editable only after the user confirms this dialog, so
                        // the user can type the hospital by hand.
                        activity.klinikEdit.setEnabled(true);
                    }
                });

            }
        }else {
            ApiContainer.showTitledDialog(activity, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n");
        }
    }
}
