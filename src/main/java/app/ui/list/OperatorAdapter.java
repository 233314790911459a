/*
 * Shows ClsFPTGammificationOperator records in the rv_printout row layout, filling seven text
 * fields per row. originalItems keeps the full list and filteredItems the shown rows; both start
 * as the list given to the constructor. The filter acts only on an empty query, which restores
 * originalItems. Any other query publishes the current filteredItems unchanged, and publishResults
 * then refreshes the list.
 */
package app.ui.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.model.ClsFPTGammificationOperator;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class OperatorAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Overwritten on each onCreateViewHolder call, so it holds only the last row inflated.
     */
    public View rowView;
    public List<ClsFPTGammificationOperator> originalItems;
    /**
     * Read by getItemCount and onBindViewHolder; it must be non-null because size is called on it
     * without a check.
     */
    public List<ClsFPTGammificationOperator> filteredItems;

    public interface OperatorListener{

    }

    /**
     * items is stored in both list fields as one shared object, so nothing is copied.
     */
    public OperatorAdapter(List<ClsFPTGammificationOperator> items, OperatorListener listener) {
        this.filteredItems = items;
        this.originalItems = items;
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        OperatorViewHolder myHolder = (OperatorViewHolder) holder;

        // Every value comes from filteredItems at position, so rows follow the filtered order; cn
        // goes to the view with id unit and ach_prodty to prodtyaktual.
        myHolder.cnText.setText(filteredItems.get(position).getCn());
        myHolder.jkpText.setText(filteredItems.get(position).getJkp());
        myHolder.materialText.setText(filteredItems.get(position).getMaterial());
        myHolder.planText.setText(filteredItems.get(position).getPlan());
        myHolder.achProdtyText.setText(filteredItems.get(position).getAch_prodty());
        myHolder.fpiText.setText(filteredItems.get(position).getFpi());
        myHolder.fptText.setText(filteredItems.get(position).getFpt());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        rowView = ViewUtils.inflateLayout(parent, R.layout.rv_printout, parent, false);
        return new OperatorViewHolder(rowView);
    }

    @Override
    public Filter getFilter() {

        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {

                String charString = charSequence.toString();
                // Example: an empty query sets filteredItems back to originalItems, while a query
                // such as "ab" skips this block, so the results are whatever filteredItems already
                // held.
                if (charString.isEmpty()) {

                    filteredItems = originalItems;

                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredItems;
                return filterResults;

            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {

                // The cast needs an ArrayList at runtime, which after a reset is the constructor's
                // list.
                filteredItems = (ArrayList<ClsFPTGammificationOperator>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Keeps only the seven views that onBindViewHolder fills; the other lookups stay local to the
     * constructor.
     */
    public class OperatorViewHolder extends RecyclerView.ViewHolder {

        public TextView cnText,jkpText,
                materialText,planText,achProdtyText,
                fpiText,
                fptText;

        public OperatorViewHolder(View itemView) {
            super(itemView);

            itemView.getContext();

            TextView lokasiText = itemView.findViewById(R.id.lokasi);
            TextView fleetText = itemView.findViewById(R.id.fleet);
            cnText = itemView.findViewById(R.id.unit);
            jkpText = itemView.findViewById(R.id.jkp);
            TextView clusterText = itemView.findViewById(R.id.cluster);
            TextView egiText = itemView.findViewById(R.id.egi);
            TextView egiloaderText = itemView.findViewById(R.id.egiloader);
            materialText = itemView.findViewById(R.id.material);
            planText = itemView.findViewById(R.id.prodtyplan);
            achProdtyText = itemView.findViewById(R.id.prodtyaktual);
            TextView materialexText = itemView.findViewById(R.id.materialex);
            TextView prodtyplanexText = itemView.findViewById(R.id.prodtyplanex);
            TextView prodtyaktualexText = itemView.findViewById(R.id.prodtyaktualex);
            TextView achfpiText = itemView.findViewById(R.id.achfpi);
            fpiText = itemView.findViewById(R.id.nilaifpi);
            TextView achfptText = itemView.findViewById(R.id.achfpt);
            fptText = itemView.findViewById(R.id.nilaifpt);

        }
    }
}
