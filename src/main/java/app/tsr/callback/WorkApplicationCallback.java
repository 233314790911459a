package app.tsr.callback;

import com.calnovik.onepama.model.ClsItemGeneral;
import com.calnovik.onepama.tsrmobile.R;
import com.calnovik.tsrmobile.activity.TsrCreateActivity;
import com.calnovik.tsrmobile.helper.ClsResult;
import com.calnovik.tsrmobile.models.ClsWorkApplication;

import app.auth.account.ListDialog;
import app.caroline.listener.ItemClickListener;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the work application list and lets the user pick one (the field shows the description, worklocation
 * keeps the code), or enables manual input when the server returns none; same flow as the
 * environment condition list.
 */
public class WorkApplicationCallback implements Callback<ClsResult> {
    public final TsrCreateActivity activity;

    public WorkApplicationCallback(TsrCreateActivity activity) {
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
        if(response.body() != null){
            if(response.body().getStatus()){
                List<ClsWorkApplication> data = response.body().getWorkApplication();
                if(data.size() > 0){
                    ArrayList<ClsItemGeneral> items = new ArrayList<>();
                    ClsItemGeneral item;
                    for(ClsWorkApplication c : data){
                        item = new ClsItemGeneral();
                        item.setText(c.getDescWorkApplication());
                        item.setValue(c.getCodeWorkApplication());
                        items.add(item);
                    }
                    ListDialog dialog = new ListDialog(activity, items);
                    dialog.selectListener = new ItemClickListener() {
                        @Override
                        public void onItemClick(ListDialog dialog, ClsItemGeneral item) {
                            activity.worklocationtxt.setText(item.getText());
                            activity.worklocation = item.getValue();
                            dialog.popupWindow.dismiss();
                        }
                    };
                    dialog.show("Pilih Work Application", R.drawable.ic_location_outline_duplicated);
                }else{
                    ApiContainer.showTitledDialogWithCallback(activity,"Info", "Data Work Application tidak ditemukan. Silahkan input manual !", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            activity.worklocationtxt.setEnabled(true);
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
