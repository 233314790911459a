/*
 * Lists ClsReportTakeupRequest records in the rv_outstanding_takeup_sarana row layout, each with a
 * coloured status label and a tap handler. Binding fills in the date, an estimate line built from
 * the time range and passenger count, the status and the purpose. The status text also selects the
 * label colour. Tapping a row goes to TakeupRequestClickListener, which uses this adapter's public
 * context and items to open a request dialog for the item at that position.
 */
package app.zaldano.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.adro.elvavik.model.ClsReportTakeupRequest;
import com.calnovik.onepama.general.R;

import java.util.List;

import app.text.ViewUtils;

public class HostFragment extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<ClsReportTakeupRequest> items;
    public Context context;

    public HostFragment(Context context, List<ClsReportTakeupRequest> items) {
        this.context = context;
        this.items = items;
        // Preferences are loaded but not used here
        context.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only creates RequestViewHolder instances.
        RequestViewHolder vh = (RequestViewHolder) viewHolder;

        // Shows only the text before the first 'T' of the date; a date without a 'T' is shown
        // whole.
        vh.dateView.setText(items.get(position).getTanggal().split("T")[0]);
        // For times 08:00 and 10:00 with 3 passengers this renders 'Estimasi: 08:00 - 10:00 / 3
        // Orang'.
        vh.estimateView.setText(String.format("Estimasi: %s - %s / %s Orang", items.get(position).getEst_time_from(), items.get(position).getEst_time_to(), items.get(position).getPenumpang()));
        vh.statusView.setText(items.get(position).getStatus());
        // Status is matched exactly and case-sensitively: Approved, Rejected and Waiting each get
        // their own colour, and any other text, including a different letter case, falls back to
        // colorPrimary.
        if (items.get(position).getStatus().equals("Approved")) {
            ViewUtils.setTextViewColor(context, R.color.approved, vh.statusView);
        } else if (items.get(position).getStatus().equals("Rejected")) {
            ViewUtils.setTextViewColor(context, R.color.rejected, vh.statusView);
        } else if (items.get(position).getStatus().equals("Waiting")) {
            ViewUtils.setTextViewColor(context, R.color.colorAccent, vh.statusView);
        } else {
            ViewUtils.setTextViewColor(context, R.color.colorPrimary, vh.statusView);
        }
        vh.purposeView.setText(items.get(position).getKeperluan());
        // The listener keeps the bind-time position and is replaced each time the holder is
        // rebound to another item.
        vh.layout.setOnClickListener(new TakeupRequestClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_outstanding_takeup_sarana, parent, false);

        return new RequestViewHolder(view);
    }

    public class RequestViewHolder extends RecyclerView.ViewHolder {
        public TextView dateView;
        public TextView estimateView;
        public TextView statusView;
        public TextView purposeView;
        public RelativeLayout layout;

        public RequestViewHolder(View itemView) {
            super(itemView);

            dateView = itemView.findViewById(R.id.tanggal);
            estimateView = itemView.findViewById(R.id.estimasi);
            statusView = itemView.findViewById(R.id.tujuan);
            purposeView = itemView.findViewById(R.id.keperluan);

            layout = itemView.findViewById(R.id.rl_takeup);
        }
    }
}
