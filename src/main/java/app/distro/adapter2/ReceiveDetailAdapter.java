/*
 * Shows a receiving proposal's detail rows and lets the user mark each tyre as found, not found or
 * received on the server. Binding picks the button layout from each item's status code. The button
 * listeners call submitSerialNumber, which posts the row's data together with the adapter's
 * request id and number. SubmitCallback then repaints that row's holder once the server accepts
 * the change. A progress dialog is shown before each request and dismissed when its callback runs.
 */
package app.distro.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.jiep.distro.model.ClsReceiveDetailProposal;
import com.calnovik.onepama.jiep.distro.model.ClsReceiveSerialNumber;
import com.calnovik.onepama.model.ClsReturnValue;

import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.text.ViewUtils;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

public class ReceiveDetailAdapter extends RecyclerView.Adapter<ReceiveDetailAdapter.ReceiveDetailViewHolder>{

    /**
     * The labels double as state: NotFoundClickListener compares the button text with NOT_FOUND to
     * decide whether a tap submits.
     */
    static final String NOT_FOUND = "Not Found";
    static final String FOUND = "Found";
    /**
     * Status codes as sent to the server and read back from each item: 0 is not found, 1 is found
     * and 2 is received.
     */
    static final int STATUS_NOT_FOUND = 0;
    static final int STATUS_FOUND = 1;
    static final int STATUS_RECEIVED = 2;

    public Context context;
    public ArrayList<ClsReceiveDetailProposal> items;

    /**
     * Copied into every ClsReceiveSerialNumber that submitSerialNumber sends.
     */
    public String pid_request, request_number;

    public ReceiveDetailAdapter(Context context, ArrayList<ClsReceiveDetailProposal> items, String pid_request, String request_number) {
        this.context = context;
        this.items = items;

        this.pid_request = pid_request;
        this.request_number = request_number;

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ReceiveDetailViewHolder holder, int position) {
        holder.serialNumber.setText(items.get(position).getSerial_number());
        holder.qty.setText(String.valueOf(items.get(position).getQty()));
        holder.waybill.setText(items.get(position).getWaybill_number());

        // Not found gives a red button labelled Not Found. The received button is INVISIBLE, so it
        // still takes its space in the row, and the received label is gone.
        if (items.get(position).getStatus_received() == STATUS_NOT_FOUND) {
            holder.btn_not_found.setText(NOT_FOUND);
            holder.btn_not_found.setVisibility(View.VISIBLE);
            holder.btn_received.setVisibility(View.INVISIBLE);
            holder.status_received.setVisibility(View.GONE);
            holder.btn_not_found.setBackgroundTintList(ContextCompat.getColorStateList(this.context.getApplicationContext(), R.color.merah));
        } else if (items.get(position).getStatus_received() == STATUS_FOUND) {
            holder.btn_not_found.setText(FOUND);
            holder.btn_not_found.setVisibility(View.VISIBLE);
            holder.btn_received.setVisibility(View.VISIBLE);
            holder.status_received.setVisibility(View.GONE);
            holder.btn_not_found.setBackgroundTintList(ContextCompat.getColorStateList(this.context.getApplicationContext(), R.color.hijau));
        } else if (items.get(position).getStatus_received() == STATUS_RECEIVED) {
            // Received rows hide both buttons; the earlier branches hide status_received.
            holder.btn_not_found.setVisibility(View.GONE);
            holder.btn_received.setVisibility(View.GONE);
            holder.status_received.setVisibility(View.VISIBLE);
        }

        // Listeners are replaced on every bind with the current holder and position, so a recycled
        // holder does not keep the previous row's listeners.
        holder.btn_not_found.setOnClickListener(new NotFoundClickListener(this, holder, position));

        holder.btn_received.setOnClickListener(new ReceivedClickListener(this, position, holder));

    }

    @Override
    public ReceiveDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ViewUtils.inflateLayout(parent, R.layout.rv_distro_list_detail_receiving_propose, parent, false);

