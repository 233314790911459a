/*
 * Lists ClassRefDisposalFleet entries as loader and disposal text rows, each tappable through a
 * LoaderToggleListener that receives the item and its holder. allFleets is the full list and
 * visibleFleets the shown one; they start as the same list. GlDisposalFilter builds its result
 * without touching the adapter and only swaps visibleFleets in publishResults before notifying.
 */
package app.ui.list;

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

import com.calnovik.general.model.ClassRefDisposalFleet;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class GlLoaderFleetAdapter extends RecyclerView.Adapter<
        GlLoaderFleetAdapter.GlViewHolder> implements Filterable {

    public List<ClassRefDisposalFleet> allFleets;
    public List<ClassRefDisposalFleet> visibleFleets;

    /**
     * The context argument is not kept.
     */
    public GlLoaderFleetAdapter(Context context, List<ClassRefDisposalFleet> fleets) {
        this.allFleets = fleets;
        this.visibleFleets = fleets;
    }

    @NonNull
    @Override
    public GlViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_gl_disposal, parent, false);
        return new GlViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GlViewHolder holder, int position) {
        // Binding also writes to the model: status_loader is reset to "0" every time a row is
        // bound, so any value set for that item earlier is overwritten whenever the row is
        // rebound, for example after scrolling or filtering.
        ClassRefDisposalFleet item = visibleFleets.get(position);
        holder.loaderText.setText(item.getLoader());
        holder.disposalText.setText(item.getPsg_disposal());

        // Initialize status to 0
        item.setStatus_loader("0");

        holder.layout.setOnClickListener(new LoaderToggleListener(this, item, holder));
    }

    @Override
    public int getItemCount() {
        return visibleFleets.size();
    }

    @Override
    public Filter getFilter() {
        // Returns a new filter on every call rather than caching one.
        return new GlDisposalFilter(this);
    }

    public class GlViewHolder extends RecyclerView.ViewHolder {
        public TextView loaderText;
        public TextView disposalText;
        public RelativeLayout layout;

        public GlViewHolder(@NonNull View itemView) {
            super(itemView);
            loaderText = itemView.findViewById(R.id.nama_gl);
            disposalText = itemView.findViewById(butterknife.R.id.info);
            layout = itemView.findViewById(R.id.rlt_master);
        }
    }

    public class GlDisposalFilter extends Filter {

        private final GlLoaderFleetAdapter adapter;

        public GlDisposalFilter(GlLoaderFleetAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence charSequence) {
            String query = charSequence.toString();
            List<ClassRefDisposalFleet> result;
            if (query.isEmpty()) {
                // An empty query yields the full list itself, not a copy.
                result = adapter.allFleets;
            } else {
                List<ClassRefDisposalFleet> filteredList = new ArrayList<>();
                for (ClassRefDisposalFleet item : adapter.allFleets) {
                    // Case-insensitive substring match on loader or psg_disposal, e.g. query "ex"
                    // keeps loader "EX-01"; a null loader or psg_disposal throws
                    // NullPointerException.
                    if (item.getLoader().toLowerCase().contains(query.toLowerCase()) ||
                            item.getPsg_disposal().toLowerCase().contains(query.toLowerCase())) {
                        filteredList.add(item);
                    }
                }
                result = filteredList;
            }

            FilterResults results = new FilterResults();
            results.values = result;
            return results;
        }

        @Override
        public void publishResults(CharSequence charSequence, FilterResults results) {
            // The cast needs allFleets to be an ArrayList when the query is empty, since that list
            // is passed through unchanged.
            adapter.visibleFleets = (ArrayList<ClassRefDisposalFleet>) results.values;
            adapter.notifyDataSetChanged();
        }
    }
}
