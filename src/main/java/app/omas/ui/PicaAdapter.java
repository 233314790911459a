/*
 * Lists ClsPayload entries as checkboxes labelled with their pica text and lets a text query
 * narrow the list. allItems keeps the full list, and the filter swaps items for the matches; since
 * getItemCount and binding read items, the filter decides what is shown. When binding, the entry
 * whose lowercase label equals category is checked and disabled. Among the other rows only the one
 * at selectedPosition is checked, and those rows are enabled only when category is KATEGORI; their
 * clicks go to a PayloadOkListener.
 */
package app.omas.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.omas.model.ClsPayload;
import com.calnovik.onepama.omas.R;

import java.util.ArrayList;
import java.util.List;

public class PicaAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * The rows currently shown. This starts as the same list object as allItems and is replaced on
     * each filter run.
     */
    public List<ClsPayload> items;
    public List<ClsPayload> allItems;

    /**
     * -1 matches no position, so no row starts checked.
     */
    public int selectedPosition = -1;
    public String category;

    public PicaAdapter(Context context, List<ClsPayload> items, String kategori) {
        ViewUtils.createDates();
        this.items = items;
        this.allItems = items;
        this.category = kategori;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence cs) {
                String query = cs.toString();
                // An empty query restores the full list.
                if (query.isEmpty()) {
                    items = allItems;
                } else {
                    List<ClsPayload> filtered = new ArrayList<>();
                    for (ClsPayload data : allItems) {
                        // Both branches apply the same test to the pica text whether or not the
                        // unit is empty. A record whose test throws, such as one with a null pica,
                        // is left out.
                        if(TextUtils.isEmpty(data.getUnit())){
                            try {
                                // Matching is a case-insensitive substring test; the query oil
                                // matches the pica Low OIL Pressure.
                                if (data.getPica().toLowerCase().contains(query.toLowerCase())) {
                                    filtered.add(data);
                                }
                            } catch (Exception ignored) {}
                        }else{
                            try {
                                if (data.getPica().toLowerCase().contains(query.toLowerCase())) {
                                    filtered.add(data);
                                }
                            } catch (Exception ignored) {}
                        }
                    }
                    items = filtered;
                }
                FilterResults saveItems = new FilterResults();
                saveItems.values = items;
                return saveItems;
            }

            @Override
            public void publishResults(CharSequence cs, FilterResults fr) {
                items = (ArrayList<ClsPayload>) fr.values;
                notifyDataSetChanged();
            }
        };
    }

    public class PicaViewHolder extends RecyclerView.ViewHolder {

        public CheckBox checkBox;

        public PicaViewHolder(View view) {
            super(view);
            itemView.getContext();

            checkBox = view.findViewById(R.id.cb_pica);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((PicaViewHolder)holder).checkBox.setText(items.get(position).getPica());

        // The lowercased label is compared exactly with category. The matching row is locked as
        // checked and gets no new click listener.
        if(((PicaViewHolder)holder).checkBox.getText().toString().toLowerCase().equals(category)){
            ((PicaViewHolder)holder).checkBox.setChecked(true);
            ((PicaViewHolder)holder).checkBox.setEnabled(false);
        }else{
            ((PicaViewHolder)holder).checkBox.setOnClickListener(new PayloadOkListener(this, (PicaViewHolder)holder, position));

            // The checked state is set on every bind because row views are reused; without the
            // else branch a recycled row could stay checked.
            if(selectedPosition==position){
                ((PicaViewHolder)holder).checkBox.setChecked(true);
            }else{
                ((PicaViewHolder)holder).checkBox.setChecked(false);
            }

            // Rows can be clicked only when category is exactly KATEGORI; otherwise every
            // non-matching row is shown disabled.
            if(category.equals("KATEGORI")){
                ((PicaViewHolder)holder).checkBox.setEnabled(true);
            }else{
                ((PicaViewHolder)holder).checkBox.setEnabled(false);
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_list_payload_pica, parent, false);
        return new PicaViewHolder(view);
    }
}
