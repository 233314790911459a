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

/**
 * A custom RecyclerView.Adapter used for displaying W/O Mechanic's order list.
 */
public class WoMechanicAdapter extends RecyclerView.Adapter<WoMechanicAdapter.WoMechanicViewHolder> implements Filterable {

    // Context of the activity
    public Context context;

    // List of W/O Mechanic's order list items
    public List<ClsQuarotixWOHeader> items;

    // List of all W/O Mechanic's order list items (used for filtering)
    public List<ClsQuarotixWOHeader> allItems;

    // OnItemClickListener
    public OnItemClickListener listener;

    // View to inflate the layout for each item in the order list
    public View inflatedView;

    /**
     * Constructor for the WoMechanicAdapter class.
     *
     * @param context The context of the activity
     * @param items   The list of W/O Mechanic's order list items
     * @param listener The OnItemClickListener
     */
    public WoMechanicAdapter(Context context, List<ClsQuarotixWOHeader> items, OnItemClickListener listener) {
        this.context = context;
        this.items = items;
        // items and allItems start as the same list. The filter later swaps items while allItems
        // keeps the full set.
        this.allItems = items;
        this.listener = listener;
    }

    /**
     * Returns a Filter object for filtering the W/O Mechanic's order list based on search text.
     *
     * @return filter The WoMechanicFilter object for filtering the W/O Mechanic's order list
     */
    @Override
    public Filter getFilter() {
        // Each call returns a new filter that writes directly into this adapter's lists.
        return new WoMechanicFilter(this);
    }

    /**
     * Returns the total number of items in the order list.
     *
     * @return itemCount The total number of items in the order list
     */
    @Override
    public int getItemCount() {
        int itemCount = 0;
        // A null items list is treated as an empty list.
        if (items != null) {
            itemCount = items.size();
        }
        return itemCount;
    }

    /**
     * Binds the data to the ViewHolder for each item in the order list.
     *
     * @param holder   The ViewHolder for the item
     * @param position The position of the item in the order list
     */
    @Override
    public void onBindViewHolder(WoMechanicViewHolder holder, int position) {
        String statusWO;

        // Set the status of the W/O item
        if (items.get(position).getApproveremark() == null) {
            holder.redIndicator.setVisibility(View.VISIBLE);
            // The status text is hidden here and made visible again for assigned rows.
            holder.statusText.setVisibility(View.GONE);
            holder.greenIndicator.setVisibility(View.GONE);
        } else {
            holder.redIndicator.setVisibility(View.GONE);
            statusWO = "Assigned";
            holder.statusText.setText(statusWO);
            holder.statusText.setVisibility(View.VISIBLE);
            holder.greenIndicator.setVisibility(View.VISIBLE);
        }

        // Set the data for each view component in the item
        holder.nameText.setText((items.get(position).getNrpsect()));
        holder.dateText.setText((items.get(position).getTanggal()));
        holder.woNumberText.setText((items.get(position).getWonumber()));

        holder.glText.setText((items.get(position).getNrpsect()));
        holder.unitText.setText((items.get(position).getEquipno()));
        holder.remarkText.setText((items.get(position).getWodesc()));

        // Set the click listener for the item
        holder.itemView.setOnClickListener(new HeaderClickListener(this, listener, items.get(position)));

        // Unused view components
        holder.dayText.setVisibility(View.GONE);
        holder.monthText.setVisibility(View.GONE);
        holder.yearText.setVisibility(View.GONE);

        // Set the click listener for the item
        holder.itemView.setOnClickListener(new HeaderClickListener(this, listener, items.get(position)));

        // Set the click listener for the item container
        holder.containerLayout.setOnClickListener(new JobMappingClickListener(this, holder, position));
    }


    /**
     * Creates a new ViewHolder for the order list item.
     *
     * @param parent   The ViewGroup into which the new View will be added
     * @param viewType The view type of the new View
     * @return holder The ViewHolder for the new item.
     */
    @Override
    public WoMechanicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The field is overwritten on every inflate, so it always holds the most recent view only.
        inflatedView = ViewUtils.inflateLayout(parent, R.layout.rv_list_quarotix_mechanic_order_list, parent, false);
        return new WoMechanicViewHolder(inflatedView);
    }

    /**
     * ViewHolder class for order list items.
     */
    public class WoMechanicViewHolder extends RecyclerView.ViewHolder {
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

        public WoMechanicViewHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();

            nameText = itemView.findViewById(R.id.txt_nama);
            dateText = itemView.findViewById(R.id.txt_tanggal);
            woNumberText = itemView.findViewById(R.id.txt_no_wo);
            // The name view is hidden once at creation, even though binding still sets its text.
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
