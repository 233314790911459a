package h.x.i.o6.approval.ui;

import android.widget.Filter;

import com.calnovik.general.model.ClsApprovalRO;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter from all approval item to make list of displayed ones
 */
public class ApprovalFilter extends Filter {

    private final ApprovalAdapter adapter;

    public ApprovalFilter(ApprovalAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    /**
     * Matches without regard to case on header, sub-header or body. An empty pattern gives back
     * the full list. A null field in any item throws. displayed is set only in publishResults,
     * on the main thread.
     */
    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        String filterPattern = charSequence.toString();

        final List<ClsApprovalRO.ClsApproval> result;
        if(filterPattern.isEmpty()) result = adapter.allItems;
        else {
            final List<ClsApprovalRO.ClsApproval> filteredList = new ArrayList<>();
            for(ClsApprovalRO.ClsApproval item: adapter.allItems){
                if(
                    item.getHeader().toLowerCase().contains(filterPattern.toLowerCase()) ||
                    item.getSub_header().toLowerCase().contains(filterPattern.toLowerCase()) ||
                    item.getBody().toLowerCase().contains(filterPattern.toLowerCase())
                ) filteredList.add(item);
            }

            result = filteredList;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = result;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // The cast needs the result to be an ArrayList. That holds for filtered results, and for
        // allItems only when the list handed to the constructor was one.
        adapter.displayed = (ArrayList<ClsApprovalRO.ClsApproval>) filterResults.values;
        adapter.notifyDataSetChanged();
    }

}
