/*
 * Shows site instructions in a RecyclerView and narrows them by a search query. The full set stays
 * in siteInstructions, while rows are bound from filteredInstructions. SiteInstructionFilter
 * builds a matching list from the full set, and publishResults swaps that list in and redraws.
 * Each row's create button appears only when the record allows timesheet creation, and it passes
 * the adapter and row position to CreateTimesheetItemClickListener.
 */
package app.daywork.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_dw_list_site_instruction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SiteInstructionAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * Both fields start as the same list object. Filtering reassigns only filteredInstructions, so
     * siteInstructions keeps the complete set for later queries.
     */
    public List<tbl_dw_list_site_instruction> siteInstructions,filteredInstructions;
    public Context context;
    public SiteInstructionAdapter(Context context,List<tbl_dw_list_site_instruction> models) {
        this.context = context;
        this.siteInstructions = models;
        this.filteredInstructions = models;
    }
    @Override
    public Filter getFilter() {
        return new SiteInstructionFilter(this);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return (filteredInstructions != null) ? filteredInstructions.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SiteInstructionViewHolder siteInstructionHolder = (SiteInstructionViewHolder)holder;
        siteInstructionHolder.siNumberView.setText(filteredInstructions.get(position).getSi_number());
        siteInstructionHolder.detailView.setText(filteredInstructions.get(position).getJob_desk());
        // Both branches set visibility because holders are reused. Without that, a row hidden once
        // would stay hidden when rebound to an allowed record.
        if(!filteredInstructions.get(position).isAllow_create_timesheet()){
            siteInstructionHolder.createDaywork.setVisibility(View.GONE);
        }else{
            siteInstructionHolder.createDaywork.setVisibility(View.VISIBLE);
        }
        // A fresh listener is attached on every bind so it carries the position as bound, which is
        // an index into filteredInstructions.
        siteInstructionHolder.createDaywork.setOnClickListener(new CreateTimesheetItemClickListener(SiteInstructionAdapter.this,position));


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_site_instruction_dw, parent, false);
        return new SiteInstructionViewHolder(view);
    }

    public class SiteInstructionViewHolder extends RecyclerView.ViewHolder {
        public TextView siNumberView;
        public TextView detailView;
        public LinearLayout createDaywork;
        public SiteInstructionViewHolder(View view) {
            super(view);
            siNumberView  = view.findViewById(R.id.tv_si_number);
            detailView = view.findViewById(R.id.tv_detail);
            createDaywork = view.findViewById(R.id.lnr_create_daywork);
        }
    }

    public class SiteInstructionFilter extends Filter {

        private final  SiteInstructionAdapter adapter;

        public SiteInstructionFilter(SiteInstructionAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence charSequence) {
            // An empty query returns the full list object itself, not a copy. A null charSequence
            // would throw here.
            String constraint = charSequence.toString();
            List<tbl_dw_list_site_instruction> matched;

            if (constraint.isEmpty()) {
                matched = adapter.siteInstructions;
            } else {
                List<tbl_dw_list_site_instruction> filteredList = new ArrayList<>();
                Iterator<tbl_dw_list_site_instruction> iterator = adapter.siteInstructions.iterator();

                while (iterator.hasNext()) {
                    tbl_dw_list_site_instruction si = iterator.next();

                    // Case-insensitive substring match on four fields. For example, the query
                    // "pump" matches a record whose location is "Pump House", since both sides are
                    // lowercased first. A null field throws.
                    if (si.getSi_number().toLowerCase().contains(constraint.toLowerCase())
                            ||si.getJob_desk().toLowerCase().contains(constraint.toLowerCase())
                            ||si.getType_of_work().toLowerCase().contains(constraint.toLowerCase())
                            ||si.getLocation().toLowerCase().contains(constraint.toLowerCase())
                            ) {
                        filteredList.add(si);
                    }
                }

                matched = filteredList;
            }

            FilterResults results = new FilterResults();
            results.values = matched;

            return results;
        }

        @Override
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Android runs performFiltering on a worker thread and delivers this method on the UI
            // thread, so the list swap and redraw happen where RecyclerView expects them.
            adapter.filteredInstructions = (ArrayList<tbl_dw_list_site_instruction>)filterResults.values;
            adapter.notifyDataSetChanged();
        }
    }


}
