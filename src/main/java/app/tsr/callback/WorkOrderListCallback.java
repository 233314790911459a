package app.tsr.callback;

import com.calnovik.onepama.model.ClsItemGeneral;
import com.calnovik.onepama.tsrmobile.R;
import com.calnovik.tsrmobile.activity.TsrCreateActivity;
import com.calnovik.tsrmobile.helper.ClsResult;
import com.calnovik.tsrmobile.models.ClsWorkOrder;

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
 * Loads the work order list and lets the user pick one (the field shows the description, woCode
 * keeps the code), or enables manual input when the server returns none; same flow as the
 * environment condition list.
 */
public class WorkOrderListCallback implements Callback<ClsResult> {
    public final TsrCreateActivity activity;

    public WorkOrderListCallback(TsrCreateActivity activity) {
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
                List<ClsWorkOrder> data = response.body().getListWo();
                if(data.size() > 0){
                    ArrayList<ClsItemGeneral> items = new ArrayList<>();
                    ClsItemGeneral item;
                    for(ClsWorkOrder c : data){
                        item = new ClsItemGeneral();
                        item.setText(c.getWorkOrder() + " - " + c.getWoDesc());
                        item.setValue(c.getWorkOrder());
                        items.add(item);
                    }
                    ListDialog dialog = new ListDialog(activity, items);
                    dialog.selectListener = new ItemClickListener() {
                        @Override
                        public void onItemClick(ListDialog dialog, ClsItemGeneral item) {
                            activity.wo.setText(item.getText());
                            activity.woCode = item.getValue();
                            // The work order's codes fill the failure summary codes.
                            fillCodes(find(data, item.getValue()));
                            dialog.popupWindow.dismiss();
                        }
                    };
                    dialog.show("Pilih Work Order", R.drawable.ic_location_outline_duplicated);
                }else{
                    ApiContainer.showTitledDialogWithCallback(activity,"Info", "Data Work Order tidak ditemukan. Silahkan input manual !", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            activity.wo.setEnabled(true);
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

    /** The work order of the list with this number. */
    public static ClsWorkOrder find(List<ClsWorkOrder> data, String workOrder) {
        for (ClsWorkOrder c : data) {
            if (c.getWorkOrder().equals(workOrder)) {
                return c;
            }
        }
        return null;
    }

    /** The codes the work order carries, shown and kept for the submit. */
    public void fillCodes(ClsWorkOrder c) {
        activity.diagnositcodetxt.setText(c.getDiagnosisCode());
        activity.diagnositcode = c.getDiagnosisCode();
        activity.reasonCode.setText(c.getReasonCode());
        activity.reason = c.getReasonCode();
        activity.actionCode.setText(c.getActionCode());
        activity.action = c.getActionCode();
        activity.specialInstruction.setText(c.getSpecialInstruction());
        activity.specialinstruction = c.getSpecialInstruction();
        activity.failureCode.setText(c.getFailureCode());
        activity.failurecode = c.getFailureCode();
        activity.findingCode.setText(c.getFindingCode());
        activity.findingcode = c.getFindingCode();
    }
}
