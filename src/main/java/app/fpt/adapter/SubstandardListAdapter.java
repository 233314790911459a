/*
 * RecyclerView adapter for substandard records. Each row from rv_list_selisih_substandard shows
 * the unit, the operator NRP with name, and the description. originalSubstandardList holds the
 * full list and substandardList holds the shown one, and SubstandardFilter replaces the shown list
 * with rows whose fleet or operator NRP contains the typed text. Each row gets two click handlers:
 * its master layout opens DeleteConfirmClickListener's confirmation dialog, and the item view
 * reports the record to selectListener.
 */
package app.fpt.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.fpt.model.ClsVwFrontSubstandard;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class SubstandardListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * Receives taps on whole rows; only the four-argument constructor sets it.
     */
    public SubstandardSelectListener selectListener;
    /**
     * Shown rows. This is the same list object as originalSubstandardList until a filter result
     * replaces it.
     */
    public List<ClsVwFrontSubstandard> substandardList;
    /**
     * Full list given at construction, which every filter pass searches.
     */
    public List<ClsVwFrontSubstandard> originalSubstandardList;
    public View rowView;

    public SubstandardListAdapter(Context context, List<ClsVwFrontSubstandard> substandardList,
                                   String s, SubstandardSelectListener selectListener) {

        ViewUtils.createTwoDates();

        this.substandardList = substandardList;
        this.originalSubstandardList = substandardList;
        this.selectListener = selectListener;

    }

    public SubstandardListAdapter(Context context, List<ClsVwFrontSubstandard> substandardList) {

        ViewUtils.createTwoDates();

        this.substandardList = substandardList;
        this.originalSubstandardList = substandardList;

    }

    @Override
    public Filter getFilter() {
        return new SubstandardFilter(this);
    }

    @Override
    public int getItemCount() {
        // Counts only the shown rows.
        return substandardList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        SubstandardViewHolder holder = (SubstandardViewHolder) viewHolder;

        // The unit line is "Unit : " followed by the fleet value.
        holder.fleetText.setText(ViewUtils.newBuilder("Unit : ").append(substandardList.get(position).getFleet()).toString());
        holder.operatorText.setText(substandardList.get(position).getNrpoperator() + " - " + substandardList.get(position).getNama());
        holder.descriptionText.setText(substandardList.get(position).getDeskripsi());

        // The delete listener gets a position that is looked up in substandardList at click time,
        // while the select listener below gets the record object itself.
        holder.masterLayout.setOnClickListener(new DeleteConfirmClickListener(this, position));

        // The select listener goes on this holder's item view.
        holder.itemView.setOnClickListener(new SubstandardClickListener(this, selectListener, substandardList.get(position)));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        rowView = ViewUtils.inflateLayout(parent, R.layout.rv_list_selisih_substandard, parent, false);
        return new SubstandardViewHolder(rowView);

    }

    public class SubstandardFilter extends Filter {

        private final SubstandardListAdapter adapter;

        public SubstandardFilter(SubstandardListAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {

            String charString = constraint.toString();
            List<ClsVwFrontSubstandard> resultList;

            // An empty query returns the full list object itself.
            if (charString.isEmpty()) {
                resultList = adapter.originalSubstandardList;
            } else {

                ArrayList<ClsVwFrontSubstandard> filteredList = new ArrayList<>();

                for (ClsVwFrontSubstandard row : adapter.originalSubstandardList) {

                    // A row with an empty or null fleet is matched on operator NRP alone, which
                    // also keeps toLowerCase from being called on a null fleet. Otherwise either
                    // field may match, so "ab" keeps a row with fleet "DT-AB1". getNrpoperator
                    // must not be null.
                    if (TextUtils.isEmpty(row.getFleet())) {
                        if(row.getNrpoperator().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    } else {
                        if (row.getFleet().toLowerCase().contains(charString.toLowerCase())
                                || row.getNrpoperator().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }
                }

                resultList = filteredList;
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = resultList;

            return filterResults;

        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults filterResults) {

            // An empty query returns originalSubstandardList unchanged, so that list must be an
            // ArrayList for this cast to succeed.
            adapter.substandardList = (ArrayList<ClsVwFrontSubstandard>) filterResults.values;
            adapter.notifyDataSetChanged();

        }

    }

    /**
     * Looks up the three text views and the master layout once for binding.
     */
    public class SubstandardViewHolder extends RecyclerView.ViewHolder {

        public TextView fleetText, operatorText, descriptionText;
        public LinearLayout masterLayout;

        public SubstandardViewHolder(View itemView) {
            super(itemView);

            Context context = itemView.getContext();

            this.fleetText = itemView.findViewById(R.id.txt_fleet);
            this.operatorText = itemView.findViewById(R.id.txt_operator);
            this.descriptionText = itemView.findViewById(R.id.txt_deskripsi);
            LinearLayout flagLayout = itemView.findViewById(R.id.keteranganflagc);
            LinearLayout ketNcLayout = itemView.findViewById(R.id.keterangannc);
            this.masterLayout = itemView.findViewById(R.id.rv_master);

        }

    }

    /**
     * Receives the record of a tapped row through SubstandardClickListener.
     */
    public interface SubstandardSelectListener {
        void onSubstandardSelected(ClsVwFrontSubstandard substandard);
    }

}