        return new ReceiveDetailViewHolder(v);
    }

    public class ReceiveDetailViewHolder extends RecyclerView.ViewHolder {

        public TextView serialNumber, qty, waybill, status_received;
        public Button btn_not_found, btn_received;

        public ReceiveDetailViewHolder(View v) {
            super(v);

            serialNumber = (TextView) v.findViewById(R.id.tv_serial_number);
            qty = (TextView) v.findViewById(R.id.tv_qty);
            waybill = (TextView) v.findViewById(R.id.tv_waybill);
            status_received = (TextView) v.findViewById(R.id.tv_received);
            btn_not_found = (Button) v.findViewById(R.id.btn_not_found);
            btn_received = (Button) v.findViewById(R.id.btn_received);

        }
    }

    /**
     * Builds the record from the adapter's request fields and the given row values, shows a
     * progress dialog and enqueues the call with the token from secure preferences. The holder and
     * values travel in the callback, so the same row can be repainted or the same request resent.
     */
    public void submitSerialNumber(String serialNumber, String waybillNumber, int qty, int status, ReceiveDetailViewHolder holder) {
        SecurePreferences sp = new SecurePreferences(context);

        ClsReceiveSerialNumber serial = new ClsReceiveSerialNumber();
        serial.setPid_request(this.pid_request);
        serial.setRequest_number(this.request_number);
        serial.setSerial_number(serialNumber);
        serial.setWaybill_number(waybillNumber);
        serial.setQty(qty);
        serial.setStatus_received(status);

        DateFormatter.showProgressDialog(context, context.getString(R.string.please_wait), "Submit data...");
        Call<ClsReturnValue> call = DateFormatter.getApiService().submitReceiveSerialNumber(sp.getString("token"), serial);
        call.enqueue(new SubmitCallback(this, status, holder, serialNumber, waybillNumber, qty));
    }

    /**
     * One instance per request, holding everything needed to repaint the row or to resend the
     * identical submission.
     */
    private class SubmitCallback implements Callback<ClsReturnValue> {
        private final ReceiveDetailAdapter adapter;
        private final int status;
        private final ReceiveDetailViewHolder holder;
        private final String serialNumber;
        private final String waybillNumber;
        private final int qty;

        public SubmitCallback(ReceiveDetailAdapter adapter, int status, ReceiveDetailViewHolder holder, String serialNumber, String waybillNumber, int qty) {
            this.adapter = adapter;
            this.status = status;
            this.holder = holder;
            this.serialNumber = serialNumber;
            this.waybillNumber = waybillNumber;
            this.qty = qty;
        }

        @Override
        public void onResponse(Call<ClsReturnValue> call, Response<ClsReturnValue> response) {
            // There are three outcomes. An HTTP success whose body reports status true repaints
            // the row and shows the server's remarks in a success dialog. A body reporting false
            // shows the remarks in a red snackbar and leaves the row as it was. A non-success HTTP
            // code offers a retry dialog.
            if (response.isSuccessful()) {
                ClsReturnValue returnValue = response.body();
                if (returnValue.isStatus()) {
                    // The repaint follows the status that was submitted, not anything returned in
                    // the body.
                    if (status == STATUS_NOT_FOUND) {
                        holder.btn_not_found.setText(NOT_FOUND);
                        holder.btn_received.setVisibility(View.INVISIBLE);
                        holder.btn_not_found.setBackgroundTintList(ContextCompat.getColorStateList(adapter.context.getApplicationContext(), R.color.merah));
                    } else if (status == STATUS_FOUND) {
                        holder.btn_not_found.setText(FOUND);
                        holder.btn_received.setVisibility(View.VISIBLE);
                        holder.btn_not_found.setBackgroundTintList(ContextCompat.getColorStateList(adapter.context.getApplicationContext(), R.color.hijau));
                    } else if (status == STATUS_RECEIVED) {
                        holder.btn_not_found.setVisibility(View.GONE);
                        holder.btn_received.setVisibility(View.GONE);
                        holder.status_received.setVisibility(View.VISIBLE);
                    }

                    ApiContainer.showSuccessDialog(adapter.context, returnValue.getRemarks());
                } else {
                    new SnackbarHelper(adapter.context, returnValue.getRemarks(), "merah");
                }
            } else {
                ApiContainer.showRetryDialog(adapter.context, new RetryOnErrorListener(this));
            }

            // Any exception from dismissing the shared static progress dialog is caught and
            // ignored, so the callback finishes either way.
            try {
                DateFormatter.progressDialog.dismiss();
            } catch (Exception e) {

            }
        }

        /**
         * Retry after an HTTP error: calls submitSerialNumber again with the enclosing callback's
         * values, which opens a new progress dialog and creates a new callback.
         */
        private class RetryOnErrorListener implements SweetAlertDialog.OnSweetClickListener {
            private final SubmitCallback submitCallback;

            public RetryOnErrorListener(SubmitCallback submitCallback) {
                this.submitCallback = submitCallback;
            }

            @Override
            public void onClick(SweetAlertDialog dialog) {
                submitCallback.adapter.submitSerialNumber(serialNumber, waybillNumber, qty, status, holder);
            }
        }

        @Override
        public void onFailure(Call<ClsReturnValue> call, Throwable t) {
            try {
                DateFormatter.progressDialog.dismiss();
            } catch (Exception e) {

            }

            ApiContainer.showRetryDialog(adapter.context, new RetryOnFailureListener(this));
        }

        /**
         * Performs the same resend as RetryOnErrorListener, but for failed calls rather than error
         * responses.
         */
        private class RetryOnFailureListener implements SweetAlertDialog.OnSweetClickListener {
            private final SubmitCallback submitCallback;

            public RetryOnFailureListener(SubmitCallback submitCallback) {
                this.submitCallback = submitCallback;
            }

            @Override
            public void onClick(SweetAlertDialog dialog) {
                submitCallback.adapter.submitSerialNumber(serialNumber, waybillNumber, qty, status, holder);
            }
        }

    }

}
