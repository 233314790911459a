/*
 * Shows the serial numbers of one proposal being received and records each one's receipt status: 0
 * Not Received, 1 Found, 2 Complete. Binding sets the buttons and label from each item's
 * status_received and attaches MarkFoundClickListener and MarkReceivedClickListener, which call
 * submitReceiveStatus. That method shows the shared progress dialog and posts a
 * ClsReceiveSerialNumber tagged with this adapter's pidRequest and requestNumber.
 * ReceivingSubmitCallback then changes the same holder's views on success, or offers a retry that
 * resends the same values.
 */
package app.distro.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.distro.model.ClsReceiveDetailProposal;
import com.calnovik.general.jiep.distro.model.ClsReceiveSerialNumber;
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

public class ReceivingProposalAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * The two click listeners read this list directly by position.
     */
    public ArrayList<ClsReceiveDetailProposal> items;
    /**
     * Sent with every submit to name the proposal; set only in the constructor.
     */
    public String pidRequest, requestNumber;

    public ReceivingProposalAdapter(Context context, ArrayList<ClsReceiveDetailProposal> items, String pidRequest, String requestNumber) {
        this.context = context;
        this.items = items;
        this.pidRequest = pidRequest;
        this.requestNumber = requestNumber;
    }

    /**
     * Asynchronous: it returns as soon as the call is queued. statusComplete is sent as
     * status_received and also decides which view state the callback shows on the given holder.
     */
    public void submitReceiveStatus(String serial, String waybill, int qty, int statusComplete, ReceivingViewHolder holder) {
        // The token is read again on every call, under the key "token", and sent with the request.
        SecurePreferences preferences = new SecurePreferences(context);

        ClsReceiveSerialNumber item = new ClsReceiveSerialNumber();
        item.setPid_request(pidRequest);
        item.setRequest_number(requestNumber);
        item.setSerial_number(serial);
        item.setWaybill_number(waybill);
        item.setQty(qty);
        item.setStatus_received(statusComplete);

        // The progress dialog is shown before the request. Both callback methods dismiss
        // ApiContainer.loadingDialog.
        ApiContainer.showTitledMainProgress(context, context.getResources().getString(R.string.please_wait), "Submit data...");

        Call<ReturnValue> submitReceive = ApiClient.getService().insertReceivedSerialNumber(preferences.getString("token"), item);

        // The callback keeps every argument so a retry can repeat the same request.
        submitReceive.enqueue(new ReceivingSubmitCallback(this, statusComplete, holder,serial, waybill, qty));
    }

    /**
     * Handles the reply to one submit. It holds the values that were sent so either retry listener
     * can pass them back to submitReceiveStatus.
     */
    public class ReceivingSubmitCallback implements Callback<ReturnValue> {

        private final ReceivingProposalAdapter adapter;
        private final int statusReceived;
        private final ReceivingViewHolder holder;

        private final String serialNumber, waybill;
        private final int qty;

        public ReceivingSubmitCallback(ReceivingProposalAdapter adapter, int statusReceived, ReceivingViewHolder holder, String serialNumber, String waybill, int qty) {
            this.adapter = adapter;
            this.statusReceived = statusReceived;
            this.holder = holder;
            this.serialNumber = serialNumber;
            this.waybill = waybill;
            this.qty = qty;
        }

        @Override
        public void onFailure(Call<ReturnValue> call, Throwable t) {
            try {
                // Errors from dismissing are ignored, so the retry dialog below is still shown.
                ApiContainer.loadingDialog.dismiss();
            } catch (Exception e) {}

            // A retry sends a new request with the same values, and that request gets its own new
            // callback.
            ApiContainer.showRetryDialog(adapter.context, new FailureRetryListener(this));
        }

        public class FailureRetryListener implements View.OnClickListener {

            private final ReceivingSubmitCallback callback;

            public FailureRetryListener(ReceivingSubmitCallback callback) {
                this.callback = callback;
            }

            @Override
            public void onClick(View view) {
                callback.adapter.submitReceiveStatus(callback.serialNumber, callback.waybill, callback.qty, callback.statusReceived, callback.holder);
            }
        }

        @Override
        public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
            if (response.isSuccessful()) {
                ReturnValue result = response.body();

                // The views change only when the HTTP call succeeds and status is true. A false
                // status only shows the remarks with "merah". Status 1 gives a green "Found"
                // button with the received button shown, matching a row bound with status 1, so
                // the user can go on to Complete.
                if (result.isStatus()) {
                    // 0 : Not Received
                    // 1 : Found
                    // 2 : Complete
                    if (statusReceived == 0) {
                        holder.notFoundButton.setText("Not Found");
                        holder.receivedButton.setVisibility(View.INVISIBLE);
                        holder.notFoundButton.setBackgroundTintList(ContextCompat.getColorStateList(adapter.context.getApplicationContext(), R.color.colorRed));
                    }
                    else if (statusReceived == 1) {
                        holder.notFoundButton.setText("Found");
                        holder.receivedButton.setVisibility(View.VISIBLE);
                        holder.notFoundButton.setBackgroundTintList(ContextCompat.getColorStateList(adapter.context.getApplicationContext(), R.color.colorGreen));
                    }
                    else if (statusReceived == 2) {
                        // Complete hides both buttons and shows receivedView, the same view state
                        // as a row bound with status 2.
                        holder.notFoundButton.setVisibility(View.GONE);
                        holder.receivedButton.setVisibility(View.GONE);
                        holder.receivedView.setVisibility(View.VISIBLE);
                    }

                    // The server's remarks are shown in every successful HTTP reply; "hijau" is
                    // passed only when status is true.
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

            // Runs after every branch above, including the retry branch.
            try {
                ApiContainer.loadingDialog.dismiss();
            } catch (Exception e) {}
        }

        public class ResponseRetryListener implements View.OnClickListener {

            private final ReceivingSubmitCallback callback;

            public ResponseRetryListener(ReceivingSubmitCallback callback) {
                this.callback = callback;
            }

            @Override
            public void onClick(View view) {
                callback.adapter.submitReceiveStatus(callback.serialNumber, callback.waybill, callback.qty, callback.statusReceived, callback.holder);
            }
        }
    }

    /**
     * Holds the row's labels and its two action buttons, which the submit callback changes after
     * binding.
     */
    public class ReceivingViewHolder extends RecyclerView.ViewHolder {

        public TextView serialNumberView, qtyView, waybillView, receivedView;
        public Button notFoundButton, receivedButton;

        public ReceivingViewHolder(@NonNull View itemView) {
            super(itemView);

            serialNumberView = itemView.findViewById(R.id.tv_serial_number);
            qtyView = itemView.findViewById(R.id.tv_qty);
            waybillView = itemView.findViewById(R.id.tv_waybill);
            receivedView = itemView.findViewById(R.id.tv_received);

            notFoundButton = itemView.findViewById(R.id.btn_not_found);
            receivedButton = itemView.findViewById(R.id.btn_received);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ReceivingViewHolder holders = (ReceivingViewHolder) holder;

        holders.serialNumberView.setText(items.get(position).getSerial_number());
        holders.qtyView.setText(String.valueOf(items.get(position).getQty()));
        holders.waybillView.setText(items.get(position).getWaybill_number());

        if (items.get(position).getStatus_received() == 0) {
            // 0 : Not Received
            // 1 : Found
            // 2 : Complete
            holders.notFoundButton.setText("Not Found");
            holders.notFoundButton.setVisibility(View.VISIBLE);
            holders.receivedButton.setVisibility(View.INVISIBLE);
            holders.receivedView.setVisibility(View.GONE);
            holders.notFoundButton.setBackgroundTintList(ContextCompat.getColorStateList(context.getApplicationContext(), R.color.colorRed));
        }
        else if (items.get(position).getStatus_received() == 1) {
            // 0 : Not Received
            // 1 : Found
            // 2 : Complete
            holders.notFoundButton.setText("Found");
            holders.notFoundButton.setVisibility(View.VISIBLE);
            holders.receivedButton.setVisibility(View.VISIBLE);
            holders.receivedView.setVisibility(View.GONE);
            holders.notFoundButton.setBackgroundTintList(ContextCompat.getColorStateList(context.getApplicationContext(), R.color.colorGreen));
        }
        else if (items.get(position).getStatus_received() == 2) {
            // 0 : Not Received
            // 1 : Found
            // 2 : Complete
            holders.notFoundButton.setVisibility(View.GONE);
            holders.receivedButton.setVisibility(View.GONE);
            // The lower statuses hide receivedView again, so a recycled holder from a Complete
            // row does not keep it.
            holders.receivedView.setVisibility(View.VISIBLE);
        }

        // New listeners carry this bind's position and holder. A status other than 0, 1 or 2 sets
        // none of the button or label states above, so a recycled holder keeps its earlier state.
        holders.notFoundButton.setOnClickListener(new MarkFoundClickListener(this, holders, position));
        holders.receivedButton.setOnClickListener(new MarkReceivedClickListener(this, position, holders));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated without attaching it; RecyclerView attaches rows itself.
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_distro_list_detail_receiving_propose_temp, parent, false);
        return new ReceivingViewHolder(view);
    }
}
