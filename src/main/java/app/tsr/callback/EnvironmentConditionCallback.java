/*
 * Turns the server's environment-condition list into a pick list on the ticket-creation screen.
 * Both callbacks first dismiss uploadDialog, which was shown while the request ran. A non-empty
 * list is shown as description/code items in a ListDialog, and a pick fills
 * environmentconditiontxt and environmentcondition. An empty list instead offers to unlock the
 * field for manual entry. A missing body, a false status flag or a network failure only shows an
 * error dialog.
 */
package app.tsr.callback;

import com.calnovik.onepama.model.ClsItemGeneral;
import com.calnovik.onepama.tsrmobile.R;
import com.calnovik.tsrmobile.activity.TsrCreateActivity;
import com.calnovik.tsrmobile.helper.ClsResult;
import com.calnovik.tsrmobile.models.ClsEnvironmentCondition;

import app.auth.account.ListDialog;
import app.caroline.listener.ItemClickListener;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class EnvironmentConditionCallback implements Callback<ClsResult> {

    public final TsrCreateActivity activity;
    public EnvironmentConditionCallback(TsrCreateActivity activity) {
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
        // Retrofit gives a null body for non-2xx replies, so this check is what sends server
        // errors to the generic message at the end.
        if(response.body() != null){
            if(response.body().getStatus()){
                List<ClsEnvironmentCondition> data = response.body().getEnvironmentCondition();
                // An empty list and a false status take different paths: only the empty list lets
                // the user type a value.
                if(data.size() > 0){
                    ArrayList<ClsItemGeneral> items = new ArrayList<>();
                    ClsItemGeneral item;
                    // The description becomes the visible text and the code becomes the stored
                    // value. A list of four conditions yields four items, in server order.
                    for(ClsEnvironmentCondition c : data){
                        item = new ClsItemGeneral();
                        item.setText(c.getDescEnviroCondition());
                        item.setValue(c.getCodeEnviroCondition());
                        items.add(item);
                    }

                    ListDialog dialog = new ListDialog(activity, items);
                    dialog.selectListener = new ItemClickListener() {
                        // The field shows the description, while environmentcondition holds the
                        // code of the item tapped. The popup is dismissed after both are set.
                        @Override
                        public void onItemClick(ListDialog dialog, ClsItemGeneral item) {
                            activity.environmentconditiontxt.setText(item.getText());
                            activity.environmentcondition = item.getValue();
                            dialog.popupWindow.dismiss();
                        }
                    };
                    dialog.show("Pilih Environment Condition", R.drawable.ic_location_outline_duplicated);
                }else{
                    // The field is enabled only when the user confirms the dialog, not when it is
                    // shown.
                    ApiContainer.showTitledDialogWithCallback(activity,"Info", "Data tidak ditemukan. Silahkan input manual !", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            activity.environmentconditiontxt.setEnabled(true);
                        }
                    });
                }
            }else{
                // This is the path for a body whose status flag is false. The message differs from
                // the null-body one only in its ending.
                ApiContainer.showTitledDialog(activity,"Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n" +
                        " Atau silahkan coba lagi nanti !");
            }
        }else{
            ApiContainer.showTitledDialog(activity,"Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n" +
                    " Atau silahkan coba lagi !");
        }
    }

}
