/*
 * Lists ClsReportTakeupNoDriver records in the shared rv_outstanding_takeup_sarana row layout and
 * opens a detail dialog when a row is tapped. Each bound row shows the date with NRP and name, the
 * hull number with the supplier, a Complete or Waiting status in a matching colour, and the
 * position text. The click handler, TakeupNoDriverClickListener, reads context and items through
 * this adapter's public fields, so both must stay set for the dialog to open.
 */
package app.zaldano.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.adro.elvavik.model.ClsReportTakeupNoDriver;
import com.calnovik.onepama.general.R;

import java.util.List;

import app.text.ViewUtils;

public class CreateQrCellAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<ClsReportTakeupNoDriver> items;
    /**
     * Used for colour lookups during binding and as the context for the dialog that the click
     * listener builds.
     */
    public Context context;

    public CreateQrCellAdapter(Context context, List<ClsReportTakeupNoDriver> items) {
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
        CreateQrCellViewHolder vh = (CreateQrCellViewHolder) viewHolder;

        // The date is cut at its first 'T', so only the part before it appears, followed by NRP
        // and name.
        vh.dateView.setText(String.format("%s / %s - %s", items.get(position).getTanggal().split("T")[0], items.get(position).getNrp(), items.get(position).getName()));
        vh.estimateView.setText(String.format("%s - %s", items.get(position).getNo_lambung(), items.get(position).getNama_supplier()));

        // Only an istakeup value of exactly 1 counts as Complete; 0 or any other number shows
        // Waiting.
        if (items.get(position).getIstakeup() == 1) {
            vh.statusView.setText("Complete");
            ViewUtils.setTextViewColor(context, R.color.approved, vh.statusView);
        } else {
            vh.statusView.setText("Waiting");
            ViewUtils.setTextViewColor(context, R.color.colorAccent, vh.statusView);
        }
        vh.positionView.setText(items.get(position).getPosisi());
        // Each bind attaches a new listener, replacing the one left from the row's previous item,
        // and the listener keeps the position as it was at bind time.
        vh.layout.setOnClickListener(new TakeupNoDriverClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_outstanding_takeup_sarana, parent, false);

        return new CreateQrCellViewHolder(view);
    }

    public class CreateQrCellViewHolder extends RecyclerView.ViewHolder {

        public TextView dateView;
        public TextView estimateView;
        public TextView statusView;
        public TextView positionView;
        public RelativeLayout layout;

        public CreateQrCellViewHolder(View itemView) {
            super(itemView);

            dateView = itemView.findViewById(R.id.tanggal);
            estimateView = itemView.findViewById(R.id.estimasi);
            // The ids come from the shared row layout, so the tujuan and keperluan views here
            // carry the status and position text.
            statusView = itemView.findViewById(R.id.tujuan);
            positionView = itemView.findViewById(R.id.keperluan);

            layout = itemView.findViewById(R.id.rl_takeup);
        }
    }
}
