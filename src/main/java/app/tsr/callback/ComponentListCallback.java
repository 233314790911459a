/*
 * Turns the server's component list into a pick list on the ticket-creation screen. The request
 * runs while uploadDialog is shown, so both callbacks dismiss that dialog first. A non-empty list
 * is mapped to text/value items and shown in a ListDialog. Picking an item fills componentcodetxt
 * and componentcode. An empty list offers manual entry instead. A null body, a false status or a
 * network failure only shows an error dialog and leaves the fields as they were.
 */
package app.tsr.callback;

import com.calnovik.onepama.model.ClsItemGeneral;
import com.calnovik.onepama.tsrmobile.R;
import com.calnovik.tsrmobile.activity.TsrCreateActivity;
import com.calnovik.tsrmobile.helper.ClsResult;
import com.calnovik.tsrmobile.models.ClsComponent;

import app.auth.account.ListDialog;
import app.caroline.listener.ItemClickListener;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class ComponentListCallback implements Callback<ClsResult> {

    public final TsrCreateActivity activity;
    public ComponentListCallback(TsrCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsResult> call, Throwable t) {
        activity.uploadDialog.dismiss();
        ApiContainer.showTitledDialog(activity,"Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n" +
                " Atau silahkan coba lagi !");
    }

    @Override
    public void onResponse(Call<ClsResult> call, Response<ClsResult> response) {
        activity.uploadDialog.dismiss();
        // This is checked before getStatus() because Retrofit leaves body() null on unsuccessful
        // HTTP replies. The else branch therefore also covers server errors.
        if(response.body() != null){
            // A false status means the server replied but reported an error. Its message differs
            // from the null-body message only in the closing words.
            if(response.body().getStatus()){
                List<ClsComponent> data = response.body().getComponent();
                if(data.size() > 0){
                    // Each component becomes one item: the list shows the description and keeps
                    // the code as the value. Three components give three items, in the order the
                    // server sent them.
                    ArrayList<ClsItemGeneral> items = new ArrayList<>();
                    ClsItemGeneral item;
                    for(ClsComponent c : data){
                        item = new ClsItemGeneral();
                        item.setText(c.getDescComponent());
                        item.setValue(c.getCodeComponent());
                        items.add(item);
                    }

                    ListDialog dialog = new ListDialog(activity, items);
                    dialog.selectListener = new ItemClickListener() {
                        @Override
                        public void onItemClick(ListDialog dialog, ClsItemGeneral item) {
                            // The field shows the description, while componentcode keeps
                            // the code. ComponentSectionClickListener reads that code.
                            activity.componentcodetxt.setText(item.getText());
                            activity.componentcode = item.getValue();
                            dialog.popupWindow.dismiss();
                        }
                    };
                    // The title and icon are fixed. Nothing is chosen until the user taps an item,
                    // and the listener above then closes the popup.
                    dialog.show("Pilih Component", R.drawable.ic_location_outline_duplicated);
                }else{
                    // With no components, the field is unlocked for typing only after the user
                    // confirms this dialog, through its click listener.
                    ApiContainer.showTitledDialogWithCallback(activity,"Info", "Data Component tidak ditemukan. Silahkan input manual !", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            activity.componentcodetxt.setEnabled(true);
                        }
                    });
                }
            }else{
                ApiContainer.showTitledDialog(activity,"Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n" +
                        " Atau silahkan coba lagi nanti !");
            }
        }else{
            ApiContainer.showTitledDialog(activity,"Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n" +
                    " Atau silahkan coba lagi !");
        }
    }

}
