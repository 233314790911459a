/*
 * Handles a unit lookup for RgdErrorHistory. It first closes the progress dialog, then chooses
 * among four outcomes. A non-empty list opens a ListDialog of "EQUIP - EGI" entries; picking one
 * writes the unit part into the activity's search field. An empty list shows an info dialog that
 * re-enables the search field for manual entry. A null body and a network failure each show their
 * own message dialog.
 */
package h.x.w.l1.rgd.callback;

import android.text.TextUtils;

import com.calnovik.onepama.R;
import com.calnovik.onepama.indo.rgd.activity.RgdErrorHistory;
import com.calnovik.onepama.indo.vhms.model.ClsVhmsListUpload;
import com.calnovik.onepama.model.ClsItemGeneral;

import app.auth.account.ListDialog;
import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ErrorHistoryCallback implements Callback<List<ClsVhmsListUpload>> {

    public final RgdErrorHistory activity;

    public ErrorHistoryCallback(RgdErrorHistory activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<List<ClsVhmsListUpload>> call, Throwable throwable) {
        // The progress dialog is dismissed on failure and on response, so it never stays open once
        // the request ends.
        activity.progressDialog.dismiss();
        ApiContainer.showTitledDialog(activity, "Info", "Gagal terhubung ke server. Silahkan coba lagi !");
    }

    @Override
    public void onResponse(Call<List<ClsVhmsListUpload>> call, Response<List<ClsVhmsListUpload>> response) {
        activity.progressDialog.dismiss();
        // Only the body is checked here; a non-2xx response has a null body and lands in the
        // system-error dialog.
        if (response.body() != null) {
            activity.unitNames.clear();
            List<ClsVhmsListUpload> breakdowns = response.body();
            if (breakdowns.size() > 0) {
                ArrayList<ClsItemGeneral> itemGeneralsList = new ArrayList<>();
                for (ClsVhmsListUpload unit : breakdowns) {
                    ClsItemGeneral itemGeneral = new ClsItemGeneral();
                    // The entry text is the uppercased equipment number and EGI joined by " - ",
                    // so "hd01" and "x7" give "HD01 - X7"; a null in either field throws here and
                    // is not caught.
                    itemGeneral.setText(unit.getEquip_no().toUpperCase() + " - " + unit.getEgi().toUpperCase());
                    itemGeneral.setValue(unit.getEquip_no().toUpperCase() + " - " + unit.getEgi().toUpperCase());
                    itemGeneralsList.add(itemGeneral);
                }
                ListDialog listDialog = new ListDialog(activity, itemGeneralsList);
                listDialog.selectListener = (window, selectedItem) -> {
                    String message = selectedItem.getText();
                    if (!TextUtils.isEmpty(message)) {
                        // Splitting on "-" keeps the spaces, so "HD01 - X7" gives data[0] "HD01 "
                        // with a trailing space, and that text goes into the search field; an
                        // equipment number that itself contains "-" is cut at its first hyphen.
                        String[] data = message.split("-");
                        String selectedUnitName = data[0];
                        String selectedUnitEgi = data[1];
                        activity.searchEdit.setText(selectedUnitName);
                    }
                    // The popup closes whether or not the selected text was empty.
                    window.popupWindow.dismiss();
                };
                listDialog.show("Pilih Unit", R.drawable.ic_my_location);
            } else {
                ApiContainer.showTitledDialogWithCallback(activity, "Info", "Data tidak ditemukan. Silahkan input manual !", dialog -> {
                    // Re-enabling the search field here is what lets the user type a unit by hand
                    // when the lookup found nothing.
                    activity.searchEdit.setEnabled(true);
                });
            }
        } else {
            ApiContainer.showTitledDialog(activity, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n");
        }
    }

}
