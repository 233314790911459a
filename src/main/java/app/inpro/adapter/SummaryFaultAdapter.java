/*
 * Shows fault summary rows (code, message, count) in a RecyclerView and narrows them by search
 * text. The anonymous filter from getFilter searches items on a worker thread. Its publishResults
 * replaces filteredItems and rebinds, while getItemCount and onBindViewHolder read only
 * filteredItems. Each row hides its divider view when it is the last of the rows currently shown.
 */
package app.inpro.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.inpro.R;
import com.calnovik.onepama.table.inpro.tbl_inpro_summary_fault;

import java.util.ArrayList;
import java.util.List;

public class SummaryFaultAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Unfiltered source; every search starts from all of it.
     */
    public List<tbl_inpro_summary_fault> items;
    /**
     * Shown list; it is the same object as items until a non-empty key builds a new list, and
     * getItemCount treats null as zero rows.
     */
    public List<tbl_inpro_summary_fault> filteredItems;

    public SummaryFaultAdapter(Context context, List<tbl_inpro_summary_fault> items) {
        this.items = items;
        this.filteredItems = items;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                // constraint must be non-null because toString() is called on it; an empty key
                // resets to the full list.
                String key = constraint.toString();
                List<tbl_inpro_summary_fault> resultList;
                if (key.isEmpty()) {
                    resultList = items;
                } else {
                    List<tbl_inpro_summary_fault> filteredList = new ArrayList<>();
                    for (tbl_inpro_summary_fault row : items) {
                        // Rows with an empty code are matched by error message only;
                        // getError_message() must be non-null or filtering throws.
                        if (!TextUtils.isEmpty(row.getCode())) {
                            // A row matches if the key appears in either the code or the message,
                            // ignoring case; key "e05" matches code "E05-1" even when the message
                            // does not contain it.
                            if (row.getCode().toLowerCase().contains(key.toLowerCase()) || row.getError_message().toLowerCase().contains(key.toLowerCase())) {
                                filteredList.add(row);
                            }
                        } else {
                            if (row.getError_message().toLowerCase().contains(key.toLowerCase() )) {
                                filteredList.add(row);
                            }
                        }
                    }

                    // The result is handed to publishResults, which swaps it in on the main
                    // thread before notifying.
                    resultList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // Swaps first, then notifies, so the rebind sees the new size.
                filteredItems = (ArrayList<tbl_inpro_summary_fault>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        if (filteredItems != null) {
            return filteredItems.size();
        } else {
            return 0;
        }
    }

    public class SummaryFaultViewHolder extends RecyclerView.ViewHolder {

        public TextView codeText;
        public TextView errorMessageText;
        public TextView jmlText;
        public View bodyView;


        public SummaryFaultViewHolder(View view) {
            super(view);
            codeText = view.findViewById(R.id.tv_code);
            errorMessageText = view.findViewById(R.id.tv_error_message);
            jmlText = view.findViewById(R.id.tv_jml);
            bodyView = view.findViewById(R.id.v_body);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SummaryFaultViewHolder summaryFaultViewHolder = (SummaryFaultViewHolder) holder;
        // The code gets the prefix "Code. "; a null code shows as "Code. null" through string
        // concatenation.
        summaryFaultViewHolder.codeText.setText("Code. " + filteredItems.get(position).getCode());
        summaryFaultViewHolder.errorMessageText.setText(filteredItems.get(position).getError_message());
        // getJumlah() must be non-null because toString() is called on it.
        summaryFaultViewHolder.jmlText.setText(filteredItems.get(position).getJumlah().toString());

        // no divider below the last shown row
        if (position == filteredItems.size() - 1) {
            summaryFaultViewHolder.bodyView.setVisibility(View.GONE);
        } else {
            // Recycled views need this reset: a row view that hid its divider while it was last
            // must show it again at any other position. After filtering to 3 rows, only position 2
            // hides it.
            summaryFaultViewHolder.bodyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_inpro_summary_fault, parent, false);
        return new SummaryFaultViewHolder(itemLayoutView);
    }
}
