/*
 * Shows a searchable list of maintenance records in a RecyclerView and opens
 * MaintexApprovalMaintenance for the tapped row. The constructors store one list in both items,
 * which the adapter counts and binds, and item, which stays the search source. getFilter's results
 * replace items on the UI thread and redraw the list. onCreateViewHolder inflates rv_list_maintex
 * into a ViewHolder, and onBindViewHolder fills its text fields, shows one of three status
 * indicator pairs and attaches a click handler that copies the row's values into Intent extras.
 * Date strings go through ApiContainer.convertDateFormat, both for the displayed date and for the
 * start and stop times passed on.
 */
package com.calnovik.general.mtbu.maintex.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.maintex.activity.MaintexApprovalMaintenance;
import com.calnovik.general.mtbu.maintex.model.ClsMaintex;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;
import app.util.ApiContainer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AdapterListApprovalHeaderMaintex extends RecyclerView.Adapter<AdapterListApprovalHeaderMaintex.ViewHolder>
        implements Filterable {

    public Context context;
    /**
     * Rows currently displayed; it starts as the constructor's list and is replaced by each
     * published filter result, so every position in onBindViewHolder indexes this list.
     */
    public List<ClsMaintex> items;
    /**
     * Search source that performFiltering reads; it is the same list object passed to the
     * constructor, so an empty key brings every row back.
     */
    public List<ClsMaintex> item = null;
    public SharedPreferences pref;
    public Date date_start = new Date();
    public Date skrg = new Date();
    public SimpleDateFormat dateFormat;
    public OnItemClickListener listener;
    /**
     * Last row view inflated by onCreateViewHolder, overwritten on each inflation; bind attaches
     * its click handler to whichever view this holds at that moment.
     */
    public View view;
    public String intenter;

    // Constructor
    public AdapterListApprovalHeaderMaintex(Context context, List<ClsMaintex> items, String intenter, OnItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.item = items;
        this.intenter = intenter;
        this.listener = listener;
    }

    // Bind
    public void bind(final ClsMaintex maintex, final OnItemClickListener listener) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(maintex);
            }
        });
    }

    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                // Runs on the Filter's worker thread, so it only builds a new list and never
                // touches items directly.
                String Key = constraint.toString();
                List<ClsMaintex> result;
                if (Key.isEmpty()) {
                    // The full list is handed to publishResults, which switches items on the UI
                    // thread.
                    result = item;
                } else {
                    ArrayList<ClsMaintex> lstFiltered = new ArrayList<>();
                    // A row is kept when the lower-cased key is a substring of its no_dok,
                    // nama_dok, tanggal or dept value; both approval-type branches test these same
                    // four fields. For key "Ab" and nama_dok "LAB", "lab" contains "ab", so the
                    // row stays. tanggal is compared as stored, not in its displayed dd MMM yyyy
                    // form.
                    for (ClsMaintex row : item) {
                        if (TextUtils.isEmpty(row.getApproval_type())) {
                            if (row.getNo_dok().toLowerCase().contains(Key.toLowerCase()) || row.getNama_dok().toLowerCase().contains(Key.toLowerCase())
                                    || row.getTanggal().toLowerCase().contains(Key.toLowerCase()) || row.getDept().toLowerCase().contains(Key.toLowerCase())) {
                                lstFiltered.add(row);
                            }
                        } else {
                            if (row.getNo_dok().toLowerCase().contains(Key.toLowerCase()) || row.getNama_dok().toLowerCase().contains(Key.toLowerCase())
                                    || row.getTanggal().toLowerCase().contains(Key.toLowerCase()) || row.getDept().toLowerCase().contains(Key.toLowerCase())) {
                                lstFiltered.add(row);
                            }
                        }
                    }
                    result = lstFiltered;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread; after items is swapped, notifyDataSetChanged makes
                // getItemCount and onBindViewHolder read the new list, while item is left as it
                // was so later searches still cover every row.
                items = (ArrayList<ClsMaintex>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    // Get Item Count
    @Override
    public int getItemCount() {
        // Counts the currently filtered list rather than the full search source.
        return items.size();
    }

    // On Bind View Holder
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Menentukan format inputan dan format output
        String fin = "yyyyMMdd";
        String fout = "dd MMM yyyy";
        // Mengkonversi tanggal
        try {
            // Reads tanggal with pattern yyyyMMdd and rewrites it as dd MMM yyyy, a two-digit day,
            // abbreviated month name and four-digit year.
            String IDDate = ApiContainer.convertDateFormat(fin,fout,items.get(position).getTanggal());
            // If conversion throws, the label is cleared so a recycled holder does not keep the
            // previous row's date.
            holder.tanggal.setText("Tanggal : " + IDDate);
        } catch (Exception ex) {
            holder.tanggal.setText("Tanggal : ");
        }
        // Each label joins two record values with " / "; a null value appears as the text null,
        // since Java string concatenation converts it that way.
        holder.nodok.setText(items.get(position).getNo_dok() + " / " + items.get(position).getMgt_system());
        holder.namadok.setText(items.get(position).getNama_dok());
        holder.deptbag.setText(items.get(position).getDept() + " / " + items.get(position).getBagian());
        holder.doctype.setText(items.get(position).getDok_type() + " / " + items.get(position).getMaint_type());
        holder.period.setText(items.get(position).getPeriodical_type() + " / " + items.get(position).getApproval_type());
        // Status is matched exactly and case-sensitively: OPEN shows merah and smerah, NEED
        // APPROVAL shows kuning and skuning, and any other value shows hijau and shijau. Every
        // branch sets all six views because holders are recycled and would otherwise keep the
        // previous row's indicator.
        if (items.get(position).getStatus().equals("OPEN")) {
            holder.smerah.setVisibility(View.VISIBLE);
            holder.merah.setVisibility(View.VISIBLE);
            holder.shijau.setVisibility(View.GONE);
            holder.hijau.setVisibility(View.GONE);
            holder.skuning.setVisibility(View.GONE);
            holder.kuning.setVisibility(View.GONE);
        } else {
            if (items.get(position).getStatus().equals("NEED APPROVAL")){
                holder.smerah.setVisibility(View.GONE);
                holder.merah.setVisibility(View.GONE);
                holder.shijau.setVisibility(View.GONE);
                holder.hijau.setVisibility(View.GONE);
                holder.skuning.setVisibility(View.VISIBLE);
                holder.kuning.setVisibility(View.VISIBLE);
            } else {
                holder.smerah.setVisibility(View.GONE);
                holder.merah.setVisibility(View.GONE);
                holder.skuning.setVisibility(View.GONE);
                holder.kuning.setVisibility(View.GONE);
                holder.shijau.setVisibility(View.VISIBLE);
                holder.hijau.setVisibility(View.VISIBLE);
            }
        }

        // The handler captures position at bind time and reads items again when clicked, so it
        // uses whatever list items refers to at that moment.
        holder.rv_master.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The deptbag, doctype and periode extras use the same " / " joined strings as the
                // list labels, while the other extras carry the row's raw values.
                Intent intent = new Intent(context, MaintexApprovalMaintenance.class);
                intent.putExtra("pidtransheader",items.get(position).getPid());
                intent.putExtra("durationtype",items.get(position).getDuration_type());
                intent.putExtra("approvaltype",items.get(position).getApproval_type());
                intent.putExtra("tanggal",items.get(position).getTanggal());
                intent.putExtra("nodok",items.get(position).getNo_dok());
                intent.putExtra("namadok",items.get(position).getNama_dok());
                intent.putExtra("deptbag",items.get(position).getDept() + " / " + items.get(position).getBagian());
                intent.putExtra("doctype",items.get(position).getDok_type() + " / " + items.get(position).getMaint_type());
                intent.putExtra("periode",items.get(position).getPeriodical_type() + " / " + items.get(position).getApproval_type());
                // Pattern HH reads the 24-hour source hour before HH:mm output.
                intent.putExtra("jamstart",ApiContainer.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss", "HH:mm",items.get(position).getDuration_start()));
                intent.putExtra("jamstop",ApiContainer.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss", "HH:mm",items.get(position).getDuration_stop()));
                // listfoto passes the row's url value without conversion.
                intent.putExtra("listfoto",items.get(position).getUrl());
                // Both backlog extras share one try block: if getAnybacklog() returns null,
                // toString throws, neither anybacklog nor backlog is added, and the activity still
                // starts without them.
                try {
                    intent.putExtra("anybacklog",items.get(position).getAnybacklog().toString());
                    intent.putExtra("backlog",items.get(position).getBacklog());
                }catch (Exception ex){}
                context.startActivity(intent);
            }
        });
    }

    // Deklarasi Class untuk inisialisasi view
    public class ViewHolder extends RecyclerView.ViewHolder {
        public Context mcontext;
        public TextView tanggal;
        public TextView nodok;
        public TextView namadok;
        public TextView deptbag;
        public TextView doctype;
        public TextView period;
        public LinearLayout rv_master;
        /**
         * Indicator views and their companion layouts; onBindViewHolder switches them in pairs
         * according to status.
         */
        public View merah;
        public View hijau;
        public View kuning;
        public LinearLayout smerah;
        public LinearLayout shijau;
        public LinearLayout skuning;

        /**
         * Looks up every child view once per inflated row, so binding reuses these references
         * instead of searching the layout again.
         */
        public ViewHolder(View v) {
            super(v);
            mcontext = itemView.getContext();
            tanggal = v.findViewById(R.id.tanggal);
            nodok = v.findViewById(R.id.nodok);
            namadok = v.findViewById(R.id.namadok);
            deptbag = v.findViewById(R.id.deptbag);
            doctype = v.findViewById(R.id.doctype);
            period = v.findViewById(R.id.period);
            rv_master = v.findViewById(R.id.rv_master);
            merah = v.findViewById(R.id.v_indicatormerah);
            hijau = v.findViewById(R.id.v_indicatorhijau);
            kuning = v.findViewById(R.id.v_indicatorkuning);
            smerah = v.findViewById(R.id.keterangannc);
            shijau = v.findViewById(R.id.keteranganc);
            skuning = v.findViewById(R.id.keteranganna);
        }
    }

    // On Create View Holder
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Keeps the inflated row in the adapter-wide view field as well as wrapping it in the
        // returned ViewHolder.
        view = ViewUtils.inflateLayout(parent, R.layout.rv_list_maintex, parent, false);
        return new AdapterListApprovalHeaderMaintex.ViewHolder(view);
    }

    /**
     * Callback that bind invokes with the clicked row's ClsMaintex.
     */
    public interface OnItemClickListener {
        void onItemClick(ClsMaintex item);
    }

    /**
     * Short constructor; listener and intenter stay null, while filtering and binding need only
     * context and the list.
     */
    public AdapterListApprovalHeaderMaintex(Context context, List<ClsMaintex> items) {
        this.context = context;
        this.items = items;
        this.item = items;
    }
}
