/*
 * Shows error-code records in a RecyclerView and narrows them to a search keyword. The constructor
 * stores one list in both errorCodes and filteredErrorCodes. getFilter builds a Filter that always
 * searches errorCodes and hands its result to publishResults, which replaces filteredErrorCodes
 * and redraws the list. getItemCount, onBindViewHolder and ErrorLibraryClickListener all read
 * filteredErrorCodes, so a row's position always refers to what is currently on screen. Each row
 * shows the code and its description, and hides its divider on the last row.
 */
package app.inpro.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.onepama.inpro.R;
import com.calnovik.onepama.table.inpro.tbl_inpro_error_code;

import java.util.ArrayList;
import java.util.List;

public class ErrorCodeAdapter extends RecyclerView.Adapter<ErrorCodeAdapter.ErrorCodeViewHolder> implements Filterable {

    /**
     * Holds the row's views, looked up once when the row is inflated, so that each bind only sets
     * text, a listener and divider visibility.
     */
    public class ErrorCodeViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout master;
        public TextView codeText;
        public TextView descText;

        public View bodyView;

        public ErrorCodeViewHolder(View view) {

            super(view);
            master = view.findViewById(R.id.lnr_master);
            codeText = view.findViewById(R.id.tv_code);
            descText = view.findViewById(R.id.tv_desc);

            bodyView = view.findViewById(R.id.v_body);
        }
    }

    /**
     * Read by ErrorLibraryClickListener to start the detail activity.
     */
    public Context context;

    /**
     * The list the RecyclerView shows. It starts as the same list as errorCodes and is replaced
     * only in publishResults.
     */
    public List<tbl_inpro_error_code> filteredErrorCodes;

    /**
     * The full source list. Every search starts from it, so clearing the keyword brings all rows
     * back.
     */
    public List<tbl_inpro_error_code> errorCodes;

    public ErrorCodeAdapter(Context context, List<tbl_inpro_error_code> errorCodes) {
        this.context = context;
        this.errorCodes = errorCodes;
        this.filteredErrorCodes = errorCodes;
    }

    @Override
    public Filter getFilter() {
        // A new Filter is built on each call. Android runs performFiltering on a worker thread and
        // publishResults on the main thread, so only the main thread touches filteredErrorCodes.
        return new Filter() {

            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                String keyword = charSequence.toString();
                List<tbl_inpro_error_code> result;
                // An empty keyword returns the full list itself rather than a copy. The constraint
                // must be non-null, because toString is called on it.
                if (keyword.isEmpty()) {
                    result = errorCodes;
                } else {
                    ArrayList<tbl_inpro_error_code> filteredList = new ArrayList<>();

                    for (tbl_inpro_error_code code : errorCodes) {

                        // The match is a case-insensitive substring test. With keyword "E12", a
                        // row with code "e123" is kept because of its code. A row with an empty
                        // code and the description "Low E12 level" is kept because of its
                        // description.
                        if (!TextUtils.isEmpty(code.getError_code())) {

                            if (code.getError_code().toLowerCase().contains(keyword.toLowerCase()) ||
                                    code.getError_desc().toLowerCase().contains(keyword.toLowerCase())) {
                                filteredList.add(code);
                            }
                        } else {
                            if (code.getError_desc().toLowerCase().contains(keyword.toLowerCase())) {
                                filteredList.add(code);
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
                // Swaps in the new list and redraws every row. Rebinding also gives each row a
                // listener with its new position.
                filteredErrorCodes = (ArrayList<tbl_inpro_error_code>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows rather than throwing.
        if (filteredErrorCodes != null) {
            return filteredErrorCodes.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(ErrorCodeViewHolder viewHolder, int position) {
        viewHolder.codeText.setText(ViewUtils.newBuilder("Code. ").append(filteredErrorCodes.get(position).getError_code()).toString());
        viewHolder.descText.setText(filteredErrorCodes.get(position).getError_desc());

        // The listener keeps only the position and reads the row from filteredErrorCodes when
        // clicked. It therefore depends on the most recent bind.
        viewHolder.master.setOnClickListener(new ErrorLibraryClickListener(this, position));

        // no divider under the last row
        if (position == filteredErrorCodes.size()-1) {
            viewHolder.bodyView.setVisibility(View.GONE);
        } else {
            // Rows are recycled, so a holder that last showed the final row would keep its divider
            // hidden without this. With 3 rows, positions 0 and 1 show the divider and position 2
            // hides it.
            viewHolder.bodyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public ErrorCodeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = ViewUtils.inflateLayout(viewGroup, R.layout.rv_inpro_error_library, viewGroup, false);
        return new ErrorCodeViewHolder(view);
    }
}
