/*
 * Shows redo work-order rows of ClsDetailDashboardRedo in a RecyclerView, with equipment, WO
 * numbers, description and dates. allItems holds the full list and displayedItems the rows shown;
 * RedoFilter replaces displayedItems and refreshes every row. Each row gets a RedoClickListener on
 * its item view. Its master layout gets an OpenRedoDetailClickListener given this adapter and the
 * row position. Both lists start as the same object passed to the constructor.
 */
package app.dashboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.quarotix.model.ClsDetailDashboardRedo;
import com.calnovik.onepama.general.R;

import java.util.List;

public class RedoAdapter extends RecyclerView.Adapter implements Filterable{

    public Context context;
    public List<ClsDetailDashboardRedo> allItems;
    public List<ClsDetailDashboardRedo> displayedItems;

    public View rootView;


    public RedoAdapter(Context context, List<ClsDetailDashboardRedo> items){
        this.context = context;
        this.displayedItems = items;
        this.allItems = items;
    }


    @Override
    public Filter getFilter() {
        return new RedoFilter(this);
    }

    @Override
    public int getItemCount() {
        // There is no null check here, so the list given to the constructor must be non-null.
        return displayedItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RedoViewHolder viewHolder = (RedoViewHolder)holder;

        // All six texts are set on every bind, so a recycled holder keeps nothing from its
        // previous row.
        viewHolder.equipText.setText(displayedItems.get(position).getEquip_no());
        viewHolder.woNoText.setText(displayedItems.get(position).getWo_no());
        viewHolder.dateText.setText(displayedItems.get(position).getWo_tanggal());
        viewHolder.redoWoText.setText((displayedItems.get(position).getRedo_wo()));
        viewHolder.woDescText.setText(displayedItems.get(position).getWo_desc());
        viewHolder.redoDateText.setText(displayedItems.get(position).getRedo_tanggal());


        ClsDetailDashboardRedo order = displayedItems.get(position);
        // The listener goes on this holder's own view. Its listener is null, so a click on it does
        // nothing.
        holder.itemView.setOnClickListener(new RedoClickListener(this, null, order));

        // Taps landing on the master layout go to this position-based listener rather than to the
        // item view's.
        viewHolder.masterLayout.setOnClickListener(new OpenRedoDetailClickListener(this, position));

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_list_detail_dashboard_redo, parent, false);
        return new RedoViewHolder(rootView);
    }

    /**
     * Holds one inflated row's views; the two status layouts and the context are looked up but not
     * kept.
     */
    public class RedoViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout masterLayout;
        private TextView equipText;
        private TextView dateText;
        private TextView woNoText;
        private TextView woDescText;
        private TextView redoWoText;
        private TextView redoDateText;

        public RedoViewHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();
            masterLayout = itemView.findViewById(R.id.rv_master);
            RelativeLayout lnr_status = itemView.findViewById(R.id.lnr_status);
            RelativeLayout lnr_status2 = itemView.findViewById(R.id.lnr_status2);
            woNoText = itemView.findViewById(R.id.txt_wo_no);
            woDescText = itemView.findViewById(R.id.txt_wo_desc);
            redoWoText = itemView.findViewById(R.id.txt_redo_wo);
            dateText = itemView.findViewById(R.id.txt_tanggal);
            equipText = itemView.findViewById(R.id.txt_unit);
            redoDateText = itemView.findViewById(R.id.txt_redo_tanggal);

        }
    }

    /**
     * Callback for a tapped redo row; RedoAdapter itself passes none to its click listeners.
     */
    public interface RedoListener {
        public void onRedoSelected(ClsDetailDashboardRedo order);
    }


}
