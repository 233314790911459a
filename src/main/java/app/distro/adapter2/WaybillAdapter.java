/*
 * RecyclerView adapter for proposal detail rows, where each tyre's waybill number can be edited
 * and sent to the server. Binding fills the tyre fields and the current waybill number, then
 * attaches a dialog click listener to the edit button. submitWaybill shows a progress dialog and
 * sends the number with the stored token. SubmitCallback then reports the result and offers a
 * retry that resends the same pid and number. The dropdown adapter held here is refilled by
 * WaybillListCallback with waybill entries from the server.
 */
package app.distro.adapter2;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.slider.ConfirmDialog.DialogClickListener;
import app.text.ViewUtils;
import app.util.ApiContainer;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.jiep.distro.model.ClsProposalDetail;
import com.calnovik.onepama.model.ClsReturnValue;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WaybillAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public ArrayList<ClsProposalDetail> details;
    public List<String> items = new ArrayList<>();
    /**
     * Not created here. It must be assigned before WaybillListCallback receives a successful
     * response, because that response clears and refills it.
     */
    public ArrayAdapter<String> dropdownAdapter;

    public WaybillAdapter(Context context, ArrayList<ClsProposalDetail> details) {
        this.context = context;
        this.details = details;
    }

    /**
     * Uses the system display density and truncates the result: at density 1.5, 3 dp gives 4.5 and
     * returns 4.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_distro_waybill, parent,false);
        return new WaybillViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final WaybillViewHolder viewHolder = (WaybillViewHolder) holder;

        viewHolder.serialNumber.setText(details.get(position).getSerial_number());
        viewHolder.size.setText(details.get(position).getSize());
        viewHolder.brand.setText(details.get(position).getBrand());
        viewHolder.packageName.setText(details.get(position).getPid_package_req());

        // With a null waybill the field is cleared, so a recycled row does not keep the number
        // of a different detail.
        if (details.get(position).getWaybill_number() != null){
            viewHolder.waybillEdit.setText(details.get(position).getWaybill_number());
        } else {
            viewHolder.waybillEdit.setText("");
        }
        // A new listener on each bind replaces the previous one on the recycled button.
        viewHolder.editButton.setOnClickListener(new WaybillDialogClickListener(this, viewHolder));

    }

    @Override
    public int getItemCount() {
        // details must not be null, because its size is read directly.
        return details.size();
    }

    public class WaybillViewHolder extends RecyclerView.ViewHolder{
        public TextView serialNumber, size, brand, packageName;
        public EditText waybillEdit;
        public Button editButton;

        public WaybillViewHolder(View itemView) {
            super(itemView);

            serialNumber = (TextView) itemView.findViewById(R.id.tv_serial_number);
            size = (TextView) itemView.findViewById(R.id.tv_tyre_size);
            brand = (TextView) itemView.findViewById(R.id.tv_brand);
            packageName = (TextView) itemView.findViewById(R.id.tv_package);

            waybillEdit = (EditText) itemView.findViewById(R.id.edt_waybill);
            editButton = (Button) itemView.findViewById(R.id.btn_edit_waybill);

        }
    }

    /**
     * The request runs asynchronously, and the progress dialog stays open until SubmitCallback
     * dismisses it in either callback.
     */
    public void submitWaybill(String pid_detail, String waybill_number){
        DateFormatter.showTitledProgress(context, context.getString(R.string.please_wait), "Submit data...");
        SecurePreferences pref = new SecurePreferences(context);
        // The token is read from secure preferences on every call, so a retry uses whatever token
        // is stored at that moment.
        DateFormatter.apiService().sendWaybill(pref.getString("token"), pid_detail, waybill_number).enqueue(new SubmitCallback(this, pid_detail, waybill_number));
    }

    /**
     * Holds the pid and waybill number of one submission, so a retry resends exactly those values.
     */
    private class SubmitCallback implements Callback<ClsReturnValue> {
        private final WaybillAdapter adapter;
        private final String pid;
        private final String waybillNumber;

        public SubmitCallback(WaybillAdapter adapter, String pid_detail, String waybill_number) {
            this.adapter = adapter;
            this.pid = pid_detail;
            this.waybillNumber = waybill_number;
        }

        @Override
        public void onFailure(Call<ClsReturnValue> call, Throwable t) {
            try{
                // Any exception from dismissing the shared progress dialog is ignored, so the
                // retry dialog still shows.
                DateFormatter.progressDialog.dismiss();
            } catch (Exception e){

            }
            ApiContainer.showRetryDialog(adapter.context, new DialogClickListener() {
                @Override
                public void onClick(SweetAlertDialog dialog) {
                    // Ulangi percobaan pengiriman dengan memanggil kembali submitWaybill dengan parameter yang sama
                    adapter.submitWaybill(pid, waybillNumber);
                }
            });
        }

        @Override
        public void onResponse(Call<ClsReturnValue> call, Response<ClsReturnValue> response) {
            // There are three outcomes. An HTTP success with status true shows a success dialog
            // with the server's remarks, a success with status false shows the remarks in a
            // snackbar, and any other HTTP code offers a retry.
            if (response.isSuccessful()){
                ClsReturnValue result = response.body();
                if (result.isStatus()){
                    ApiContainer.showSuccessDialog(adapter.context, result.getRemarks());
                } else {
                    new SnackbarHelper(adapter.context, result.getRemarks(), "merah");
                }
            } else {
                ApiContainer.showRetryDialog(adapter.context, new DialogClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        // Ulangi percobaan pengiriman dengan memanggil kembali submitWaybill dengan parameter yang sama
                        adapter.submitWaybill(pid, waybillNumber);
                    }
                });
            }
            // The dismissal comes after the branches, so the progress dialog closes on every
            // response path.
            try{
                DateFormatter.progressDialog.dismiss();
            } catch (Exception e){

            }
        }
    }
}
