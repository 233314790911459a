/*
 * Retrofit callback that offers the units returned by the server as a pick list for the
 * VhmsMaintenance form. It first dismisses the activity's loading dialog, then turns each record
 * into an "EQUIP - EGI" item in a ListDialog. Picking an item splits that text back into parts and
 * fills the unit and EGI inputs. An empty list shows an info dialog whose confirm button enables
 * manual unit entry. A missing body or a failed call shows an error dialog.
 */
package app.torvalix.callback;

import android.text.TextUtils;

import com.calnovik.onepama.R;
import com.calnovik.onepama.indo.vhms.activity.VhmsMaintenance;
import com.calnovik.onepama.indo.vhms.model.ClsVhmsListUpload;
import com.calnovik.onepama.model.ClsItemGeneral;

import app.caroline.listener.ItemClickListener;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.auth.account.ListDialog;
import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UnitListCallback implements Callback<List<ClsVhmsListUpload>> {

    public final VhmsMaintenance activity;

    public UnitListCallback(VhmsMaintenance activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<List<ClsVhmsListUpload>> call, Throwable t) {
        activity.loadingDialog.dismiss();

        ApiContainer.showTitledDialog(activity, "Info", "Gagal terhubung ke server. Silahkan coba lagi !");
    }

    @Override
    public void onResponse(Call<List<ClsVhmsListUpload>> call, Response<List<ClsVhmsListUpload>> response) {
        // Dismissed before the body is inspected, so the dialog closes on every response.
        activity.loadingDialog.dismiss();

        // Retrofit gives no body for a non-2xx response, so that case also lands in the error
        // branch.
        if (response.body() != null) {
            // Emptied on every response that has a body, including an empty list.
            activity.pendingItems.clear();
            List<ClsVhmsListUpload> restItems = response.body();

            if (restItems.size() > 0) {
                ArrayList<ClsItemGeneral> vhmsList = new ArrayList<>();

                for (ClsVhmsListUpload item : restItems) {
                    ClsItemGeneral unit = new ClsItemGeneral();
                    // Text and value are the same upper-cased string, e.g. equip_no "dt12" and egi
                    // "egi3" give "DT12 - EGI3".
                    unit.setText(item.getEquip_no().toUpperCase() + " - " + item.getEgi().toUpperCase());
                    unit.setValue(item.getEquip_no().toUpperCase() + " - " + item.getEgi().toUpperCase());
                    vhmsList.add(unit);
                }

                ListDialog listDialog = new ListDialog(activity, vhmsList);
                listDialog.selectListener = new ItemClickListener() {
                    @Override
                    public void onItemClick(ListDialog dialog, ClsItemGeneral item) {
                        String unit = "";
                        String code = "";
                        String itemDescription = item.getText();

                        if (!TextUtils.isEmpty(itemDescription)) {
                            // Splits on the first " - ", so neither part keeps a space.
                            String[] fullCode = itemDescription.split(" - ", 2);
                            unit = fullCode[0];
                            code = fullCode[1];

                            activity.unitInput.setText(unit);
                            activity.egiInput.setText(code);
                        }

                        // The popup closes even when the selected text is empty and no input was
                        // filled.
                        dialog.popupWindow.dismiss();
                    }
                };

                listDialog.show("Pilih Unit", R.drawable.ic_my_location);
            }
            else {
                // The unit input is enabled only after the user confirms this dialog.
                ApiContainer.showTitledDialogWithCallback(activity, "Info", "Data tidak ditemukan. Silahkan input manual !", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialogInterface) {
                        activity.unitInput.setEnabled(true);
                    }
                });
            }
        }
        else {
            ApiContainer.showTitledDialog(activity, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n");
        }
    }
}
