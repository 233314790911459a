/*
 * Shows tbl_times_t_breakdown records as RecyclerView rows. Each row has a status panel, a "KODE :
 * " label, awal, remark, akhir and durasi text. Two list fields work together. allItems is the
 * source that BreakdownFilter searches, and displayedItems is the list that rows bind to and
 * getItemCount counts. Both start as the same list passed to the constructor, and the filter later
 * replaces displayedItems. Each bound row gets a BreakdownClickListener that carries this adapter,
 * the caller's BreakdownListener and that row's item.
 */
package app.times.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_times_t_breakdown;

import java.util.List;

public class BreakdownAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Each onCreateViewHolder call overwrites this field, so it refers only to the most recently
     * inflated row.
     */
    public View rowView;

    /**
     * Read by onBindViewHolder and getItemCount. BreakdownFilter.publishResults replaces it with
     * the filtered list.
     */
    public List<tbl_times_t_breakdown> displayedItems;
    /**
     * The unfiltered source that BreakdownFilter iterates. The filter reads this field and does
     * not reassign it.
     */
    public List<tbl_times_t_breakdown> allItems;
    public BreakdownListener listener;

    /**
     * Both list fields refer to the same modelItems object, so until the first filter pass,
     * displayed and source rows are identical.
     */
    public BreakdownAdapter(Context context, List<tbl_times_t_breakdown> modelItems, BreakdownListener listener) {
        this.displayedItems = modelItems;
        this.allItems = modelItems;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // The view type i is ignored, so every row is inflated from the same layout.
        rowView = ViewUtils.inflateLayout(parent, R.layout.rv_list_breakdown_local, parent, false);
        return new BreakdownViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        BreakdownViewHolder breakdownViewHolder = (BreakdownViewHolder) holder;

        // An exception while reading the item or toggling the panels is caught and ignored, and
        // binding continues with the text fields.
        try {
            // A sync_flag of 1 shows only the sent-to-server panel. A null flag or any other
            // value, such as 0, shows only the drafted panel. The submitted panel is hidden in
            // both cases.
            if (displayedItems.get(position).getSync_flag() != null && displayedItems.get(position).getSync_flag() == 1) {
                breakdownViewHolder.draftedLayout.setVisibility(View.GONE);
                breakdownViewHolder.sentToServerLayout.setVisibility(View.VISIBLE);
                breakdownViewHolder.submittedLayout.setVisibility(View.GONE);
            } else {
                breakdownViewHolder.draftedLayout.setVisibility(View.VISIBLE);
                breakdownViewHolder.sentToServerLayout.setVisibility(View.GONE);
                breakdownViewHolder.submittedLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            
        }

        // For example, a production code BD01 is shown as "KODE : BD01".
        breakdownViewHolder.unitText.setText(ViewUtils.newBuilder("KODE : ")
                .append(displayedItems.get(position).getProduksiKode()).toString());
        breakdownViewHolder.startText.setText(displayedItems.get(position).getAwal());
        breakdownViewHolder.remarkText.setText(displayedItems.get(position).getRemark());
        breakdownViewHolder.stopText.setText(displayedItems.get(position).getAkhir());
        // A null duration shows empty text.
        Double durasi = displayedItems.get(position).getDurasi();
        breakdownViewHolder.durasiText.setText(durasi != null ? durasi.toString() : "");

        // The listener keeps the item object rather than the position, so a click reports the item
        // that was bound even if rows later move.
        tbl_times_t_breakdown breakdown = displayedItems.get(position);
        // The click listener is set on this holder's itemView.
        breakdownViewHolder.itemView.setOnClickListener(new BreakdownClickListener(this, listener, breakdown));
    }

    @Override
    public int getItemCount() {
        // A null displayedItems counts as zero rows instead of throwing.
        if(displayedItems != null)
            return displayedItems.size();
        else
            return 0;
    }

    @Override
    public Filter getFilter() {

        // Each call builds a fresh BreakdownFilter tied to this adapter.
        return new BreakdownFilter(this);
    }


    /**
     * Finds the row's views once per holder, so each bind only sets text and visibility.
     */
    public class BreakdownViewHolder extends RecyclerView.ViewHolder {

        public TextView unitText;
        public TextView startText;
        public TextView remarkText;
        public TextView stopText;
        public TextView durasiText;

        public LinearLayout draftedLayout;
        public LinearLayout sentToServerLayout;
        public LinearLayout submittedLayout;

        public BreakdownViewHolder(View itemView) {
            super(itemView);
            itemView.getContext();

            draftedLayout = itemView.findViewById(R.id.lnr_status_drafted);
            sentToServerLayout = itemView.findViewById(R.id.lnr_status_sent_to_server);
            submittedLayout = itemView.findViewById(R.id.lnr_status_submitted);

            unitText = itemView.findViewById(R.id.txt_unit);
            remarkText = itemView.findViewById(R.id.txt_remark);
            startText = itemView.findViewById(R.id.txt_start);
            stopText = itemView.findViewById(R.id.txt_stop);
            durasiText = itemView.findViewById(R.id.txt_durasi);
            LinearLayout masterLayout = itemView.findViewById(R.id.rv_master);

            itemView.findViewById(R.id.v_indicatorhijau);
            itemView.findViewById(R.id.v_indicatormerah);

        }
    }

    /**
     * Callback contract passed to the constructor and handed to every row's
     * BreakdownClickListener. The adapter itself calls neither method.
     */
    public interface BreakdownListener {
        void onEdit(tbl_times_t_breakdown breakdown);

        void onDelete(tbl_times_t_breakdown breakdown);
    }

}
