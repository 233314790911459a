/*
 * Shows follow-up records in a RecyclerView and lets the user narrow them with a text filter. The
 * constructor stores one list as both the full set and the visible set. The Filter scans the full
 * set, and on publish it swaps in a new visible list and redraws. Binding fills each row from the
 * visible list and marks it red while update_at is null, green otherwise. Each row also gets a
 * FollowupConfirmClickListener, which reads the same visible list, the current NRP and the context
 * back from this adapter.
 */
package app.melvarix.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.melvarix.R;
import com.calnovik.melvarix.activity.OpaMtbuFormListPengembalianOpa;
import com.calnovik.melvarix.model.ClsFTWFollowup;

import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class FollowupAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Rows bound and counted by the adapter. It is replaced whenever a filter result is published,
     * and the click listener indexes it with the position stored at bind time.
     */
    public List<ClsFTWFollowup> visibleItems;
    /**
     * Source list that every filter pass scans; it is assigned only in the constructor here, so
     * filtering never shrinks it.
     */
    public List<ClsFTWFollowup> allItems;
    /**
     * NRP of the current user, compared by FollowupConfirmClickListener against a row's NRP.
     */
    public String currentNrp;
    /**
     * Context the click listener uses to start the follow-up form.
     */
    public Context context;
    /**
     * Holds only the most recently inflated row; each onCreateViewHolder call overwrites it.
     */
    public View rowView;

    public interface FollowupListener {
        void onFollowupClicked(ClsFTWFollowup followup);

    }

    /**
     * Both fields point at the same list, so until a filter runs every item is visible.
     */
    public FollowupAdapter(Context _context, List<ClsFTWFollowup> alldata, String nrp, FollowupListener listener) {
        new OpaMtbuFormListPengembalianOpa();
        visibleItems = alldata;
        allItems = alldata;
        currentNrp = nrp;
        context = _context;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<ClsFTWFollowup> result;
                // An empty query restores the full list rather than testing every item.
                if (charString.isEmpty()) {
                    result = allItems;
                } else {
                    ArrayList<ClsFTWFollowup> filteredList = new ArrayList<>();
                    for (ClsFTWFollowup bayetModel : allItems) {
                        // Rows without an NRP (null or empty) are matched on name, PHD note and
                        // status, and rows with one on NRP and name. Matching is a
                        // case-insensitive substring test, so the query "ab" keeps a row named
                        // "Abdi" or one with NRP "XAB1".
                        if (TextUtils.isEmpty(bayetModel.getNrp())) {
                            if (bayetModel.getNama().toLowerCase().contains(charString.toLowerCase()) || bayetModel.getKeterangan_phd().toLowerCase().contains(charString.toLowerCase()) || bayetModel.getStatus().toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(bayetModel);
                            }
                        } else {
                            if (bayetModel.getNrp().toLowerCase().contains(charString.toLowerCase()) || bayetModel.getNama().toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(bayetModel);
                            }
                        }
                    }
                    result = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;

            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs after performFiltering. The new list replaces visibleItems, and
                // notifyDataSetChanged rebinds every row, which also refreshes the positions
                // captured by the click listeners.
                visibleItems = (ArrayList<ClsFTWFollowup>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        // A null visible list counts as empty instead of throwing.
        return visibleItems != null ? visibleItems.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FollowupViewHolder followupViewHolder = (FollowupViewHolder) holder;
        followupViewHolder.nameText.setText(visibleItems.get(position).getNrp() + " - " + visibleItems.get(position).getNama());
        followupViewHolder.descriptionText.setText(visibleItems.get(position).getKeterangan_phd());
        followupViewHolder.statusText.setText(visibleItems.get(position).getStatus());

        // A null update_at marks the follow-up as still open, so the red indicator shows and the
        // green one is hidden; any timestamp swaps them.
        if (visibleItems.get(position).getUpdate_at() == null) {
            followupViewHolder.greenIndicator.setVisibility(View.GONE);
            followupViewHolder.redIndicator.setVisibility(View.VISIBLE);
        } else {
            followupViewHolder.greenIndicator.setVisibility(View.VISIBLE);
            followupViewHolder.redIndicator.setVisibility(View.GONE);
        }

        // A new listener on each bind captures this adapter and the position, not the item, so a
        // tap resolves against whatever visibleItems holds when it happens.
        followupViewHolder.container.setOnClickListener(new FollowupConfirmClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates rv_list_followup_phd for the single view type, and the view is also kept in
        // rowView.
        rowView = ViewUtils.inflateLayout(viewGroup, R.layout.rv_list_followup_phd, viewGroup, false);
        return new FollowupViewHolder(rowView);
    }

    public class FollowupViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout container;
        public TextView nameText;
        public TextView descriptionText;
        public TextView statusText;
        public View redIndicator;
        public View greenIndicator;

        public FollowupViewHolder(View itemView) {
            super(itemView);
            itemView.getContext();

            // These ids must exist in rv_list_followup_phd; a missing one leaves its field null,
            // and onBindViewHolder then fails on it.
            container = itemView.findViewById(R.id.lnr);
            nameText = itemView.findViewById(R.id.txt_nama);
            descriptionText = itemView.findViewById(R.id.txt_keterangan);
            statusText = itemView.findViewById(R.id.txt_status);
            redIndicator = itemView.findViewById(R.id.v_indicatormerah);
            greenIndicator = itemView.findViewById(R.id.v_indicatorhijau);
        }
    }

}
