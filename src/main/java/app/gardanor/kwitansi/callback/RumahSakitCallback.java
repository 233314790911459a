/*
 * Handles a hospital search for InputKwitansi and always dismisses the loading dialog first. A
 * non-empty list opens a ListDialog of uppercase "NAME - ADDRESS" entries, and picking one fills
 * klinikEdit and lokasiEdit. An empty list asks for manual input and enables klinikEdit. A null
 * body shows a system-problem dialog. A network failure shows a connection message.
 */
package app.gardanor.kwitansi.callback;

import android.text.TextUtils;

import app.auth.account.ListDialog;
import app.caroline.listener.ItemClickListener;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import com.calnovik.onepama.R;
import com.calnovik.onepama.brcb.gardanor.activity.InputKwitansi;
import com.calnovik.onepama.brcb.gardanor.model.ClsGetListRS;
import com.calnovik.onepama.model.ClsItemGeneral;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RumahSakitCallback implements Callback<List<ClsGetListRS>> {

    public final InputKwitansi activity;

    public RumahSakitCallback(InputKwitansi activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<List<ClsGetListRS>> call, Throwable t) {
        activity.loadingDialog.dismiss();
        // The loading dialog is dismissed before the message, so only the message stays on screen.
        ApiContainer.showTitledDialog(activity, "Info", "Gagal terhubung ke server. Silahkan coba lagi !");
    }

    @Override
    public void onResponse(Call<List<ClsGetListRS>> call, Response<List<ClsGetListRS>> response) {
        activity.loadingDialog.dismiss();
        // Retrofit gives a null body for unsuccessful HTTP responses, so HTTP errors also end in
        // the system-problem dialog below.
        if (response.body() != null) {
            // This list is cleared whenever a body arrives, even an empty one; this callback never
            // adds to it.
            activity.jenisBantuanList.clear();
            final List<ClsGetListRS> results = response.body();
            if (results.size() > 0) {

                final ArrayList<ClsItemGeneral> items = new ArrayList<>();
                for (ClsGetListRS result : results) {
                    ClsItemGeneral item = new ClsItemGeneral();
                    // Text and value are built the same way. For example, name "rs sehat" and
                    // address "jl a" give "RS SEHAT - JL A".
                    item.setText(result.getNama_rs().toUpperCase() +" - "+result.getAlamat_rs().toUpperCase());
                    item.setValue(result.getNama_rs().toUpperCase() +" - "+result.getAlamat_rs().toUpperCase());
                    items.add(item);
                }

                final ListDialog selectDialog = new ListDialog(activity, items);
                selectDialog.selectListener = new ItemClickListener() {
                    @Override
                    public void onItemClick(ListDialog dialog, ClsItemGeneral selectedItem) {
                        String result = selectedItem.getText();
                        if (!TextUtils.isEmpty(result)) {
                            // The chosen entry is matched back to its hospital record, so hyphens in
                            // the name or address do not change the clinic and location fields. If no
                            // record matches, the text is split once on the " - " separator.
                            int index = items.indexOf(selectedItem);
                            // From this point, items names the two-element array; the indexOf call
                            // above still uses the outer list. With the split fallback, "ABC - JL
                            // X - 5" gives ["ABC", "JL X - 5"], because the limit of 2 keeps later
                            // separators in the location.
                            String[] items = index >= 0
                                    ? new String[]{results.get(index).getNama_rs().toUpperCase(), results.get(index).getAlamat_rs().toUpperCase()}
                                    : result.split(" - ", 2);
                            String klinik = items[0];
                            String lokasi = items[1];
                            activity.klinikEdit.setText(klinik);
                            activity.lokasiEdit.setText(lokasi);
                        }
                        // The popup is dismissed whether or not the chosen text was empty.
                        dialog.popupWindow.dismiss();
                    }
                };
                selectDialog.show("Pilih Rumah Sakit", R.drawable.ic_my_location);
            } else {
                ApiContainer.showTitledDialogWithCallback(activity, "Info", "Data tidak ditemukan. Silahkan input manual !", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog confirmDialog) {
                        confirmDialog.dismissWithAnimation();
                        // Only the clinic field is enabled for manual input; the location field is
                        // left as it was.
                        activity.klinikEdit.setEnabled(true);
                    }
                });
            }
        } else {
            ApiContainer.showTitledDialog(activity, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n");
        }

    }
}
