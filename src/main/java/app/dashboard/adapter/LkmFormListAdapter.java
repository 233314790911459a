package app.dashboard.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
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
import java.util.Locale;

/**
 * The rows of QuarotixFormListLKM (the day's LKMs): one rv_list_lkm row per LKM, with its status tag, the mechanic,
 * work order, unit, trouble, activities, start, stop, duration and adjusted duration; a tap on the row opens the LKM
 * in QuarotixLKMReview (LkmReviewClickListener), the item listener (LkmItemClickListener) gets the row's LKM.
 * Written from its callers (the screen, LkmItemClickListener, LkmReviewClickListener), as LkmListAdapter shows the
 * same rows for the approval list.
 */
public class LkmFormListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** What a row's tap hands on; the list screen passes one that overrides nothing. */
    public interface LkmItemListener {
    }

    public Context context;
    /** The day's LKMs as the screen handed them. */
    public List<ClsListLKM> allItems;
    /** The LKMs the search leaves, which the rows show and the row listeners read by position. */
    public List<ClsListLKM> filteredItems;
    /** The same list as filteredItems: what the screen counts after a search to show or hide its empty view. */
    public List<ClsListLKM> displayedItems;
    public LkmItemListener listener;

    public LkmFormListAdapter(Context context, List<ClsListLKM> items, LkmItemListener listener) {
        this.context = context;
        this.allItems = items;
        this.filteredItems = items;
        this.displayedItems = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return filteredItems == null ? 0 : filteredItems.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LkmViewHolder(ViewUtils.inflateLayout(parent, R.layout.rv_list_lkm, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LkmViewHolder row = (LkmViewHolder) holder;
        ClsListLKM lkm = filteredItems.get(position);

        // No adjusted duration yet: waiting for validation; otherwise the status tells valid from not valid.
        if (lkm.getLKM_ADJ_DURATION() == null) {
            row.statusLayoutValid.setVisibility(View.VISIBLE);
            row.statusLayout.setVisibility(View.GONE);
            row.statusLayoutInvalid.setVisibility(View.GONE);
        } else if (lkm.getSTATUS() != null && lkm.getSTATUS().trim().toLowerCase(Locale.ROOT).equals("valid")) {
            row.statusLayoutValid.setVisibility(View.GONE);
            row.statusLayout.setVisibility(View.VISIBLE);
            row.statusLayoutInvalid.setVisibility(View.GONE);
        } else {
            row.statusLayoutValid.setVisibility(View.GONE);
            row.statusLayout.setVisibility(View.GONE);
            row.statusLayoutInvalid.setVisibility(View.VISIBLE);
        }
        String name = lkm.getNama_mekanik();
        // Long names are cut to their first ten characters, as the approval list does.
        if (name != null && name.length() > 10) name = name.substring(0, 10);
        row.mekanik.setText(lkm.getNRP_MEKANIK() + " - " + name);
        row.workOrder.setText(lkm.getWORK_ORDER());
        row.equipNo.setText(lkm.getLKM_EQUIPNO());
        row.trouble.setText(lkm.getLKM_TROUBLE());
        row.activities.setText(lkm.getLKM_ACTIVITIES());
        row.start.setText(DateFormatter.reformat("yyyy-MM-dd'T'HH:mm:ss", "HH:mm", lkm.getLKM_START()));
        row.stop.setText(DateFormatter.reformat("yyyy-MM-dd'T'HH:mm:ss", "HH:mm", lkm.getLKM_STOP()));
        row.duration.setText(DateFormatter.reformat("yyyy-MM-dd'T'HH:mm:ss", "HH:mm", lkm.getLKM_DURATION()));
        String adj = DateFormatter.reformat("yyyy-MM-dd'T'HH:mm:ss", "HH:mm", lkm.getLKM_ADJ_DURATION());
        row.adjDuration.setText(adj.isEmpty() ? "-" : adj);
        String update = DateFormatter.reformat("yyyy-MM-dd'T'HH:mm:ss", "dd MMMM yyyy HH:mm", lkm.getLast_update());
        row.lastUpdate.setText("Last Update : " + (update.isEmpty() ? "-" : update));

        row.itemView.setOnClickListener(new LkmItemClickListener(this, listener, lkm));
        row.masterLayout.setOnClickListener(new LkmReviewClickListener(this, position));
    }

    public class LkmViewHolder extends RecyclerView.ViewHolder {
        public TextView mekanik, workOrder, equipNo, trouble, activities, start, stop, duration, adjDuration, lastUpdate;
        public RelativeLayout statusLayout, statusLayoutValid, statusLayoutInvalid, masterLayout;

        public LkmViewHolder(@NonNull View itemView) {
            super(itemView);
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

    /**
     * The search of the list screen: keeps the LKMs whose work order, mechanic (nrp or name), unit, trouble or
     * activities contain the typed text, ignoring case; an empty text shows them all again.
     */
    public class LkmListFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            String wanted = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.ROOT);
            List<ClsListLKM> kept = new ArrayList<>();
            if (allItems != null) {
                for (ClsListLKM lkm : allItems) {
                    if (wanted.isEmpty() || contains(lkm.getWORK_ORDER(), wanted) || contains(lkm.getNRP_MEKANIK(), wanted)
                            || contains(lkm.getNama_mekanik(), wanted) || contains(lkm.getLKM_EQUIPNO(), wanted)
                            || contains(lkm.getLKM_TROUBLE(), wanted) || contains(lkm.getLKM_ACTIVITIES(), wanted)) {
                        kept.add(lkm);
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = kept;
            results.count = kept.size();
            return results;
        }

        private boolean contains(String field, String wanted) {
            return field != null && field.toLowerCase(Locale.ROOT).contains(wanted);
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            filteredItems = (List<ClsListLKM>) results.values;
            displayedItems = filteredItems;
            notifyDataSetChanged();
        }
    }
}
