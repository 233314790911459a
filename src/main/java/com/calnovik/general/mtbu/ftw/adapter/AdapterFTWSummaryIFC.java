/*
 * Shows a list of ClsFTWIFC rows as cards with ifc, disposal, actual, plan, pic and a percentage,
 * plus a green or red indicator, and lets a text query narrow the list. Both constructors store
 * the given list in two fields. items is what is shown, and item is the full set the filter
 * searches. getFilter swaps in a filtered list and refreshes the view. Tapping a card's rv_master
 * opens FTWCheckFatigueByIFCReview with that row's pic, tanggal and ifc and the adapter-wide
 * shift. bind also wires the optional OnItemClickListener during each bind.
 */
package com.calnovik.general.mtbu.ftw.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.ftw.activity.FTWCheckFatigueByIFCReview;
import com.calnovik.general.mtbu.ftw.model.ClsFTWIFC;
import com.calnovik.onepama.general.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AdapterFTWSummaryIFC extends RecyclerView.Adapter<AdapterFTWSummaryIFC.ViewHolder> implements Filterable {

    public Context context;
    /**
     * Rows currently displayed; getItemCount and onBindViewHolder read only this list, and the
     * filter replaces it.
     */
    public List<ClsFTWIFC> items;
    /**
     * Full list from the constructor, kept so an empty query can restore every row.
     */
    public List<ClsFTWIFC> item;
    public AdapterFTWSummaryIFC.OnItemClickListener listener;
    /**
     * Holds whichever row view onCreateViewHolder inflated most recently; bind attaches its click
     * listener to this view.
     */
    public View view;
    public SharedPreferences pref;
    public String tgl;
    public Date date_start = new Date();
    public Date skrg = new Date();
    public SimpleDateFormat dateFormat;
    /**
     * Passed unchanged as the "shift" extra for every row's review screen.
     */
    public String shift;

    /**
     * Receives the ClsFTWIFC of the row whose view was clicked.
     */
    public interface OnItemClickListener {
        void onItemClick(ClsFTWIFC item);
    }

//    binding interface & items
    public void bind(final ClsFTWIFC items, final AdapterFTWSummaryIFC.OnItemClickListener clickListener) {
        // The listener goes on the shared view field, not on a holder passed in, so it lands on
        // the row inflated last.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemClick(items);
            }
        });
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                // The query must be non-null, since toString is called on it directly.
                String charString = charSequence.toString();
                // An empty query puts the full item list back as the displayed list.
                if (charString.isEmpty()) {
                    items = item;
                } else {
                    ArrayList<ClsFTWIFC> filteredList = new ArrayList<>();
                    for (ClsFTWIFC row : item) {
                        // Rows with both ifc and pic non-empty are matched case-insensitively on
                        // either field, and any other row is matched on disposal. For example,
                        // query "ab" keeps a row whose ifc is "XAB1".
                        if (!TextUtils.isEmpty(row.getIfc()) && !TextUtils.isEmpty(row.getPic())) {
                            if (row.getIfc().toLowerCase().contains(charString.toLowerCase()) || row.getPic().toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(row);
                            }
                        } else if (row.getDisposal().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }
                    // The new list is also the value handed to publishResults below.
                    items = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = items;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast needs an ArrayList. With an empty query, the value is the constructor's
                // list, so that list must be an ArrayList or a ClassCastException follows.
                items = (ArrayList<ClsFTWIFC>) filterResults.values;
                // The whole row set can change, so everything is redrawn rather than single rows.
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() { return items.size(); }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.txt_nrpnama.setText(items.get(position).getIfc());
        holder.txt_lokasi.setText(items.get(position).getDisposal());
        // getAct and getPlan must return non-null values, because toString is called on them.
        holder.txt_aktual.setText(items.get(position).getAct().toString());
        holder.txt_plan.setText(items.get(position).getPlan().toString());
        // A non-null pic is shown with ")" appended. A null pic clears the text, so a recycled
        // view does not keep an earlier row's value.
        if (items.get(position).getPic() != null) {
            holder.txt_updater.setText(new StringBuilder("")
                    .append(items.get(position).getPic())
                    .append(")")
                    .toString());
        } else {
            holder.txt_updater.setText("");
        }
        holder.txt_presentase.setText(items.get(position).getPersentase());

        //        persentase >= 100 = hijau
//          persentase < 100 = merah
        Float persen = Float.valueOf(items.get(position).getPersentase().replace("%", ""));
        // The percentage text is stripped of "%" and parsed before this check. "100%" gives 100.0
        // and shows green, while "87.5%" gives 87.5 and shows red. Text that is not numeric throws
        // NumberFormatException.
        if (persen >= 100){
            holder.indikatorhijau.setVisibility(View.VISIBLE);
            holder.indikatormerah.setVisibility(View.GONE);
            // The purple indicator is hidden in both branches.
            holder.indikatorungu.setVisibility(View.GONE);
        }else {
            holder.indikatorhijau.setVisibility(View.GONE);
            holder.indikatormerah.setVisibility(View.VISIBLE);
            holder.indikatorungu.setVisibility(View.GONE);
        }
        bind(items.get(position), listener);

        // position is captured when the row is bound, and the row is looked up in items at tap
        // time.
        holder.rv_master.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, FTWCheckFatigueByIFCReview.class);
                intent.putExtra("", items.get(position).getPic());
                intent.putExtra("tanggal", items.get(position).getTanggal());
                // shift comes from the adapter, not the row, so every card sends the same value.
                intent.putExtra("shift", shift);
                intent.putExtra("", items.get(position).getIfc());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept in the view field so that bind can reach it.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_summary_fatigue_check, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        public TextView txt_nrpnama;
        public TextView txt_updater;
        public TextView txt_lokasi;
        public TextView txt_plan;
        public TextView txt_aktual;
        public TextView txt_departemen;
        public View indikatorhijau;
        public View indikatormerah;
        public View indikatorungu;
        public TextView txt_presentase;

        public RelativeLayout  rv_master;

        public Context mcontext;

        public ViewHolder(View view) {
            super(view);
            mcontext = itemView.getContext();
            txt_nrpnama = view.findViewById(R.id.txt_nama);
            txt_updater = view.findViewById(R.id.txt_updater);
            txt_lokasi = view.findViewById(R.id.txt_lokasi);
            txt_plan = view.findViewById(R.id.txt_plan);
            txt_aktual = view.findViewById(R.id.txt_actual);
            txt_presentase = view.findViewById(R.id.txt_presentase);
            indikatorhijau = view.findViewById(R.id.v_indicatorhijau);
            indikatormerah = view.findViewById(R.id.v_indicatormerah);
            indikatorungu = view.findViewById(R.id.v_indicatorungu);
            rv_master = view.findViewById(R.id.rv_master);
        }
    }
    /**
     * This constructor leaves listener, tgl and shift null.
     */
    public AdapterFTWSummaryIFC(Context context, List<ClsFTWIFC> items) {
        this.context = context;
        this.items = items;
        // Both fields start as the same list reference. Filtering later points items at a new
        // list, while item keeps the full set.
        this.item = items;
    }
    public AdapterFTWSummaryIFC(Context context, List<ClsFTWIFC> items, String tgl, String shift, AdapterFTWSummaryIFC.OnItemClickListener listener  ) {
        this.context = context;
        this.items = items;
        this.item = items;
        this.listener = listener;
        this.tgl = tgl;
        this.shift = shift;
    }
}
