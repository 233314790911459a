/*
 * Turns the server's operation list into a pick list on the ticket-creation screen. It answers the
 * request started by OperationCodeClickListener and dismisses the uploadDialog that the listener
 * showed. Non-empty data is shown as description/code items in a ListDialog, and a pick fills
 * operationcodetxt and operationcode. An empty list offers manual entry once the user confirms. A
 * null body, a false status or a network failure shows an error dialog and changes no field.
 */
package app.tsr.callback;

import com.calnovik.onepama.model.ClsItemGeneral;
import com.calnovik.onepama.tsrmobile.R;
import com.calnovik.tsrmobile.activity.TsrCreateActivity;
import com.calnovik.tsrmobile.helper.ClsResult;
import com.calnovik.tsrmobile.models.ClsOperation;

import app.auth.account.ListDialog;
import app.caroline.listener.ItemClickListener;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class OperationListCallback implements Callback<ClsResult> {

    public final TsrCreateActivity activity;
    public OperationListCallback(TsrCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsResult> call, Throwable t) {
        // This runs for network or parsing failures. The dialog must still be dismissed here, or
        // it would stay on screen.
        activity.uploadDialog.dismiss();
        ApiContainer.showTitledDialog(activity,"Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n" +
                " Atau silahkan coba lagi !");
    }

    @Override
    public void onResponse(Call<ClsResult> call, Response<ClsResult> response) {
        activity.uploadDialog.dismiss();
        // A null body means a non-2xx reply in Retrofit, so that case falls to the error branch at
        // the end.
        if(response.body() != null){
            if(response.body().getStatus()){
                List<ClsOperation> data = response.body().getOperation();
                // Only a list with at least one operation opens the picker. Zero rows lead to the
                // manual-entry dialog.
                if(data.size() > 0){
                    ArrayList<ClsItemGeneral> items = new ArrayList<>();
                    ClsItemGeneral item;
                    // Each operation maps to one item whose text is its description and whose
                    // value is its code. Five operations give five items, kept in server order.
                    for(ClsOperation c : data){
                        item = new ClsItemGeneral();
                        item.setText(c.getDescOperation());
                        item.setValue(c.getCodeOperation());
                        items.add(item);
                    }

                    ListDialog dialog = new ListDialog(activity, items);
                    // The selection writes the description to operationcodetxt and the code to
                    // operationcode, then closes the popup.
                    dialog.selectListener = new ItemClickListener() {
                        @Override
                        public void onItemClick(ListDialog dialog, ClsItemGeneral item) {
                            activity.operationcodetxt.setText(item.getText());
                            activity.operationcode = item.getValue();
                            dialog.popupWindow.dismiss();
                        }
                    };
                    dialog.show("Pilih Operation", R.drawable.ic_location_outline_duplicated);
                }else{
                    // operationcodetxt is enabled for typing only when the user confirms this
                    // dialog.
                    ApiContainer.showTitledDialogWithCallback(activity,"Info", "Data Operation tidak ditemukan. Silahkan input manual !", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            activity.operationcodetxt.setEnabled(true);
                        }
                    });
                }
            }else{
                // This handles a body with a false status flag, and its message ends slightly
                // differently from the null-body one.
                ApiContainer.showTitledDialog(activity,"Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n" +
                        " Atau silahkan coba lagi nanti !");
            }
        }else{
            ApiContainer.showTitledDialog(activity,"Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n" +
                    " Atau silahkan coba lagi !");
        }
    }

}
