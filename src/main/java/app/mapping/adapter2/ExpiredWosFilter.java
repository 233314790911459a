/*
 * Searches the full list of an ExpiredWosAdapter for a case-insensitive substring and publishes
 * the matches as the adapter's visible rows. Android's Filter runs performFiltering off the UI
 * thread and then runs publishResults on it. publishResults swaps adapter.items and triggers a
 * full rebind.
 */
package app.mapping.adapter2;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.mtbu.wos.model.ClsWosListProgg;

import java.util.ArrayList;

public class ExpiredWosFilter extends Filter {
    public final ExpiredWosAdapter adapter;

    public ExpiredWosFilter(ExpiredWosAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        // constraint must be non-null, because toString is called on it directly.
        String charString = constraint.toString();
        FilterResults filterResults = new FilterResults();

        // An empty query returns allItems itself, which undoes any earlier filter.
        if (charString.isEmpty()) {
            filterResults.values = this.adapter.allItems;
        } else {
            ArrayList<ClsWosListProgg> filteredList = new ArrayList<>();

            for (ClsWosListProgg row : this.adapter.allItems) {
               // Rows with an empty shift match on five fields only: area, date, equipment number,
               // nrpgl and namagl.
               if (TextUtils.isEmpty(row.getShift())) {
                   if (
                           row.getArea().toLowerCase().contains(charString.toLowerCase())
                   || row.getTanggal().toLowerCase().contains(charString.toLowerCase())
                || row.getEquipno().toLowerCase().contains(charString.toLowerCase())
                || row.getNamagl().toLowerCase().contains(charString.toLowerCase())
                || row.getNrpgl().toLowerCase().contains(charString.toLowerCase())){
                       filteredList.add(row);
                   }
               } else {
                   // Rows with a shift also match on activity, activity description, order number
                   // and priority. For example, query ex keeps a row whose equipment number is
                   // EX01 in either branch.
                   if( row.getArea().toLowerCase().contains(charString.toLowerCase())
                           || row.getActivitydesc().toLowerCase().contains(charString.toLowerCase())
                           || row.getActivity().toLowerCase().contains(charString.toLowerCase())
                           || row.getArea().toLowerCase().contains(charString.toLowerCase())
                           || row.getTanggal().toLowerCase().contains(charString.toLowerCase())
                           || row.getEquipno().toLowerCase().contains(charString.toLowerCase())
                           || row.getNowo().toLowerCase().contains(charString.toLowerCase())
                           || row.getPriority().toLowerCase().contains(charString.toLowerCase())
                           || row.getNamagl().toLowerCase().contains(charString.toLowerCase())
                           || row.getNrpgl().toLowerCase().contains(charString.toLowerCase())) {
                       filteredList.add(row);
                   }
               }
            }

            filterResults.values = filteredList;
        }

        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        // This runs on the UI thread, so the list swap and notifyDataSetChanged happen together
        // before RecyclerView asks for the new count.
        this.adapter.items = (ArrayList<ClsWosListProgg>) results.values;
        this.adapter.notifyDataSetChanged();
    }
}
