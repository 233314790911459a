/*
 * Lists operators with name, nrp and dept code, and narrows the list by a search text through a
 * Filter. allOperators holds the full list and visibleOperators the shown one, and both start as
 * the same list. The filter builds a new visible list on a worker thread, then publishResults
 * swaps it in and redraws. Row clicks go to an OperatorItemClickListener that is given the adapter
 * and the bound position.
 */
package app.occ.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.onepama.R;
import com.calnovik.onepama.table.occ.tbl_operator;

import java.util.ArrayList;
import java.util.List;

public class OperatorAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Source list for every filter pass; nothing here replaces it, so clearing the search brings
     * back the full list.
     */
    public List<tbl_operator> allOperators;
    public List<tbl_operator> visibleOperators;
    public int viewType;

    public OperatorAdapter(Context context, List<tbl_operator> list, int viewType) {
        this.visibleOperators = list;
        this.allOperators = list;
        this.viewType = viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = ViewUtils.inflateLayout(parent, R.layout.rv_gl_opr, parent, false);

        return new OperatorHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        OperatorHolder operatorHolder = (OperatorHolder) holder;

        operatorHolder.nameText.setText(visibleOperators.get(position).getName());
        operatorHolder.infoText.setText(visibleOperators.get(position).getNrp());
        operatorHolder.secondInfoText.setText(visibleOperators.get(position).getDept_code());

        // A new listener is made on each bind, so it carries this row's current position in
        // visibleOperators.
        operatorHolder.masterLayout.setOnClickListener(new OperatorItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return visibleOperators.size();
    }

    @Override
    public Filter getFilter() {
        // Each call returns a fresh OperatorFilter bound to this adapter.
        return new OperatorFilter(this);
    }

    public static class OperatorFilter extends Filter {

        public final OperatorAdapter adapter;

        public OperatorFilter(OperatorAdapter adapter) {
            super();
            this.adapter = adapter;
        }


        @Override
        public FilterResults performFiltering(CharSequence charSequence) {

            String ch = charSequence.toString();

            List<tbl_operator> result;
            // An empty search hands back the full list itself rather than a copy.
            if (ch.isEmpty()) {
                result = adapter.allOperators;
            } else {
                List<tbl_operator> lisResult = new ArrayList<>();

                for (tbl_operator ori : adapter.allOperators) {
                    // Case-insensitive substring match on name or nrp; for example, the text "12"
                    // keeps an operator whose nrp is "A1234", whatever its name.
                    if (ori.getName().toLowerCase().contains(ch.toLowerCase()) ||
                            ori.getNrp().toLowerCase().contains(ch.toLowerCase())) {
                        lisResult.add(ori);
                    }
                }

                result = lisResult;
            }

            FilterResults filterResults = new FilterResults();

            // visibleOperators is not touched here on the worker thread; publishResults
            // assigns it on the UI thread.
            filterResults.values = result;

            return filterResults;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Runs on the UI thread, so swapping the visible list and notifying here keeps
            // getItemCount and the bound rows in step.
            adapter.visibleOperators = (ArrayList<tbl_operator>) filterResults.values;

            adapter.notifyDataSetChanged();
        }
    }

    public class OperatorHolder extends RecyclerView.ViewHolder {

        public RelativeLayout masterLayout;
        public TextView nameText, infoText, secondInfoText;

        public OperatorHolder(View itemView) {
            super(itemView);

            secondInfoText = itemView.findViewById(R.id.info2);
            infoText = itemView.findViewById(R.id.info);

            nameText = itemView.findViewById(R.id.nama_gl);

            masterLayout = itemView.findViewById(R.id.rlt_master);
        }
    }
}
