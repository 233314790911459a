package app.zenterix;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.mtbu.impage.model.ClsPageKuotaBus;

import java.util.ArrayList;

/**
 * Filters kuota rows by a case-insensitive substring of getTanggal.
 */
public class KuotaFilter extends Filter {
    public final KuotaAdapter adapter;

    public KuotaFilter(KuotaAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint)
    {
        // A null constraint throws here, so callers must pass at least an empty string.
        final String prefix = constraint.toString();
        Object lValues;

        if (prefix.isEmpty())
        {
            // Empty input shows every row again by pointing back at allItems.
            lValues = adapter.allItems;
        }
        else
        {
            // new filtered Arraylist
            final ArrayList<ClsPageKuotaBus> lFilteredItems = new ArrayList<>();
            for (ClsPageKuotaBus item : adapter.allItems)
            {
                // Non-empty dates are matched; for an empty date the else branch skips null
                // before calling toLowerCase.
                if (TextUtils.isEmpty(item.getTanggal()) == false)
                {
                    if (item.getTanggal().toLowerCase().contains(prefix.toLowerCase()))
                    {
                        lFilteredItems.add(item);
                    }
                }

                else if (item.getTanggal() != null && item.getTanggal().toLowerCase().contains(prefix.toLowerCase()))
                {
                    lFilteredItems.add(item);
                }
            }
            // filteredItems is replaced only in publishResults on the UI thread.
            lValues = lFilteredItems;
        }

        final FilterResults filterResults = new FilterResults();
        filterResults.values = lValues;
        return filterResults;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void publishResults(CharSequence constraint, FilterResults r)
    {
        // Notify the List with the new filtered values
        adapter.filteredItems = (ArrayList<ClsPageKuotaBus>) r.values;
        // Full refresh; no per-row change events are sent.
        adapter.notifyDataSetChanged();
    }
}
