/*
 * RecyclerView adapter that shows work order headers awaiting approval. A row is marked red when
 * it has no approve remark, and green with an "Approved" label when it has one. It keeps two list
 * references: items is what is shown, and allItems is the source that ApproveWoFilter searches
 * before it replaces items and calls notifyDataSetChanged. Each bound row gets two click handlers.
 * WoItemClickListener on the row view passes the item to the OnItemClickListener.
 * ApproveWoClickListener on the container opens the approval form only for rows whose green
 * indicator is hidden.
 */
package app.dashboard.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.mtbu.quarotix.model.ClsQuarotixWOHeader;
import com.calnovik.onepama.general.R;

import java.util.List;

public class ApproveWoAdapter extends RecyclerView.Adapter<ApproveWoAdapter.ApproveWoViewHolder> implements Filterable {

    // Context of the activity
    public Context context;

    // List of W/O Mechanic's order list items
    public List<ClsQuarotixWOHeader> items;

    // List of all W/O Mechanic's order list items (used for filtering)
    public List<ClsQuarotixWOHeader> allItems;

    // OnItemClickListener
    public OnItemClickListener listener;

    /**
     * Holds the last view inflated by onCreateViewHolder; each new holder overwrites it, so it
     * refers to a single row only.
     */
    public View inflatedView;

    /**
     * items and allItems start as the same list object, so before any filtering the adapter shows
     * every item passed in, and an empty search restores that same list.
     */
    public ApproveWoAdapter(Context context, List<ClsQuarotixWOHeader> items, OnItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.allItems = items;
        this.listener = listener;
    }

    @Override
    public Filter getFilter() {
        // A new filter is built on each call; all the state it touches lives on this adapter, so
        // separate filter instances behave alike.
        return new ApproveWoFilter(this);
    }

    @Override
    public int getItemCount() {
        // A null items list counts as zero rows, so the RecyclerView shows nothing instead of
        // failing.
        int itemCount = 0;
        if (items != null) {
            itemCount = items.size();
        }
        return itemCount;
    }

    @Override
    public void onBindViewHolder(ApproveWoViewHolder holder, int position) {
        String statusWO;

        // Rows are reused, so both branches set all three status views; leaving one out would
        // carry the previous row's status into this one.
        if (items.get(position).getApproveremark() == null) {
            holder.redIndicator.setVisibility(View.VISIBLE);
            // The status text is hidden here and shown again for approved orders.
            holder.statusText.setVisibility(View.GONE);
            holder.greenIndicator.setVisibility(View.GONE);
        } else {
            holder.redIndicator.setVisibility(View.GONE);
            statusWO = "Approved";
            holder.statusText.setText(statusWO);
            holder.statusText.setVisibility(View.VISIBLE);
            holder.greenIndicator.setVisibility(View.VISIBLE);
        }

        // The same NRP section value goes into nameText and glText; nameText is hidden in the
        // holder constructor, so only glText shows it.
        holder.nameText.setText((items.get(position).getNrpsect()));
        holder.dateText.setText((items.get(position).getTanggal()));
        holder.woNumberText.setText((items.get(position).getWonumber()));

        holder.glText.setText((items.get(position).getNrpsect()));
        holder.unitText.setText((items.get(position).getEquipno()));
        holder.remarkText.setText((items.get(position).getWodesc()));

        // This is repeated below. The listener goes onto this row's own view.
        holder.itemView.setOnClickListener(new WoItemClickListener(this, listener, items.get(position)));

        // Unused view components
        holder.dayText.setVisibility(View.GONE);
        holder.monthText.setVisibility(View.GONE);
        holder.yearText.setVisibility(View.GONE);

        // This second assignment replaces the first, so the row view ends up with exactly one
        // WoItemClickListener.
        holder.itemView.setOnClickListener(new WoItemClickListener(this, listener, items.get(position)));

        // The position is captured at bind time, and ApproveWoClickListener reads items at that
        // index on click, so the list must not change between a bind and a click unless the rows
        // are rebound.
        holder.containerLayout.setOnClickListener(new ApproveWoClickListener(this, holder, position));
    }

    @Override
    public ApproveWoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the RecyclerView attaches the inflated view itself.
        inflatedView = ViewUtils.inflateLayout(parent, R.layout.rv_list_approve_wo_mechanic, parent, false);
        return new ApproveWoViewHolder(inflatedView);
    }

    /**
     * ViewHolder class for order list items.
     */
    public class ApproveWoViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView statusText;
        public TextView dateText;
        public TextView woNumberText;
        public TextView glText;
        public TextView unitText;
        public TextView remarkText;

        public TextView dayText;
        public TextView monthText;
        public TextView yearText;

        public LinearLayout containerLayout;

        public View redIndicator;
        public View greenIndicator;

        public ApproveWoViewHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();

            nameText = itemView.findViewById(R.id.txt_nama);
            dateText = itemView.findViewById(R.id.txt_tanggal);
            woNumberText = itemView.findViewById(R.id.txt_no_wo);
            nameText.setVisibility(View.GONE);

            glText = itemView.findViewById(R.id.txt_gl);
            unitText = itemView.findViewById(R.id.txt_unit);
            remarkText = itemView.findViewById(R.id.txt_keterangan);

            containerLayout = itemView.findViewById(R.id.rv_master);
            greenIndicator = itemView.findViewById(R.id.v_indicatorhijau);
            redIndicator = itemView.findViewById(R.id.v_indicatormerah);

            dayText = itemView.findViewById(R.id.tv_tgl);
            monthText = itemView.findViewById(R.id.tv_bln);
            yearText = itemView.findViewById(R.id.tv_thn);
            statusText = itemView.findViewById(R.id.tv_status);
        }
    }

    /**
     * Interface for the click listener for order list items.
     */
    public interface OnItemClickListener {
        void onItemClick(ClsQuarotixWOHeader item);
    }
}
