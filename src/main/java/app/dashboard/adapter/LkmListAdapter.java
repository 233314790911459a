/*
 * Shows LKM work records in a RecyclerView, one row per item of filteredItems, with a status
 * panel, work order, equipment, times and durations. allItems and filteredItems begin as the
 * constructor's list. LkmFilter only ever publishes either that full list, for an empty pattern,
 * or the list already shown, so typed text never narrows the rows. Each bind picks one of three
 * status panels, fills the text views with times reformatted through DateFormatter, and attaches
 * click listeners.
 */
package app.dashboard.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.util.DateFormatter;

import com.calnovik.general.mtbu.quarotix.model.ClsListLKM;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class LkmListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    public Context context;
    public List<ClsListLKM> allItems;
    public List<ClsListLKM> filteredItems;
    /**
     * Handed to ApproveLkmClickListener on each bind; the interface declares no methods.
     */
    public ItemClickListener listener;
    public interface ItemClickListener{

    }
    @Override
    public Filter getFilter() {
        return new app.dashboard.adapter.LkmListAdapter.LkmFilter(this);
    }
    public LkmListAdapter(Context context, List<ClsListLKM> items, ItemClickListener listener) {
        this.context = context;
        this.allItems = items;
        this.filteredItems = items;
        this.listener = listener;
    }



    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before data arrives; binding still
        // needs a non-null list.
        if (filteredItems != null) {
            return filteredItems.size();

        } else return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LkmViewHolder holder2 = (LkmViewHolder) holder;


        // Each branch sets all three panels because holders are recycled and would otherwise keep
        // a previous row's visibility. A null adjusted duration shows statusLayoutValid; otherwise
        // the STATUS text picks the panel.
        if (filteredItems.get(position).getLKM_ADJ_DURATION() == null) {
            holder2.statusLayoutValid.setVisibility(View.VISIBLE);
            holder2.statusLayout.setVisibility(View.GONE);
            holder2.statusLayoutInvalid.setVisibility(View.GONE);
        } else {
            // The "invalid" test is needed because "invalid" contains "valid". "Valid" shows
            // statusLayout, while "INVALID" or any other text shows statusLayoutInvalid. getSTATUS
            // must be non-null whenever the adjusted duration is set.
            if (filteredItems.get(position).getSTATUS().toLowerCase().contains("valid") && !filteredItems.get(position).getSTATUS().toLowerCase().contains("invalid")) {
                holder2.statusLayoutValid.setVisibility(View.GONE);
                holder2.statusLayout.setVisibility(View.VISIBLE);
                holder2.statusLayoutInvalid.setVisibility(View.GONE);
            } else {
                holder2.statusLayoutValid.setVisibility(View.GONE);
                holder2.statusLayout.setVisibility(View.GONE);
                holder2.statusLayoutInvalid.setVisibility(View.VISIBLE);
            }
        }
        try {
            // substring(0, 10) cuts the name to ten characters. A shorter name throws
            // StringIndexOutOfBoundsException and a null one NullPointerException. The catch then
            // prints the name whole, so a six-character name shows in full and null shows as
            // "null".
            holder2.mekanik.setText(filteredItems.get(position).getNRP_MEKANIK() + " - " + filteredItems.get(position).getNama_mekanik().substring(0, 10));
        } catch (Exception e) {
            holder2.mekanik.setText(filteredItems.get(position).getNRP_MEKANIK() + " - " + filteredItems.get(position).getNama_mekanik());
        }

        holder2.workOrder.setText(filteredItems.get(position).getWORK_ORDER());
        holder2.equipNo.setText(filteredItems.get(position).getLKM_EQUIPNO());
        holder2.trouble.setText(filteredItems.get(position).getLKM_TROUBLE());
        holder2.activities.setText(filteredItems.get(position).getLKM_ACTIVITIES());
        // Start, stop and duration share the same patterns but are not guarded, so an exception
        // from reformat here escapes the bind.
        holder2.start.setText(new StringBuilder("").append(DateFormatter.reformat("yyyy-MM-dd'T'HH:mm:ss", "HH:mm", filteredItems.get(position).getLKM_START())).toString());
        holder2.stop.setText(new StringBuilder("").append(DateFormatter.reformat("yyyy-MM-dd'T'HH:mm:ss", "HH:mm", filteredItems.get(position).getLKM_STOP())).toString());
        holder2.duration.setText(new StringBuilder("").append(DateFormatter.reformat("yyyy-MM-dd'T'HH:mm:ss", "HH:mm", filteredItems.get(position).getLKM_DURATION())).toString());
        try {
            // Any exception from reformatting the adjusted duration shows "-" instead.
            holder2.adjDuration.setText("" + DateFormatter.reformat("yyyy-MM-dd'T'HH:mm:ss", "HH:mm", filteredItems.get(position).getLKM_ADJ_DURATION()));
        } catch (Exception e) {
            holder2.adjDuration.setText("-");
        }
        try {
            holder2.lastUpdate.setText("Last Update : " + DateFormatter.reformat("yyyy-MM-dd'T'HH:mm:ss", "dd MMMM yyyy HH:mm", filteredItems.get(position).getLast_update()));
        } catch (Exception e) {
            holder2.lastUpdate.setText("Last Update : -");
        }

        holder2.itemView.setOnClickListener(new ApproveLkmClickListener(this, this.listener, filteredItems.get(position)));
        holder2.itemView.setOnClickListener(new ApproveLkmClickListener(this, this.listener, filteredItems.get(position)));
        // The detail listener is given the bind position, whereas the approve listener above gets
        // the item itself.
        holder2.masterLayout.setOnClickListener(new LkmDetailClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_list_lkm, parent, false);
        // Overwritten on every inflation, so it holds only the last row created, which need not be
        // the row bound or tapped most recently.
        rowView = view;
        return new app.dashboard.adapter.LkmListAdapter.LkmViewHolder(view);
    }

    public class LkmViewHolder extends RecyclerView.ViewHolder {
        public TextView mekanik, workOrder, equipNo, trouble, activities, start, stop,
                duration, adjDuration, lastUpdate;
        public RelativeLayout statusLayout, statusLayoutValid, statusLayoutInvalid, masterLayout;

        public LkmViewHolder(@NonNull View itemView) {
            super(itemView);
            Context context = this.itemView.getContext();
            workOrder = itemView.findViewById(R.id.txt_no_wo);
            mekanik = itemView.findViewById(R.id.txt_mekanik);
            equipNo = itemView.findViewById(R.id.txt_equip_no);
            trouble = itemView.findViewById(R.id.txt_trouble);
            activities = itemView.findViewById(R.id.txt_activities);
            start = itemView.findViewById(R.id.txt_start);
            stop = itemView.findViewById(R.id.txt_stop);
            duration = itemView.findViewById(R.id.txt_durasi);
            adjDuration = itemView.findViewById(R.id.txt_adj);
            statusLayout = itemView.findViewById(R.id.lnr_status);
            statusLayoutValid = itemView.findViewById(R.id.lnr_status2);
            statusLayoutInvalid = itemView.findViewById(R.id.lnr_status3);
            lastUpdate = itemView.findViewById(R.id.txt_last_update);
            masterLayout = itemView.findViewById(R.id.rv_master);


        }
    }

    // most recently inflated row view
    public View rowView;

    /**
     * Filter for this adapter. It writes filteredItems only in publishResults, on the UI thread.
     */
    private static class LkmFilter extends Filter {

        private final app.dashboard.adapter.LkmListAdapter adapter;

        private LkmFilter(app.dashboard.adapter.LkmListAdapter adapter) {
            super();
            this.adapter = adapter;


        }


        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            // A non-empty pattern republishes the list already shown, unchanged; only an empty
            // pattern restores allItems.
            List<ClsListLKM> result = adapter.filteredItems;
            if (charSequence.toString().isEmpty()) {
                result = adapter.allItems;
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = result;
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // The cast needs the published list to be an ArrayList; for an empty pattern that is
            // the list given to the constructor.
            adapter.filteredItems = (ArrayList<ClsListLKM>) filterResults.values;
            adapter.notifyDataSetChanged();
        }
    }

}
