/*
 * Shows fuel requests with a cancel button on each row and runs the cancel flow.
 * CancelRequestListener asks for confirmation. cancelRequest then stores the transaction id, shows
 * a spinner and enqueues deleteFuel with the saved token. CancelResponseCallback reports the
 * outcome and dismisses the spinner. On an HTTP error or network failure, showConnectionError
 * offers a retry that calls cancelRequest again with the stored id. After a successful delete, the
 * list is reloaded through the CancelZaldaNo activity.
 */
package app.zaldano.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.adro.elvavik.activity.CancelZaldaNo;
import com.calnovik.general.adro.elvavik.model.ClsOpenFuelReq;
import com.calnovik.onepama.general.R;

import java.util.List;

import app.util.ApiClient;

public class ZaldaNoAdapter extends RecyclerView.Adapter {
    public List<ClsOpenFuelReq> requests;
    public Context context;
    /**
     * The "opage" private preferences; cancelRequest reads "token" from them on each call and
     * sends "" when none is stored.
     */
    public SharedPreferences prefs;
    /**
     * Used by RetryListener to reload the list after a successful delete.
     */
    public CancelZaldaNo activity;
    /**
     * Last id given to cancelRequest, null before the first cancel. The connection-error retry
     * reads this field, so it always targets the most recent cancel.
     */
    public String transactionId;

    public ZaldaNoAdapter(Context context, List<ClsOpenFuelReq> requests, CancelZaldaNo activity) {
        this.context = context;
        this.requests = requests;
        prefs = context.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.rv_fuel_request,
                viewGroup,
                false);
        return new FuelViewHolder(view);
    }

    /**
     * Numeric fields go through String.valueOf because setText with an int would treat it as a
     * resource id. Each bind creates a fresh cancel listener for index i.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ((FuelViewHolder) viewHolder).date.setText(requests.get(i).getTGL_REQ());
        ((FuelViewHolder) viewHolder).transactionId.setText(String.valueOf(requests.get(i).getId_transation()));
        ((FuelViewHolder) viewHolder).vehicleNo.setText(requests.get(i).getNO_LAMBUNG());
        ((FuelViewHolder) viewHolder).distance.setText(String.valueOf(requests.get(i).getKM()));
        ((FuelViewHolder) viewHolder).distanceRun.setText(String.valueOf(requests.get(i).getKM_RUN()));
        ((FuelViewHolder) viewHolder).quota.setText(String.valueOf(requests.get(i).getJATAH_LITER()));
        ((FuelViewHolder) viewHolder).requestor.setText(requests.get(i).getREQ_BY());
        ((FuelViewHolder) viewHolder).cancelButton.setOnClickListener(new CancelRequestListener(this, i));
    }

    /**
     * Static, taking the adapter explicitly, so listeners and dialogs can start a cancel. The id
     * is stored before sending so a later retry can resend it.
     */
    public static void cancelRequest(ZaldaNoAdapter adapter, String transactionId) {
        adapter.transactionId = transactionId;
        ProgressDialog dialog = new ProgressDialog(adapter.context);
        dialog.setMessage("Loading....");
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The dialog must be shown first, because its progress view only exists after show; looked
        // up earlier, the view would be null and the cast chain would throw.
        dialog.show();
        ((ProgressBar) dialog.findViewById(android.R.id.progress)).
                getIndeterminateDrawable().
                setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        // Asynchronous: this method returns at once, and the callback later dismisses the spinner
        // and shows the result.
        ApiClient.createService()
                .deleteFuel(adapter.prefs.getString("token", ""), transactionId)
                .enqueue(new CancelResponseCallback(adapter, dialog));
    }

    /**
     * Error dialog for a failed delete call; its "Try Again" button starts the whole cancel again,
     * including a new spinner.
     */
    public void showConnectionError() {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(
                context,
                com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Failled connecting server");
        dialog.setMessage("Please check your internet connection!");
        dialog.setPositiveButton("Try Again", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the field at click time, not a captured copy, so it resends the latest
                // transaction id.
                cancelRequest(ZaldaNoAdapter.this, transactionId);
            }
        });
        dialog.setNegativeButton("Cancel", null);
        dialog.show();
    }

    @Override
    public int getItemCount() {
        return requests.size();
    }

    /**
     * Caches the row's views once per inflated row; cancelButton gets its listener on each bind.
     */
    public class FuelViewHolder extends RecyclerView.ViewHolder {
        public TextView date, transactionId, vehicleNo, distance, distanceRun, quota, requestor;
        public Button cancelButton;

        public FuelViewHolder(View v) {
            super(v);
            date = v.findViewById(R.id.tanggal);
            transactionId = v.findViewById(R.id.id_transaksi);
            vehicleNo = v.findViewById(R.id.no_lambung);
            distance = v.findViewById(R.id.km);
            distanceRun = v.findViewById(R.id.km_run);
            quota = v.findViewById(R.id.jatah);
            requestor = v.findViewById(R.id.requestor);
            cancelButton = v.findViewById(R.id.btn_cancel);
        }
    }
}
