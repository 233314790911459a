/*
 * Narrows a TechnicianAssignAdapter's list by a search query. performFiltering runs on the
 * Filter's worker thread and builds a result from allTechnicians. publishResults then runs on the
 * UI thread, swaps that result into technicians and refreshes the view.
 */
package app.zaldara.adapter;

import android.widget.Filter;

import com.calnovik.onepama.table.general.tbl_zaldara_tecnician;

import java.util.ArrayList;

public class TechnicianFilter extends Filter
{
    public final TechnicianAssignAdapter adapter;

    public TechnicianFilter(TechnicianAssignAdapter adapter)
    {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence)
    {
        String charString = charSequence.toString();
        FilterResults filterResults = new FilterResults();

        // An empty query returns the full list itself, not a copy.
        if(charString.isEmpty()){
            filterResults.values = adapter.allTechnicians;
        } else {
            ArrayList<tbl_zaldara_tecnician> filterList = new ArrayList<>();
            for(tbl_zaldara_tecnician techni : adapter.allTechnicians){
                // A row matches when the query is a case-insensitive substring of its name or
                // employee id; for example, query "Ab" keeps a row whose id is "XAB1".
                if(techni.getEmployee_name().toLowerCase().contains(charString.toLowerCase()) || techni.getEmployee_id().toLowerCase().contains(charString.toLowerCase())){
                    filterList.add(techni);
                }
            }
            // The adapter field is set in publishResults on the UI thread, just before the view is notified.
            filterResults.values = filterList;
        }

        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        adapter.technicians = (ArrayList<tbl_zaldara_tecnician>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
