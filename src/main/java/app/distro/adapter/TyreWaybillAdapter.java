/*
 * Lists the tyres of a proposal with an editable waybill field per row and sends waybill updates
 * to the server. Binding fills the serial, size, brand and package texts and the waybill field,
 * and gives each row's edit button a WaybillInputClickListener holding this adapter and the
 * holder. submitWaybill shows the shared progress dialog and queues updateWaybillTyre with the
 * stored token. WaybillSubmitCallback then shows the server's remarks, or a retry dialog that
 * resends the same serial and waybill.
 */
package app.distro.adapter;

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

import com.calnovik.general.jiep.distro.model.ClsProposalDetail;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.auth.account.SnackbarHelper;
import app.data.remote.api.ApiClient;
import app.text.ViewUtils;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class TyreWaybillAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayAdapter<String> spinnerAdapter;
    public ArrayList<ClsProposalDetail> details;
    public List<String> options = new ArrayList<String>();

    public TyreWaybillAdapter(Context context, ArrayList<ClsProposalDetail> details) {
        this.context = context;
        this.details = details;
    }

    public static int dpToPixels(int dp)
    {
        // Multiplies by the system display density and truncates. For example, 16 dp at density
        // 2.0 gives 32 px, and 15 dp at 1.5 gives 22, not 22.5.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public class TyreViewHolder extends RecyclerView.ViewHolder {

        public TextView serialText, sizeText, brandText, packageText;
        public EditText waybillInput;
        public Button editButton;

        public TyreViewHolder(@NonNull View itemView) {
            super(itemView);

            serialText = itemView.findViewById(R.id.tv_serial_number);
            sizeText = itemView.findViewById(R.id.tv_tyre_size);
            brandText = itemView.findViewById(R.id.tv_brand);
            packageText = itemView.findViewById(R.id.tv_package);

            waybillInput = itemView.findViewById(R.id.edt_waybill);
            editButton = itemView.findViewById(R.id.btn_edit_waybill);
        }
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TyreViewHolder holders = (TyreViewHolder) holder;

        holders.serialText.setText(details.get(position).getSerial_number());
        holders.sizeText.setText(details.get(position).getSize());
        holders.brandText.setText(details.get(position).getBrand());
        // The package field shows pid_package_req.
        holders.packageText.setText(details.get(position).getPid_package_req());

        // A null waybill clears the field, so a recycled holder does not show the previous row's
        // waybill text.
        if (details.get(position).getWaybill_number() != null) {
            holders.waybillInput.setText(details.get(position).getWaybill_number());
        } else {
            holders.waybillInput.setText("");
        }

        // The listener gets the holder, not a position.
        holders.editButton.setOnClickListener(new WaybillInputClickListener(this, holders));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_distro_waybill_temp, parent, false);
        return new TyreViewHolder(view);
    }

    /**
     * Returns once the request is queued; the reply arrives in WaybillSubmitCallback.
     */
    public void submitWaybill(String serial, String waybillNumber) {
        // The progress dialog is shown first. Both callback methods dismiss
        // ApiContainer.loadingDialog.
        ApiContainer.showTitledMainProgress(context, context.getResources().getString(R.string.please_wait), "Submit data...");
        SecurePreferences preferences = new SecurePreferences(context);

        // The token is read under the key "token" on every call.
        Call<ReturnValue> submitWaybill = ApiClient.getService().updateWaybillTyre(preferences.getString("token"), serial, waybillNumber);

        submitWaybill.enqueue(new WaybillSubmitCallback(this, serial, waybillNumber));
    }

    /**
     * Keeps the serial and waybill so both retry listeners resend exactly the same update.
     */
    public class WaybillSubmitCallback implements Callback<ReturnValue> {

        private final TyreWaybillAdapter adapter;
        private final String serialNumber;
        private final String waybill;

        public WaybillSubmitCallback(TyreWaybillAdapter adapter, String serialNumber, String waybill) {
            this.adapter = adapter;
            this.serialNumber = serialNumber;
            this.waybill = waybill;
        }

        @Override
        public void onFailure(Call<ReturnValue> call, Throwable t) {
            try {
                // Errors from dismissing are ignored, so the retry dialog still appears.
                ApiContainer.loadingDialog.dismiss();
            } catch (Exception e) {}

            // A failed call offers a retry that sends a new request with the same serial and
            // waybill.
            ApiContainer.showRetryDialog(adapter.context, new FailureRetryListener(this));
        }

        public class FailureRetryListener implements View.OnClickListener {

            private final WaybillSubmitCallback callback;

            public FailureRetryListener(WaybillSubmitCallback callback) {
                this.callback = callback;
            }

            @Override
            public void onClick(View view) {
                callback.adapter.submitWaybill(callback.serialNumber, callback.waybill);
            }
        }

        @Override
        public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
            if (response.isSuccessful()) {
                ReturnValue result = response.body();

                // The server's remarks are shown in either case; status chooses "hijau" or
                // "merah".
                if (result.isStatus()) {
                    new SnackbarHelper(adapter.context, result.getRemarks(), "hijau");
                }
                else {
                    new SnackbarHelper(adapter.context, result.getRemarks(), "merah");
                }
            }
            else {
                // A non-success HTTP reply offers a retry with the same values.
                ApiContainer.showRetryDialog(adapter.context, new ResponseRetryListener(this));
            }

            try {
                // Reached after every branch above, including the retry branch.
                ApiContainer.loadingDialog.dismiss();
            } catch (Exception e) {}
        }

        public class ResponseRetryListener implements View.OnClickListener {

            private final WaybillSubmitCallback callback;

            public ResponseRetryListener(WaybillSubmitCallback callback) {
                this.callback = callback;
            }

            @Override
            public void onClick(View view) {
                callback.adapter.submitWaybill(callback.serialNumber, callback.waybill);
            }
        }
    }
}
