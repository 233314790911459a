/*
 * Shows spare tyre records in a RecyclerView and filters them by serial number. Each filter run
 * starts from the static TyreSpareFragment.allTyres list rather than the shown items, and keeps
 * entries whose serial contains the query, ignoring case. It then swaps the result into items and
 * redraws the whole list. Empty text fields are displayed as "-".
 */
package app.adapter4;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.TyreSpareFragment;
import app.text.ViewUtils;
import com.calnovik.onepama.table.tma.tbl_vwtyrelocinfo;
import com.calnovik.onepama.tma.R;

import java.util.ArrayList;
import java.util.List;

public class TyreSpareAdapter extends RecyclerView.Adapter implements Filterable {

    public List<tbl_vwtyrelocinfo> items;
    /**
     * This stays null until the first filter run copies the reference from
     * TyreSpareFragment.allTyres into it.
     */
    public List<tbl_vwtyrelocinfo> allTyres;

    public TyreSpareAdapter(Context ctx, List<tbl_vwtyrelocinfo> items) {
        this.items = items;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                allTyres = TyreSpareFragment.allTyres;
                FilterResults filterResults = new FilterResults();
                // An empty query hands back the shared source list itself, so items then points at
                // the same list object as TyreSpareFragment.allTyres.
                if (charString.isEmpty()) {
                    filterResults.values = allTyres;
                } else {
                    List<tbl_vwtyrelocinfo> filteredList = new ArrayList<>();
                    for (tbl_vwtyrelocinfo item : allTyres) {
                        // Only the serial is matched, not tur. The query "x1" matches "AX100", and
                        // getTyresn() must not return null.
                        if (item.getTyresn().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(item);
                        }
                    }
                    filterResults.values = filteredList;
                }
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                items = (List<tbl_vwtyrelocinfo>) filterResults.values;
                Log.d("adapter",String.valueOf(items.size()));
                // A full refresh is used because any row may have changed.
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TyreSpareViewHolder viewHolder = (TyreSpareViewHolder) holder;

        tbl_vwtyrelocinfo item = items.get(position);

        // Null or empty text shows "-". Life and tread are always shown through String.valueOf.
        if (!TextUtils.isEmpty(item.getTyresn())) viewHolder.serialNumber.setText(item.getTyresn());
        else viewHolder.serialNumber.setText("-");
        if (!TextUtils.isEmpty(item.getCurrloc())) viewHolder.location.setText(item.getCurrloc());
        else viewHolder.location.setText("-");
        if (!TextUtils.isEmpty(item.getPatternid())) viewHolder.pattern.setText(item.getPatternid());
        else viewHolder.pattern.setText("-");
        if (!TextUtils.isEmpty(item.getSpecificationid())) viewHolder.specification.setText(item.getSpecificationid());
        else viewHolder.specification.setText("-");
        viewHolder.lifetime.setText(String.valueOf(item.getCurrlife()));
        viewHolder.tread.setText(String.valueOf(item.getCurrtread()));
        if (!TextUtils.isEmpty(item.getTur())) viewHolder.tur.setText(item.getTur());
        else viewHolder.tur.setText("-");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
        @NonNull
        ViewGroup parent,
        int viewType
    ) {
        View itemView = ViewUtils.inflateLayout(parent, R.layout.rv_tyre_spare, parent, false);

        return new TyreSpareViewHolder(itemView);
    }

    public class TyreSpareViewHolder extends RecyclerView.ViewHolder {

        public TextView serialNumber;
        public TextView location;
        public TextView pattern;
        public TextView lifetime;
        public TextView tread;
        public TextView specification;
        public TextView tur;

        public TyreSpareViewHolder(@NonNull View itemView) {
            super(itemView);

            serialNumber = itemView.findViewById(R.id.tv_serial_number);
            location = itemView.findViewById(R.id.tv_lokasi_tyre);
            pattern = itemView.findViewById(R.id.tv_pattern_tyre);
            specification = itemView.findViewById(R.id.tv_spect_tyre);
            lifetime = itemView.findViewById(R.id.tv_lifetime_tyre);
            tread = itemView.findViewById(R.id.tv_tread_tyre);
            tur = itemView.findViewById(R.id.tv_tur_tyre);
        }
    }
}
