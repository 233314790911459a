/*
 * Retrofit callback that offers the units a user can choose on the CasMaintenance form. Each
 * returned record becomes a ClsItemGeneral whose text and value are "EQUIP_NO - EGI" in upper
 * case, shown in a ListDialog. Picking one splits the text back into the unit and EGI inputs. An
 * empty list asks for manual input and enables the unit input once the info dialog is confirmed. A
 * null body or network failure shows an info dialog instead, and the loading dialog is closed
 * first on every path.
 */
package app.cas.callback;

import android.text.TextUtils;

import com.calnovik.onepama.R;
import com.calnovik.onepama.indo.cas.activity.CasMaintenance;
import com.calnovik.onepama.indo.cas.model.ClsCasListUpload;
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

public class MaintenanceUnitCallback implements Callback<List<ClsCasListUpload>> {

    public final CasMaintenance maintenance;

    public MaintenanceUnitCallback(CasMaintenance maintenance) {
        this.maintenance = maintenance;
    }

    @Override
    public void onResponse(Call<List<ClsCasListUpload>> call, Response<List<ClsCasListUpload>> response) {
        maintenance.loadingDialog.close();
        if (response.body() != null) {
            // The activity's unitItems list is emptied; the items built below go into a local list
            // that is handed to the dialog.
            maintenance.unitItems.clear();
            List<ClsCasListUpload> dataList = response.body();
            if (dataList.size() > 0) {
                ArrayList<ClsItemGeneral> unitItems = new ArrayList<>();
                for (ClsCasListUpload model : dataList) {
                    ClsItemGeneral unit = new ClsItemGeneral();
                    // Upper-casing both parts and joining them with " - " sets the format the
                    // click handler parses, e.g. "ex01" and "egi-a" give "EX01 - EGI-A".
                    unit.setText(model.getEQUIP_NO().toUpperCase() + " - " + model.getEGI().toUpperCase());
                    unit.setValue(model.getEQUIP_NO().toUpperCase() + " - " + model.getEGI().toUpperCase());
                    unitItems.add(unit);
                }
                ListDialog unitDialog = new ListDialog(maintenance, unitItems);
                unitDialog.selectListener = new ItemClickListener() {
                    @Override
                    public void onItemClick(ListDialog dialog, ClsItemGeneral item) {
                        String unitEgi = item.getText();
                        if (!TextUtils.isEmpty(unitEgi)) {
                            // item text has the form "UNIT - EGI"
                            String[] strItem = unitEgi.split(" - ", 2);
                            String unit = strItem[0];
                            String egi = strItem[1];
                            maintenance.unitInput.setText(unit);
                            maintenance.egiInput.setText(egi);
                        }
                        // The popup is dismissed whether or not an item's text filled the inputs.
                        dialog.popupWindow.dismiss();
                    }
                };
                unitDialog.show("Pilih Unit", R.drawable.ic_my_location);
            } else
                ApiContainer.showTitledDialogWithCallback(maintenance, "Info", "Data tidak ditemukan. Silahkan input manual !", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        // The unit input stays disabled until the user confirms this dialog, so
                        // the user can type a unit only after reading the notice.
                        maintenance.unitInput.setEnabled(true);
                    }
                });
        } else {
            // Retrofit gives a null body for non-2xx responses, so HTTP errors also end here.
            ApiContainer.showTitledDialog(maintenance, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n");
        }
    }

    @Override
    public void onFailure(Call<List<ClsCasListUpload>> call, Throwable t) {
        maintenance.loadingDialog.close();
        ApiContainer.showTitledDialog(maintenance, "Info", "Gagal terhubung ke server. Silahkan coba lagi !");
    }

}
