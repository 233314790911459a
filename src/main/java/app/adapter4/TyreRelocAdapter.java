/*
 * Shows tyre location records in a RecyclerView and filters them by serial number or "tur" text.
 * Filtering searches the fragment's static cachedItems, not the list currently shown. The filter
 * swaps the adapter's items and refreshes the list, and binding reads from items. Blank text
 * fields are shown as "-".
 */
package app.adapter4;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.TyreLocInfoFragment;
import com.calnovik.onepama.table.tma.tbl_vwtyrelocinfo;
import com.calnovik.onepama.tma.R;

import java.util.ArrayList;
import java.util.List;

public class TyreRelocAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * The list that is bound and counted; the filter replaces it, so it may be the constructor's
     * list, cachedItems itself, or a new filtered list.
     */
    public List<tbl_vwtyrelocinfo> items;
    /**
     * Reset from TyreLocInfoFragment.cachedItems at the start of every filtering pass and not read
     * anywhere else.
     */
    public List<tbl_vwtyrelocinfo> allItems;

    /**
     * The context argument is not stored; the given list is kept by reference, so it must not be
     * null before getItemCount runs.
     */
    public TyreRelocAdapter(Context context, List<tbl_vwtyrelocinfo> fillList) {
        this.items = fillList;
    }
    @Override
    public Filter getFilter() {
        // A new filter is made on each call, so no filter state carries over between calls.
        return new TyreRelocFilter(this);
    }

    public class TyreRelocFilter extends Filter {

        private final TyreRelocAdapter adapter;

        TyreRelocFilter(TyreRelocAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Runs on the Filter's worker thread; a null constraint would throw here, so callers
            // pass a string, with empty meaning show everything.
            final String filterPattern = constraint.toString();
            allItems =TyreLocInfoFragment.cachedItems;
            FilterResults results = new FilterResults();
            // An empty pattern returns cachedItems itself, not a copy, so after publishing, the
            // adapter and the fragment share one list.
            if (filterPattern.isEmpty()) {
                results.values = allItems;
            }
            else {
                List<tbl_vwtyrelocinfo> filteredList = new ArrayList<>();
                for (tbl_vwtyrelocinfo item : allItems) {
                    // The match is case-insensitive and finds the text anywhere, so "ab12" matches
                    // the serial "XAB123" or the same text in the tur field. Both getters must
                    // return non-null.
                    if (item.getTyresn().toLowerCase().contains(filterPattern.toLowerCase()) || item.getTur().toLowerCase().contains(filterPattern.toLowerCase())) {
                        filteredList.add(item);
                    }
                }
                // Handed to publishResults, which assigns it on the UI thread.
                results.values = filteredList;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The unchecked cast holds because performFiltering only ever stores a List of
            // tbl_vwtyrelocinfo in values.
            adapter.items = (List<tbl_vwtyrelocinfo>) results.values;
            Log.d("adapter", String.valueOf(adapter.items.size()));
            adapter.notifyDataSetChanged();
        }
    }




    @Override
    public int getItemCount() {
        // Reads the current list, so the row count follows the last published filter result.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TyreViewHolder tyreViewHolder = (TyreViewHolder) holder;
        tbl_vwtyrelocinfo item = items.get(position);

        // TextUtils.isEmpty treats null and "" alike, so either shows "-" instead of a blank cell.
        if (!TextUtils.isEmpty(item.getTyresn())) {
            tyreViewHolder.serialNumberText.setText(item.getTyresn());
        } else {
            tyreViewHolder.serialNumberText.setText("-");
        }

        if (!TextUtils.isEmpty(item.getCurrloc())) {
            tyreViewHolder.locationText.setText(item.getCurrloc());
        }else {
            tyreViewHolder.locationText.setText("-");
        }

        if (!TextUtils.isEmpty(item.getPatternid())) {
            tyreViewHolder.patternText.setText(item.getPatternid());
        } else {
            tyreViewHolder.patternText.setText("-");
        }

        if (!TextUtils.isEmpty(item.getSpecificationid())) {
            tyreViewHolder.specificationText.setText(item.getSpecificationid());
        }else {
            tyreViewHolder.specificationText.setText("-");
        }

        // Lifetime and tread are not checked for blanks; they are turned into text with
        // String.valueOf.
        tyreViewHolder.lifetimeText.setText(String.valueOf(item.getCurrlife()));
        tyreViewHolder.treadText.setText(String.valueOf(item.getCurrtread()));

        if (!TextUtils.isEmpty(item.getTur())) {
            tyreViewHolder.turText.setText(item.getTur());
        } else {
            tyreViewHolder.turText.setText("-");
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is still
        // passed so the layout params of rv_tyre_spare apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_tyre_spare, parent, false);
        return new TyreViewHolder(view);
    }

    /**
     * Looks up each row's TextViews once, when the holder is created, so binding only sets text.
     */
    public class TyreViewHolder extends RecyclerView.ViewHolder{
        public TextView serialNumberText;
        public TextView locationText;
        public TextView patternText;
        public TextView specificationText;
        public TextView lifetimeText;
        public TextView treadText;
        public TextView turText;

        public TyreViewHolder(View view) {
            super(view);
            serialNumberText = view.findViewById(R.id.tv_serial_number);
            locationText = view.findViewById(R.id.tv_lokasi_tyre);
            patternText = view.findViewById(R.id.tv_pattern_tyre);
            specificationText = view.findViewById(R.id.tv_spect_tyre);
            lifetimeText = view.findViewById(R.id.tv_lifetime_tyre);
            treadText = view.findViewById(R.id.tv_tread_tyre);
            turText = view.findViewById(R.id.tv_tur_tyre);
        }
    }

}
