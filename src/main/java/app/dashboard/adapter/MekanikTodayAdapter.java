/*
 * Lists a mechanic's jobs for today, each row showing equipment number, main type and a status
 * indicator, and supports a text search on NRP. allItems holds the full list and filteredItems the
 * shown rows. The anonymous filter from getFilter reads the first, replaces the second, then
 * redraws. Each bind gives the row view a MekanikTodaySelectListener built with a null callback
 * and gives the master layout a MekanikTodayNoOpListener.
 */
package app.dashboard.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.quarotix.model.ClsMekanikToday;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class MekanikTodayAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Full list that the search runs over.
     */
    public List<ClsMekanikToday> allItems;
    /**
     * Rows the adapter counts and binds. It starts as the same object as allItems and is replaced
     * by each published search result.
     */
    public List<ClsMekanikToday> filteredItems;



    /**
     * Keeps only the last inflated row view.
     */
    public View rv;

    /**
     * The context is not kept; ViewUtils.createDates() runs before the lists are set.
     */
    public MekanikTodayAdapter(Context context, List<ClsMekanikToday> allItems) {
        ViewUtils.createDates();
        this.allItems = allItems;
        this.filteredItems = allItems;
    }

    /**
     * Nothing in this adapter supplies an implementation.
     */
    public interface MekanikTodayCallback {
        void onMekanikSelected(ClsMekanikToday mekanik);
    }

    public class JobViewHolder extends RecyclerView.ViewHolder {
        public TextView equipnoText, maintypeText;
        public RelativeLayout  indicatorLayout,progressLayout,masterLayout;
        public JobViewHolder(View itemView) {
            super(itemView);
            itemView.getContext();
            masterLayout = itemView.findViewById(R.id.rv_master);
            // The view found through ViewUtils.findViewsChain with these three ids must be a
            // RelativeLayout, or the cast throws ClassCastException.
            indicatorLayout= (RelativeLayout) ViewUtils.findViewsChain(itemView,
                    R.id.v_indicatorhijau, R.id.v_indicatormerah, R.id.lnr_statusclose);
            progressLayout=itemView.findViewById(R.id.lnr_statusprogress);
            equipnoText= itemView.findViewById(R.id.txt_equipno);
            maintypeText= itemView.findViewById(R.id.txt_maintype);
            LinearLayout linearLayout = itemView.findViewById(R.id.lnr_color);

        }
    }

    @Override
    public Filter getFilter() {
        // Each call creates a new filter that reads allItems and writes filteredItems of this
        // adapter instance.
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                // A null query throws NullPointerException.
                String input = charSequence.toString();
                List<ClsMekanikToday> result;
                if (input.isEmpty()) {
                    result = allItems; // Tampilkan semua data
                } else {
                    List<ClsMekanikToday> filteredList = new ArrayList<>();
                    for (ClsMekanikToday item : allItems) {
                        // Both branches run the same NRP test, so an empty-or-null NRP gives no
                        // match and a null NRP is skipped.
                        if (TextUtils.isEmpty(item.getNrp())) {
                            if (item.getNrp() != null && item.getNrp().toLowerCase().contains(input.toLowerCase())) {
                                filteredList.add(item);
                            }
                        } else {
                            // Matching is a lowercase substring test, so input "AB1" matches NRP
                            // "xab12".
                            if (item.getNrp().toLowerCase().contains(input.toLowerCase())) {
                                filteredList.add(item);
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
                // The cast needs the result to be an ArrayList, so for an empty query allItems
                // must be one.
                filteredItems = (ArrayList<ClsMekanikToday>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }




    @Override
    public int getItemCount() {
        // Counts the filtered rows, so it drops to 0 when no NRP matches.
        return filteredItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only "CLOSE" and "PROGRESS" show an indicator; any other status, null included,
        // shows the text with neither indicator.
        if("CLOSE".equals(filteredItems.get(position).getStatusJob())){
            ((MekanikTodayAdapter.JobViewHolder) holder).equipnoText.setText(filteredItems.get(position).getEquipno());
            ((JobViewHolder) holder).maintypeText.setText(filteredItems.get(position).getMainType());
            ((JobViewHolder) holder).progressLayout.setVisibility(View.GONE);
            ((JobViewHolder) holder).indicatorLayout.setVisibility(View.VISIBLE);

        }else if("PROGRESS".equals(filteredItems.get(position).getStatusJob())){
            ((JobViewHolder) holder).equipnoText.setText(filteredItems.get(position).getEquipno());
            ((JobViewHolder) holder).maintypeText.setText(filteredItems.get(position).getMainType());
            ((JobViewHolder) holder).indicatorLayout.setVisibility(View.GONE);
            ((JobViewHolder) holder).progressLayout.setVisibility(View.VISIBLE);
        }else{
            ((JobViewHolder) holder).equipnoText.setText(filteredItems.get(position).getEquipno());
            ((JobViewHolder) holder).maintypeText.setText(filteredItems.get(position).getMainType());
            ((JobViewHolder) holder).indicatorLayout.setVisibility(View.GONE);
            ((JobViewHolder) holder).progressLayout.setVisibility(View.GONE);
        }



        final ClsMekanikToday mekanik = filteredItems.get(position);


        // The callback is always null here, so a click on this row does nothing.
        holder.itemView.setOnClickListener(new MekanikTodaySelectListener(this, null, mekanik));

        ((JobViewHolder) holder).masterLayout.setOnClickListener(new MekanikTodayNoOpListener(this));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // rv is overwritten on each inflation.
        rv = ViewUtils.inflateLayout(parent, R.layout.rv_detailjobofmechanictoday, parent, false);
        return new MekanikTodayAdapter.JobViewHolder(rv);
    }

}
