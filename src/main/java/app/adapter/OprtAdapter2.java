/*
 * Shows a list of operator records in a RecyclerView and narrows it by a text query. The adapter
 * keeps two list references: oprts is the full list it was given, and filtered is the list the
 * rows are drawn from. Both start as the same list. OprtFilter builds a new list of matches from
 * the full list and swaps it into filtered, after which every row is redrawn. Each bound row gets
 * its own OprtItemClickListener that carries that row's record.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.optrack.R;
import com.calnovik.optrack.model.ClsOptrackListOprt;

import java.util.ArrayList;
import java.util.List;

public class OprtAdapter2 extends RecyclerView.Adapter implements Filterable {

    public List<ClsOptrackListOprt> oprts;
    /**
     * Row count and binding both read this list, so a row position indexes the filtered view, not
     * the full list.
     */
    public List<ClsOptrackListOprt> filtered;



    public OprtAdapter2(Context context, List<ClsOptrackListOprt> oprts){
        this.oprts = oprts;
        this.filtered = this.oprts;

    }



    @Override
    public Filter getFilter() {
        // A new filter is made on each call and holds only the adapter, so nothing carries over
        // between queries.
        return new OprtFilter(this);
    }

    @Override
    public int getItemCount() {
        return filtered.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        OprtViewHolder oprtViewHolder = (OprtViewHolder) holder;
        ClsOptrackListOprt item = filtered.get(position);

        oprtViewHolder.namaText.setText(item.getNAMA());
        oprtViewHolder.nrpText.setText(item.getNRP());
        oprtViewHolder.deptText.setText(item.getDEPARTEMEN());
        oprtViewHolder.jabatanText.setText(item.getJABATAN());

        // The listener is rebuilt on every bind, so a recycled row view never keeps the record of
        // a row it showed earlier.
        oprtViewHolder.masterLayout.setOnClickListener(new OprtItemClickListener(this, oprtViewHolder, item));

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attach leaves adding the row view to the RecyclerView itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_optrack_listoprt, parent, false);
        return new OprtViewHolder(view);
    }

    public class OprtViewHolder extends RecyclerView.ViewHolder  {
        public TextView nrpText;
        public TextView namaText;
        public TextView deptText;
        public TextView jabatanText;
        public RelativeLayout masterLayout;
        public LinearLayout linearBackground;

        public OprtViewHolder(View itemView) {
            super(itemView);

            TextView infoText = itemView.findViewById(R.id.info);
            masterLayout = itemView.findViewById(R.id.rlt_master);
            View statusHijau = itemView.findViewById(R.id.v_indicator_hijau);
            View statusMerah = itemView.findViewById(R.id.v_indicator_merah);
            View statusKuning = itemView.findViewById(R.id.v_indicator_kuning);

            this.nrpText = itemView.findViewById(R.id.txt_nrp);
            this.namaText = itemView.findViewById(R.id.txt_nama);
            this.jabatanText = itemView.findViewById(R.id.txt_jabatan);
            this.deptText = itemView.findViewById(R.id.txt_dept);

            // The click listener recolours this layout to mark the chosen row.
            this.linearBackground = itemView.findViewById(R.id.linear_ganti_background);

        }
    }


    public static class OprtFilter extends Filter {
        public final OprtAdapter2 adapter;

        public OprtFilter(OprtAdapter2 adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            // Filter runs this off the UI thread, so it only reads adapter.oprts and builds a new
            // list without touching filtered.
            String query = constraint.toString();
            List<ClsOptrackListOprt> result;

            if (query.isEmpty()) {
                // The result is handed to publishResults, which assigns adapter.filtered on the
                // UI thread.
                result = adapter.oprts;
            } else {
                ArrayList<ClsOptrackListOprt> mData2 = new ArrayList<>();
                for (ClsOptrackListOprt data : adapter.oprts) {
                    // Matching is a case-insensitive substring test on name or NRP. For example,
                    // query "AN" is lowered to "an" and matches a name "Andi", and query "234"
                    // matches an NRP "12345".
                    if (data.getNAMA().toLowerCase().contains(query.toLowerCase()) || data.getNRP().toLowerCase().contains(query.toLowerCase())) {
                        mData2.add(data);
                    }

                }
                result = mData2;
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = result;
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // The match set can shrink or grow anywhere in the list, so every row is redrawn
            // rather than single items.
            adapter.filtered = (ArrayList<ClsOptrackListOprt>) filterResults.values;
            adapter.notifyDataSetChanged();
        }
    }
}
