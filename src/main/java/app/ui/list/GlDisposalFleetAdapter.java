/*
 * Lists ClassRefDisposalFleet records by their getPsg_disposal value and lets the list be filtered
 * by text. allFleets is the full list, fleets is the list on screen, and selectedFleets is a
 * separate list handed to each row's click listener. GlDisposalFilter matches the query against
 * each record's loader and psg_disposal in performFiltering, then publishResults swaps fleets and
 * redraws. A row tap goes to GlDisposalFleetClickListener, which gathers the selectedFleets
 * entries that share the tapped record's psg_disposal.
 */
package app.ui.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.model.ClassRefDisposalFleet;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import app.text.ViewUtils;

public class GlDisposalFleetAdapter extends RecyclerView.Adapter implements Filterable {

    public GlDisposalFleetAdapter(Context context, List<ClassRefDisposalFleet> selectedFleets, List<ClassRefDisposalFleet> allFleets) {

        this.allFleets = allFleets;
        this.selectedFleets = selectedFleets;
        // fleets starts as allFleets itself, so before any filter both show the same records.
        this.fleets = allFleets;
    }

    public List<ClassRefDisposalFleet> fleets;
    public List<ClassRefDisposalFleet> allFleets;
    public List<ClassRefDisposalFleet> selectedFleets;

    @Override
    public Filter getFilter() { return new GlDisposalFilter(this); }

    public static class GlDisposalFilter extends Filter {
        public final GlDisposalFleetAdapter adapter;

        public GlDisposalFilter(GlDisposalFleetAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {

            final String query = constraint.toString();
            final List<ClassRefDisposalFleet> result;
            // An empty query gives back the full list unchanged.
            if (query.isEmpty()) {
                result = this.adapter.allFleets;
            }
            else {
                final ArrayList<ClassRefDisposalFleet> tempItems = new ArrayList<>();

                for (ClassRefDisposalFleet fleet : this.adapter.allFleets) {

                    // A record is kept if either field contains the query, ignoring case. For
                    // example, query "d1" keeps a record whose psg_disposal is "D1-North" even
                    // when its loader does not match.
                    if (fleet.getLoader().toLowerCase().contains(query.toLowerCase()) ||
                            fleet.getPsg_disposal().toLowerCase().contains(query.toLowerCase())) {
                        tempItems.add(fleet);
                    }
                }
                // The shown list is replaced only in publishResults.
                result = tempItems;
            }
            final FilterResults filterResults = new FilterResults();
            filterResults.values = result;
            return filterResults;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void publishResults(CharSequence constraint, FilterResults filterResults) {
            // getItemCount and bind read fleets, so after this they follow the filtered list.
            this.adapter.fleets = (ArrayList<ClassRefDisposalFleet>)filterResults.values;
            this.adapter.notifyDataSetChanged();
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_gl_disposal, parent, false);
        return new GlDisposalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GlDisposalViewHolder h = (GlDisposalViewHolder) holder;
        ClassRefDisposalFleet fleet = this.fleets.get(position);
        // The listener gets selectedFleets, not the shown list, so a filter does not change which
        // entries a tap gathers.
        List<ClassRefDisposalFleet> items = this.selectedFleets;
        // set gl name
        h.name.setText(fleet.getPsg_disposal());

        // setup click listener
        h.container.setOnClickListener(new GlDisposalFleetClickListener(this, items,fleet, h));

    }

    @Override
    public int getItemCount()
    {
        // Counts the shown list, which after a query holds only the matches.
        return fleets.size();
    }

    public class GlDisposalViewHolder extends RecyclerView.ViewHolder {

        public TextView name;
        public RelativeLayout container;

        public GlDisposalViewHolder(View itemView) {
            super(itemView);
            this.name = itemView.findViewById(R.id.nama_gl);
            TextView info = itemView.findViewById(butterknife.R.id.info);
            this.container = itemView.findViewById(R.id.rlt_master);
        }
    }
}
