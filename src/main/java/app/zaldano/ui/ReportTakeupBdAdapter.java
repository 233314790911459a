/*
 * Lists ClsReportTakeupBd records in the rv_outstanding_takeup_sarana row layout and opens a
 * breakdown dialog when a row is tapped. Each bound row shows the date with NRP and name, the hull
 * number with the supplier, a status label, the breakdown text and the source. The status label is
 * decided by the take-up date and the source. TakeupSaranaClickListener reads this adapter's
 * public context and items when a row is tapped.
 */
package app.zaldano.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.adro.elvavik.model.ClsReportTakeupBd;
import com.calnovik.onepama.general.R;

import java.util.List;

import app.text.ViewUtils;

public class ReportTakeupBdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<ClsReportTakeupBd> items;
    /**
     * Needed for colour lookups while binding and as the context of the dialog that the click
     * listener opens.
     */
    public Context context;

    public ReportTakeupBdAdapter(Context context, List<ClsReportTakeupBd> items) {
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
        BreakdownViewHolder vh = (BreakdownViewHolder) viewHolder;

        // Only the part of the date before its first 'T' is shown, followed by NRP and name.
        vh.dateView.setText(String.format("%s / %s - %s", items.get(position).getTanggal().split("T")[0], items.get(position).getNrp(), items.get(position).getName()));
        vh.estimateView.setText(String.format("%s - %s", items.get(position).getNo_lambung(), items.get(position).getNama_supplier()));

        // Exactly 1 means Complete and any other value means Waiting.
        if (items.get(position).getIstakeup() == 1) {
            vh.statusView.setText("Complete");
            ViewUtils.setTextViewColor(context, R.color.approved, vh.statusView);
        } else {
            vh.statusView.setText("Waiting");
            ViewUtils.setTextViewColor(context, R.color.colorAccent, vh.statusView);
        }

        // The source-based status below replaces the take-up status set above
        if (items.get(position).getTanggal_takeup() == null || TextUtils.isEmpty(items.get(position).getTanggal_takeup()) || !items.get(position).getSources().equals("Apps")) {
            // Reached when the take-up date is null or empty or the source is anything other than
            // exactly 'Apps'; only a filled take-up date together with source 'Apps' leads to RFU.
            vh.statusView.setText("Breakdown");
            ViewUtils.setTextViewColor(context, R.color.colorAccent, vh.statusView);
        } else {
            vh.statusView.setText("RFU");
            ViewUtils.setTextViewColor(context, R.color.approved, vh.statusView);
        }
        vh.breakdownView.setText(items.get(position).getBreakdown());
        // A fresh listener replaces the previous one on each bind and keeps the position as it was
        // at bind time.
        vh.rootLayout.setOnClickListener(new TakeupSaranaClickListener(this, position));
        // The source row is made visible on every bind, so each row of this adapter shows its
        // source.
        vh.sourceLayout.setVisibility(View.VISIBLE);
        vh.sourceView.setText(items.get(position).getSources());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_outstanding_takeup_sarana, parent, false);

        return new BreakdownViewHolder(view);
    }

    public class BreakdownViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout sourceLayout;
        public TextView dateView;
        public TextView estimateView;
        public TextView statusView;
        public TextView breakdownView;
        public TextView sourceView;
        public RelativeLayout rootLayout;

        public BreakdownViewHolder(View itemView) {
            super(itemView);

            dateView = itemView.findViewById(R.id.tanggal);
            estimateView = itemView.findViewById(R.id.estimasi);
            statusView = itemView.findViewById(R.id.tujuan);
            breakdownView = itemView.findViewById(R.id.keperluan);
            sourceView = itemView.findViewById(R.id.source);

            rootLayout = itemView.findViewById(R.id.rl_takeup);
            // lnr_source and source are the views from the shared layout that only this adapter
            // fills and reveals.
            sourceLayout = itemView.findViewById(R.id.lnr_source);
        }
    }
}
