/*
 * Displays ClsSepele records in a RecyclerView, one row per record with its getNrp and getNama
 * values and its getJabatan value, and colours each row by getPriority. It also filters the rows
 * by getNama. The adapter keeps two list fields: item holds the list passed to the constructor,
 * and items holds the list currently shown. The filter always searches item and then replaces
 * items, and getItemCount and onBindViewHolder read only items. A row gets a click handler only
 * when the adapter was built with a listener; in that case onBindViewHolder sets the shared view
 * field and then calls bind.
 */
package com.calnovik.general.mtbu.sepele.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.sepele.model.ClsSepele;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterSepeleListPengurus extends RecyclerView.Adapter<AdapterSepeleListPengurus.ViewHolder>
        implements Filterable {
    /**
     * Both fields start as the same list reference. After an empty query, items points back at
     * item, so every row is shown again. After a non-empty query, items is a new list built from
     * item.
     */
    public List<ClsSepele> items, item;
    public OnItemClickListener listener;
    /**
     * Scratch field shared by onCreateViewHolder, onBindViewHolder and bind. It only refers to the
     * intended row right after onBindViewHolder assigns it.
     */
    public View view;
    public Context context;
    public SharedPreferences pref;

    public AdapterSepeleListPengurus(List<ClsSepele> items, OnItemClickListener listener) {
        this.items = items;
        this.item = items;
        this.listener = listener;

    }

    /**
     * This constructor leaves listener null, so onBindViewHolder never calls bind and the rows get
     * no click handler.
     */
    public AdapterSepeleListPengurus(Context context, List<ClsSepele> items) {
        this.context = context;
        this.item = items;
        this.items = items;

    }

    /**
     * Sets the click handler on the view field, which onBindViewHolder points at the row being
     * bound just before this call.
     */
    public void bind(final ClsSepele item, final OnItemClickListener listener) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the list currently shown, so the result drops to the number of matches while a
        // filter is in effect.
        return items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(ClsSepele item);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                String query = charSequence.toString();
                List<ClsSepele> result;

                // An empty query returns the full list itself rather than a copy.
                if (query.isEmpty()) {
                    result = item;
                } else {
                    ArrayList<ClsSepele> filter = new ArrayList<>();
                    for (ClsSepele b : item) {
                        // A null name never matches; any other name runs the same contains test.
                        if (TextUtils.isEmpty(b.getNama())) {
                            if (b.getNama() != null && b.getNama().toLowerCase().contains(query.toLowerCase())) {
                                filter.add(b);
                            }
                        } else {
                            // The match is a case-insensitive substring test. For example, query
                            // "bc" matches a getNama value of "ABCD".
                            if (b.getNama().toLowerCase().contains(query.toLowerCase())) {
                                filter.add(b);
                            }
                        }
                    }
                    result = filter;
                }
                // items is only assigned in publishResults, on the main thread.
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                items = (ArrayList<ClsSepele>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // A priority of exactly 1 gives one pair of background colours. Every other value,
        // including 0, gives the second pair. Both branches set both views, so a recycled row
        // never keeps colours from its previous item.
        if (items.get(i).getPriority() == 1) {
            viewHolder.txt_nama.setBackgroundColor(Color.parseColor("#FF0000"));
            viewHolder.txt_jabatan.setBackgroundColor(Color.parseColor("#2F5597"));
        } else {
            viewHolder.txt_nama.setBackgroundColor(Color.parseColor("#FD8469"));
            viewHolder.txt_jabatan.setBackgroundColor(Color.parseColor("#5B9BD5"));
        }
        // Joins the two values with " - ". For example, "123" and "Ani" show as "123 - Ani".
        viewHolder.txt_nama.setText(items.get(i).getNrp() + " - " + items.get(i).getNama());
        viewHolder.txt_jabatan.setText(items.get(i).getJabatan());
        if (listener != null) {
            // The holder's own itemView replaces whatever onCreateViewHolder last stored in the
            // field, so the handler lands on the row being bound. Rebinding a recycled holder
            // replaces its handler with one for the new item.
            view = viewHolder.itemView;
            bind(items.get(i), listener);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        view = ViewUtils.inflateLayout(viewGroup, R.layout.rv_sepele_pengurus, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * Looks up the two TextViews once per inflated row so that binding does not search the layout
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public Context mcontext;
        public TextView txt_nama, txt_jabatan;

        public ViewHolder(View view) {
            super(view);
            mcontext = itemView.getContext();

            txt_nama = view.findViewById(R.id.txt_nama);
            txt_jabatan = view.findViewById(R.id.txt_jabatan);
        }

    }
}
