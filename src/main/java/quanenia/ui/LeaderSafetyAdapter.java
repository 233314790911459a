/*
 * Lists safety leaders in a RecyclerView and narrows them with a text filter. Both lists start as
 * the same list. getItemCount and binding read filteredLeaders. LeaderSafetyFilter always searches
 * allLeaders, then swaps filteredLeaders for the match list or back to allLeaders. Tapping a row
 * hands its record to LeaderSelectListener, which fills the leader fields on QuaneniaTransaksi.
 */
package quanenia.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.brcb.quanenia.model.ClsDataLeaderSafety;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class LeaderSafetyAdapter extends RecyclerView.Adapter<LeaderSafetyAdapter.LeaderSafetyHolder> implements Filterable {

    /**
     * Full list; filtering never changes it, so an empty query can bring every leader back.
     */
    public List<ClsDataLeaderSafety> allLeaders;
    /**
     * What the rows show; publishResults replaces it as a whole rather than editing it.
     */
    public List<ClsDataLeaderSafety> filteredLeaders;

    public LeaderSafetyAdapter(Context context, List<ClsDataLeaderSafety> leaderSafeties)
    {
        this.allLeaders = leaderSafeties;
        this.filteredLeaders = leaderSafeties;
    }

    @Override
    public int getItemCount() {
        return filteredLeaders.size();
    }

    @Override
    public LeaderSafetyAdapter.LeaderSafetyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.temp_rv_safety_leader, parent, false);
        return new LeaderSafetyHolder(view);
    }

    @Override
    public void onBindViewHolder(LeaderSafetyAdapter.LeaderSafetyHolder holder, int position) {
        ClsDataLeaderSafety dataSafety = filteredLeaders.get(position);
        // The holder field names do not match the data: address shows the NRP and email shows the
        // POS_TITLE value.
        holder.address.setText(dataSafety.getNrp());
        holder.name.setText(dataSafety.getName());
        holder.email.setText(dataSafety.getPOS_TITLE());

        // A new listener is set on each bind, so a recycled row selects the record it currently
        // shows.
        holder.container.setOnClickListener(new LeaderSelectListener(this, dataSafety));
    }

    @Override
    public Filter getFilter()
    {
        // Returns a new filter on each call; the filter holds no state apart from the adapter.
        return new LeaderSafetyFilter(this);
    }

    public class LeaderSafetyHolder extends RecyclerView.ViewHolder {
        public TextView name, address, email;
        public RelativeLayout container;

        public LeaderSafetyHolder(View itemView) {
            super(itemView);
            this.name = itemView.findViewById(R.id.nama_rs);
            this.address = itemView.findViewById(R.id.alamat_rs);
            this.email = itemView.findViewById(R.id.email);
            this.container = itemView.findViewById(R.id.rlt_master);
        }
    }

    // Matches leaders whose NRP or name contains the query, ignoring case
    public static class LeaderSafetyFilter extends Filter {

        public final LeaderSafetyAdapter adapter;

        public LeaderSafetyFilter(LeaderSafetyAdapter adapter)
        {
            super();
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint)
        {
            // Filter runs this method on a worker thread, so it only builds a result list and
            // leaves the adapter's lists untouched.
            String charString = constraint.toString();
            List<ClsDataLeaderSafety> resultLeaders;
            if(charString.isEmpty())
            {
                resultLeaders = adapter.allLeaders;
            }
            else
            {
                List<ClsDataLeaderSafety> newFilteredProducts = new ArrayList<>();
                for(ClsDataLeaderSafety leader: adapter.allLeaders)
                {
                    // Case-insensitive substring test on NRP or name. For the query "ab", the NRP
                    // "XAB12" matches even when the name does not.
                    if(!leader.getNrp().toLowerCase().contains(charString.toLowerCase())
                            && !leader.getName().toLowerCase().contains(charString.toLowerCase()))
                    {
                        continue;
                    }

                    newFilteredProducts.add(leader);
                }

                // The adapter field is written only in publishResults, on the main thread.
                resultLeaders = newFilteredProducts;
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = resultLeaders;
            return filterResults;

        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results)
        {
            // Runs on the main thread after performFiltering, then redraws every row because the
            // whole list may have changed.
            adapter.filteredLeaders = (ArrayList<ClsDataLeaderSafety>) results.values;
            adapter.notifyDataSetChanged();
        }
    }
}
