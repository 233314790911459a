/*
 * Feeds a RecyclerView with ClsMaintex rows and lets a text query narrow them. It keeps two lists:
 * item holds the full list given at construction and is only read, while items is what the rows
 * show and what the filter replaces. The intenter string picks what a row shows. "dept" shows
 * document number and name and opens MaintexSummaryByNodok on tap, while other values show date
 * and a colour-coded status. A filter runs performFiltering off the UI thread and then
 * publishResults, which swaps items and redraws every row.
 */
package com.calnovik.general.mtbu.maintex.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.maintex.activity.MaintexSummaryByNodok;
import com.calnovik.general.mtbu.maintex.model.ClsMaintex;
import com.calnovik.onepama.general.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AdapterSummary extends RecyclerView.Adapter<AdapterSummary.ViewHolder> implements Filterable {

    public Context context;
    public List<ClsMaintex> items;
    public List<ClsMaintex> item;
    public String intenter;
    public OnItemClickListener listener;
    public SimpleDateFormat dateFormat;
    public Date date_start = new Date();
    public Date skrg = new Date();
    public SharedPreferences pref;
    public View view;

    /**
     * Both lists start as the same list object, so until a filter result is published, items and
     * item refer to one list.
     */
    public AdapterSummary(Context context, List<ClsMaintex> items, String intenter, OnItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.item = items;
        this.intenter = intenter;
        this.listener = listener;
    }

    /**
     * view is only set by onCreateViewHolder, so this needs at least one row inflated first;
     * before that view is null and the call throws a NullPointerException.
     */
    public void bind(final ClsMaintex maintex, final OnItemClickListener clickListener) {

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onItemClick(maintex);
            }
        });
    }

    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {

            @Override
            public FilterResults performFiltering(CharSequence charString) {
                // Matching always scans item, the full list, so each query starts from all rows
                // rather than from the last result; an empty query returns item itself unchanged.
                String filteredNode = charString.toString();
                List<ClsMaintex> result;
                if (filteredNode.isEmpty()) {
                    result = item;
                } else {
                    ArrayList<ClsMaintex> filteredItems = new ArrayList<>();
                    for (ClsMaintex pr : item) {
                        // Rows with a null or empty document number match on name alone; other
                        // rows match when either number or name contains the query, ignoring case.
                        // For example, query "ab" keeps a row numbered "X-AB1" whatever its name.
                        if (TextUtils.isEmpty(pr.getNo_dok())) {
                            if (pr.getNama_dok().toLowerCase().contains(filteredNode.toLowerCase())) {
                                filteredItems.add(pr);
                            }
                        } else {
                            if (pr.getNo_dok().toLowerCase().contains(filteredNode.toLowerCase()) ||
                                    (pr.getNama_dok().toLowerCase().contains(filteredNode.toLowerCase()))) {
                                filteredItems.add(pr);
                            }
                        }
                    }
                    // items is replaced only in publishResults, on the UI thread.
                    result = filteredItems;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;

            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // values holds either item or a new ArrayList, so this cast relies on the list
                // passed to the constructor being an ArrayList.
                items = (ArrayList<ClsMaintex>) filterResults.values;
                notifyDataSetChanged();
            }
        };
        return filter;

    }

    public interface OnItemClickListener {
        void onItemClick(ClsMaintex maintex);
    }

    /**
     * Follows items, so after filtering the count is the number of matching rows, not the full
     * list size.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Rows in other modes show the date in nodok and the status in namadok; COMPLETE is green,
        // OPEN red, and any other status takes the orange colour resource.
        if (intenter.equals("dept")){
            holder.nodok.setText(items.get(position).getNo_dok());
            holder.namadok.setText(items.get(position).getNama_dok());
        }else {
            holder.nodok.setText(items.get(position).getTanggal());
            holder.namadok.setText(items.get(position).getStatus());
            // equals is called on the status value, so every row shown outside "dept" mode needs a
            // non-null status.
            if (items.get(position).getStatus().equals("COMPLETE")){
                holder.namadok.setTextColor(Color.GREEN);
            }else if (items.get(position).getStatus().equals("OPEN")){
                holder.namadok.setTextColor(Color.RED);
            }else {
                ViewUtils.setTextViewColor(context, R.color.color_orange, holder.namadok);
            }
        }
        // Only "dept" rows get a tap action; it passes the row's document number and name as the
        // "nodok" and "namadok" extras, read from items at the bound position when the tap
        // happens.
        if (intenter.equals("dept")){
            holder.rv_master.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(context, MaintexSummaryByNodok.class);
                    i.putExtra("nodok",items.get(position).getNo_dok());
                    i.putExtra("namadok",items.get(position).getNama_dok());
                    context.startActivity(i);
                }
            });
        }

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each inflated row view is also stored in the view field, which bind then uses.
        view = ViewUtils.inflateLayout(parent, R.layout.rv_list_maintex_dashboard, parent, false);
        return new ViewHolder(view);
    }


    /**
     * Looks up the three row views once per inflated layout so binding only sets text and colour.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public Context mcontext;
        public RelativeLayout rv_master;
        public TextView nodok, namadok;

        public ViewHolder(View itemView) {
            super(itemView);
            mcontext = itemView.getContext();
            rv_master = itemView.findViewById(R.id.rv_master);
            nodok = itemView.findViewById(R.id.nodok);
            namadok = itemView.findViewById(R.id.namadok);
        }
    }

    /**
     * This constructor leaves intenter and listener null, so onBindViewHolder needs intenter set
     * before rows are bound.
     */
    public AdapterSummary(Context context, List<ClsMaintex> items) {
        this.context = context;
        this.items = items;
        this.item = items;
    }
}
