/*
 * Retrofit callback that turns a sub-location lookup into a choice for the CreateSAP form. It
 * closes the loading dialog in every outcome. A non-empty list is shown in a ListDialog, and the
 * chosen entry is written into subLocationInput. An empty list tells the user to type the value,
 * and subLocationInput is enabled only after they acknowledge that message. A network failure, a
 * false status or a missing body only shows an error dialog.
 */
package app.sap.callback;

import com.calnovik.onepama.model.ClsItemGeneral;
import com.calnovik.onepama.sap.R;
import com.calnovik.sap.activity.CreateSAP;
import com.calnovik.sap.models.ResponseSAP;

import app.auth.account.ListDialog;
import app.caroline.listener.ItemClickListener;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubLocationCallback implements Callback<ResponseSAP> {

    private final CreateSAP sapActivity;

    public SubLocationCallback(CreateSAP sapActivity){
        this.sapActivity = sapActivity;
    }

    @Override
    public void onFailure(Call<ResponseSAP> call, Throwable t) {
        // Closed first so the error dialog is not shown beneath the loading dialog.
        sapActivity.loadingDialog.close();

        String message = "Maaf ada kendala pada sistem. Silahkan coba kembali nanti " +
                "atau hubungi IT untuk bantuan lebih lanjut.\n" +
                ". Silahkan coba lagi !";
        ApiContainer.showTitledDialog(sapActivity, "Info", message);
    }

    @Override
    public void onResponse(Call<ResponseSAP> call, Response<ResponseSAP> response) {
        sapActivity.loadingDialog.close();

        if (response.body() != null){
            if (response.body().isStatus()){
                List<String> subLocations = response.body().getSubLokasi();
                // A true status with an empty list is not treated as an error. The user is
                // switched to manual entry instead.
                if (subLocations.size() > 0){
                    ArrayList<ClsItemGeneral> locations = new ArrayList<>();

                    // Each entry uses the same string as both display text and value. For example,
                    // "Pit A" becomes an item with text "Pit A" and value "Pit A".
                    for (String loc : subLocations){
                        ClsItemGeneral item = new ClsItemGeneral();
                        item.setText(loc);
                        item.setValue(loc);

                        locations.add(item);
                    }

                    ListDialog listDialog = new ListDialog(sapActivity, locations);
                    // Only the text of the chosen item is copied into the form field. The popup is
                    // then closed from inside the listener.
                    listDialog.selectListener = new ItemClickListener() {
                        @Override
                        public void onItemClick(ListDialog dialog, ClsItemGeneral selectedItem) {
                            sapActivity.subLocationInput.setText(selectedItem.getText());
                            dialog.popupWindow.dismiss();
                        }
                    };
                    listDialog.show("Pilih Sub Lokasi", R.drawable.ic_location_outline);
                }
                else{
                    String message = "Data sub lokasi tidak ditemukan. Silahkan input manual !";
                    // Manual entry is enabled only when the user confirms the message. Closing the
                    // dialog some other way may leave the field disabled.
                    ApiContainer.showTitledDialogWithCallback(sapActivity, "Info", message, new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            sapActivity.subLocationInput.setEnabled(true);
                        }
                    });
                }
            }
            else{
                // A false status and a null response.body() show the same generic message, and no retry
                // is offered from here.
                String message = "Maaf ada kendala pada sistem. Silahkan coba kembali nanti " +
                        "atau hubungi IT untuk bantuan lebih lanjut.\n" +
                        ". Silahkan coba lagi nanti !";
                ApiContainer.showTitledDialog(sapActivity, "Info", message);
            }
        }
        else{
            String message = "Maaf ada kendala pada sistem. Silahkan coba kembali nanti " +
                    "atau hubungi IT untuk bantuan lebih lanjut.\n" +
                    ". Silahkan coba lagi !";
            ApiContainer.showTitledDialog(sapActivity, "Info", message);
        }
    }
}
