/*
 * Shows a searchable list of maintenance records in a RecyclerView and opens MaintexNewMaintenance
 * for the tapped row. items is the displayed list and item the search source; both start as the
 * constructor's list, and getFilter replaces only items before redrawing. onBindViewHolder
 * reformats the row's date, fills the text labels, shows one of two status indicator pairs and
 * attaches a click handler that copies the row's values into Intent extras. Rows are inflated from
 * rv_list_maintex, and only the merah and hijau indicator pairs are looked up here.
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

import com.calnovik.general.mtbu.maintex.activity.MaintexNewMaintenance;
import com.calnovik.general.mtbu.maintex.model.ClsMaintex;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;
import app.util.ApiContainer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AdapterListHeaderMaintex extends RecyclerView.Adapter<AdapterListHeaderMaintex.ViewHolder>
        implements Filterable {

    public Context context;
    /**
     * Rows currently displayed; each published filter result replaces this list, and getItemCount
     * and onBindViewHolder both read it.
     */
    public List<ClsMaintex> items;
    /**
     * Unfiltered rows that every search starts from; publishResults never replaces it.
     */
    public List<ClsMaintex> item = null;
    public SharedPreferences pref;
    public Date date_start = new Date();
    public Date skrg = new Date();
    public SimpleDateFormat dateFormat;
    public OnItemClickListener listener;
    /**
     * Holds the most recently inflated row view, which bind uses as its click target.
     */
    public View view;
    public String intenter;

    // Constructor
    public AdapterListHeaderMaintex(Context context, List<ClsMaintex> items, String intenter, OnItemClickListener listener) {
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
                // An empty key returns the full list; any other key is compared
                // case-insensitively.
                String Key = constraint.toString();
                List<ClsMaintex> filtered;
                if (Key.isEmpty()) {
                    filtered = item;
                } else {
                    ArrayList<ClsMaintex> lstFiltered = new ArrayList<>();
                    // Keeps rows whose no_dok, nama_dok, tanggal or dept value contains the
                    // lower-cased key; both approval-type branches apply this same test. For key
                    // "0" and no_dok "A-101", the row stays because "a-101" contains "0".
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
                    filtered = lstFiltered;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread; swapping items then calling notifyDataSetChanged makes
                // the RecyclerView rebind from the filtered list.
                items = (ArrayList<ClsMaintex>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    // Get Item Count
    @Override
    public int getItemCount() {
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
            // Rewrites tanggal from yyyyMMdd into dd MMM yyyy, a two-digit day, abbreviated month
            // name and four-digit year.
            String IDDate = ApiContainer.convertDateFormat(fin,fout,items.get(position).getTanggal());
            // On a parse failure the date is shown empty.
            holder.tanggal.setText("Tanggal : " + IDDate);
        } catch (Exception ex) {
            holder.tanggal.setText("Tanggal : ");
        }
        // Labels pair two values with " / "; null values print as the text null.
        holder.nodok.setText(items.get(position).getNo_dok() + " / " + items.get(position).getMgt_system());
        holder.namadok.setText(items.get(position).getNama_dok());
        holder.deptbag.setText(items.get(position).getDept() + " / " + items.get(position).getBagian());
        holder.doctype.setText(items.get(position).getDok_type() + " / " + items.get(position).getMaint_type());
        holder.period.setText(items.get(position).getPeriodical_type() + " / " + items.get(position).getApproval_type());
        // Only an exact OPEN status shows merah and smerah; every other status, including
        // null-free values such as NEED APPROVAL, shows hijau and shijau. Both branches set all
        // four views so a recycled holder never keeps the other pair visible.
        if (items.get(position).getStatus().equals("OPEN")) {
            holder.smerah.setVisibility(View.VISIBLE);
            holder.merah.setVisibility(View.VISIBLE);
            holder.shijau.setVisibility(View.GONE);
            holder.hijau.setVisibility(View.GONE);
        } else {
            holder.smerah.setVisibility(View.GONE);
            holder.merah.setVisibility(View.GONE);
            holder.shijau.setVisibility(View.VISIBLE);
            holder.hijau.setVisibility(View.VISIBLE);
        }

        // position is captured when the row is bound, and items is read again at click time.
        holder.rv_master.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MaintexNewMaintenance.class);
                intent.putExtra("pidtransheader",items.get(position).getPid());
                intent.putExtra("durationtype",items.get(position).getDuration_type());
                // durationstart is passed as stored, while periodicaltype repeats the first part
                // of the periode string on its own.
                intent.putExtra("durationstart",items.get(position).getDuration_start());
                intent.putExtra("approvaltype",items.get(position).getApproval_type());
                intent.putExtra("tanggal",items.get(position).getTanggal());
                intent.putExtra("nodok",items.get(position).getNo_dok());
                intent.putExtra("namadok",items.get(position).getNama_dok());
                intent.putExtra("deptbag",items.get(position).getDept() + " / " + items.get(position).getBagian());
                intent.putExtra("doctype",items.get(position).getDok_type() + " / " + items.get(position).getMaint_type());
                intent.putExtra("periode",items.get(position).getPeriodical_type() + " / " + items.get(position).getApproval_type());
                intent.putExtra("periodicaltype",items.get(position).getPeriodical_type());
                // If getAnybacklog() returns null, toString throws inside this try block, the
                // anybacklog extra is left out, and the activity still starts.
                try {
                    intent.putExtra("anybacklog",items.get(position).getAnybacklog().toString());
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
         * Status indicators and their companion layouts, toggled in pairs by onBindViewHolder.
         */
        public View merah;
        public View hijau;
        public LinearLayout smerah;
        public LinearLayout shijau;

        /**
         * Resolves each child view once per inflated row so later binds reuse these references.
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
            smerah = v.findViewById(R.id.keterangannc);
            shijau = v.findViewById(R.id.keteranganc);
        }
    }

    // On Create View Holder
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stores the inflated row in the shared view field before wrapping it in a new ViewHolder.
        view = ViewUtils.inflateLayout(parent, R.layout.rv_list_maintex, parent, false);
        return new AdapterListHeaderMaintex.ViewHolder(view);
    }

    /**
     * Callback that bind calls with the clicked row's ClsMaintex.
     */
    public interface OnItemClickListener {
        void onItemClick(ClsMaintex item);
    }

    /**
     * Short constructor; listener and intenter remain null, while display and filtering need only
     * context and the list.
     */
    public AdapterListHeaderMaintex(Context context, List<ClsMaintex> items) {
        this.context = context;
        this.items = items;
        this.item = items;
    }
}
