/*
 * Narrows PayloadAdapter3 rows to those whose unit or status_payload contains the keyword,
 * ignoring case. Each search starts from adapter.allPayloads, so a new keyword is never limited by
 * the last result. An empty keyword returns allPayloads itself, not a copy.
 */
package app.omas.ui;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.omas.model.ClsPayload;

import java.util.ArrayList;

public class PayloadFilter extends Filter {
    public final PayloadAdapter3 adapter;

    public PayloadFilter(PayloadAdapter3 adapter) {
        super();
        this.adapter = adapter;
    }


    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        String keyword = charSequence.toString();
        FilterResults results = new FilterResults();
        if (keyword.isEmpty()) {
            results.values = adapter.allPayloads;
        } else {
            ArrayList<ClsPayload> filteredList = new ArrayList<>();
            for (ClsPayload payload : adapter.allPayloads) {

                // A row with an empty unit is matched on status alone; for example, keyword
                // "taken" keeps a unit-less row whose status is "Taken Up".
                if (TextUtils.isEmpty(payload.getUnit()))

                    try {
                        if (payload.getStatus_payload().toLowerCase().contains(keyword.toLowerCase())) {
                            filteredList.add(payload);
                        }
                    } catch (Exception ex) {

                    }
                else
                    try {
                        // || stops at the first true, so a null status is reached only when the
                        // unit does not match; it then throws and the row is dropped.
                        if (payload.getUnit().toLowerCase().contains(keyword.toLowerCase()) ||
                                payload.getStatus_payload().toLowerCase().contains(keyword.toLowerCase())) {
                            filteredList.add(payload);
                        }
                    } catch (Exception ex) {

                    }
            }
            // The filtered list is handed to publishResults, which sets it on the adapter.
            results.values = filteredList;
        }
        return results;
    }

    @Override
    public void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
        // Only the displayed list is replaced; allPayloads stays the full source.
        adapter.payloads = (ArrayList<ClsPayload>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
