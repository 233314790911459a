/*
 * Lists fault codes and their messages in a RecyclerView, with keyword search. Both lists start as
 * the constructor's list. The Filter built in getFilter searches totalFaults and stores its result
 * in filteredFaults. publishResults stores that result again and redraws. Binding shows the code
 * and message for each row and hides the divider under the last row.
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
import com.calnovik.onepama.table.inpro.tbl_inpro_totalfault;

import java.util.ArrayList;
import java.util.List;

public class TotalFaultAdapter extends RecyclerView.Adapter<TotalFaultAdapter.TotalFaultViewHolder> implements Filterable {

    public class TotalFaultViewHolder extends RecyclerView.ViewHolder {

        public TextView codeText;

        public TextView descText;

        public View bodyView;

        public TotalFaultViewHolder(View view) {

            super(view);

            LinearLayout master = view.findViewById(R.id.rlt_master);

            codeText = view.findViewById(R.id.tv_code);
            descText = view.findViewById(R.id.tv_desc);

            bodyView = view.findViewById(R.id.v_body);
        }
    }

    /**
     * The list the RecyclerView counts and binds. It is replaced by the filter.
     */
    public List<tbl_inpro_totalfault> filteredFaults;

    /**
     * The full source. Every search runs over this list.
     */
    public List<tbl_inpro_totalfault> totalFaults;

    public TotalFaultAdapter(Context context, List<tbl_inpro_totalfault> totalFaults) {
        this.totalFaults = totalFaults;
        filteredFaults = totalFaults;
    }

    @Override
    public Filter getFilter() {
        // Android runs performFiltering on a worker thread and publishResults on the main thread.
        return new Filter() {

            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                String keyword = charSequence.toString();
                // An empty keyword resets the shown list to the full source. A null constraint
                // fails at toString.
                if (keyword.isEmpty()) {
                    filteredFaults = totalFaults;
                } else {
                    ArrayList<tbl_inpro_totalfault> filteredList = new ArrayList<>();

                    for (tbl_inpro_totalfault faults : totalFaults) {

                        // A record with a non-empty code matches on code or message. Keyword "ab"
                        // keeps the code "AB01". A record with an empty code is tested on its
                        // message only, and is dropped if that message is null.
                        if (!TextUtils.isEmpty(faults.getCode())) {

                            // Both getCode() and getError_message() are lowercased; a row whose
                            // message is null is matched on its code only.
                            if (faults.getCode().toLowerCase().contains(keyword.toLowerCase()) ||
                                    (faults.getError_message() != null && faults.getError_message().toLowerCase().contains(keyword.toLowerCase()))) {
                                filteredList.add(faults);
                            }
                        } else {
                            if (faults.getError_message() != null &&
                                    faults.getError_message().toLowerCase().contains(keyword.toLowerCase())) {
                                filteredList.add(faults);
                            }
                        }

                    }

                    filteredFaults = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredFaults;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replaces the shown list with the result, then redraws every row.
                filteredFaults = (ArrayList<tbl_inpro_totalfault>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        if (filteredFaults != null) {
            return filteredFaults.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(TotalFaultViewHolder viewHolder, int position) {
        // Each row shows the code and message as they are stored, with no prefix.
        viewHolder.codeText.setText(filteredFaults.get(position).getCode());
        viewHolder.descText.setText(filteredFaults.get(position).getError_message());

        // no divider under the last row
        if (position == filteredFaults.size()-1) {
            viewHolder.bodyView.setVisibility(View.GONE);
        } else {
            // Rows are recycled, so this restores a divider that an earlier bind as the last row
            // had hidden.
            viewHolder.bodyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public TotalFaultViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = ViewUtils.inflateLayout(viewGroup, R.layout.rv_inpro_desc_code, viewGroup, false);
        return new TotalFaultViewHolder(view);
    }
}
