/*
 * Lists locally stored production records in a RecyclerView. Each row shows sync status, activity,
 * operator, source, front, disposal, material, working hours and an hour-meter figure, and the
 * list can be filtered by production code. allItems keeps the full list and items holds the rows
 * on screen; both start as the list passed in. ProduksiLocalFilter builds a new list from
 * allItems, publishResults makes it items before redrawing, and each bound row gets a
 * ProduksiLocalClickListener for its record.
 */
package app.times.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_times_my_produksi;

import java.util.ArrayList;
import java.util.List;

public class ProduksiLocalAdapter extends RecyclerView.Adapter implements Filterable {
    public List<tbl_times_my_produksi> allItems;
    public List<tbl_times_my_produksi> items;

    public View currentView;
    public ProduksiLocalSelectListener listener;

    public ProduksiLocalAdapter(Context context, List<tbl_times_my_produksi> tblTimesMyProduksis,  ProduksiLocalSelectListener listener) {
        this.allItems = tblTimesMyProduksis;
        this.items = tblTimesMyProduksis;

        this.listener = listener;
    }

    @Override
    public Filter getFilter() {
        return new ProduksiLocalFilter(this);
    }

    public class ProduksiLocalFilter extends Filter {
        public final ProduksiLocalAdapter adapter;

        public ProduksiLocalFilter(ProduksiLocalAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        public Filter.FilterResults performFiltering(CharSequence constraint) {
            String s = constraint.toString();
            FilterResults filterResults = new FilterResults();
            ArrayList<tbl_times_my_produksi> filtered = new ArrayList<tbl_times_my_produksi>();

            // An empty query gives back allItems itself, not a copy.
            if (s.isEmpty()) {
                filterResults.values = adapter.allItems;

            }else{
                for(tbl_times_my_produksi produksi : adapter.allItems){
                    // The match is case-insensitive and uses the production code only: query "p01"
                    // keeps code "P012". The else branch runs only for a null or empty code. Null
                    // is excluded, and an empty code contains no non-empty query, so such records
                    // never match.
                    if(!TextUtils.isEmpty(produksi.getProduksiKode())){
                        if (produksi.getProduksiKode().toLowerCase().contains(s.toLowerCase())) filtered.add(produksi);
                    }else {
                        if (produksi.getProduksiKode() != null && (produksi.getProduksiKode().toLowerCase().contains(s.toLowerCase()) || produksi.getProduksiKode().toLowerCase().contains(s.toLowerCase())))
                            filtered.add(produksi);
                    }
                }
                filterResults.values = filtered;
            }

            return filterResults;
        }

        /**
         * The cast is unchecked because FilterResults.values is typed as Object.
         */
        @SuppressWarnings("unchecked")
        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            adapter.items = (ArrayList<tbl_times_my_produksi>) results.values;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * An empty interface; the adapter stores the given instance and hands it to each row's click
     * listener.
     */
    public interface ProduksiLocalSelectListener {
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        if(items!=null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        ProduksiLocalViewHolder holder = (ProduksiLocalViewHolder)viewHolder;

        try{
            // Only sync_flag 1 counts as sent; null or any other value shows drafted, and the
            // submitted view is hidden in both cases.
            if(items.get(position).getSync_flag() != null && items.get(position).getSync_flag() == 1){
                holder.draftedLayout.setVisibility(View.GONE);
                holder.sentLayout.setVisibility(View.VISIBLE);
                holder.submittedLayout.setVisibility(View.GONE);
            }else{
                holder.draftedLayout.setVisibility(View.VISIBLE);
                holder.sentLayout.setVisibility(View.GONE);
                holder.submittedLayout.setVisibility(View.GONE);
            }
        } catch (Exception e){

        }

        // The activity line joins process, activity and location with " / ", and the operator line
        // is nrp, then " - ", then name.
        holder.activityText.setText(items.get(position).getProses() +" / "+items.get(position).getAktivitas()+" / "+items.get(position).getLokasi());
        holder.operatorText.setText(items.get(position).getNrp()+" - " +items.get(position).getNama());

            holder.sourceText.setText(items.get(position).getSumber());
        holder.frontText.setText(items.get(position).getFront());
        holder.disposalText.setText(items.get(position).getDisposal());

            // The account text is always a dash.
            holder.accountText.setText("-");

        holder.materialText.setText(items.get(position).getMaterial());
        // Working hours read as start and end joined by " - ".
        holder.whText.setText(items.get(position).getJamawal() + " - " +items.get(position).getJamakhir());

        try{
            // A null hour-meter reading throws on doubleValue, and the row then shows "-".
            String hm = String.valueOf(items.get(position).getHm_akhir().doubleValue() - items.get(position).getHm_akhir().doubleValue());
            holder.hmText.setText(hm);
        } catch (Exception e){
            holder.hmText.setText("-");
        }

        tbl_times_my_produksi produksi = items.get(position);
        // The listener receives the record itself together with the adapter's selection listener.
        holder.itemView.setOnClickListener(new ProduksiLocalClickListener(this, listener,produksi));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // currentView keeps only the row view inflated last.
        currentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_list_produksi_local, parent, false);
        return new ProduksiLocalViewHolder(currentView);
    }

    /**
     * Holds the row's text and status views, each looked up once when the holder is created.
     */
    public class ProduksiLocalViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout draftedLayout;
        public LinearLayout sentLayout;
        public LinearLayout submittedLayout;
        public TextView activityText;
        public TextView operatorText;
        public TextView sourceText;
        public TextView frontText;
        public TextView disposalText;
        public TextView accountText;
        public TextView materialText;
        public TextView whText;
        public TextView hmText;


        public ProduksiLocalViewHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();
            draftedLayout = itemView.findViewById(R.id.lnr_status_drafted);
            sentLayout = itemView.findViewById(R.id.lnr_status_sent_to_server);
            submittedLayout = itemView.findViewById(R.id.lnr_status_submitted);
            activityText = itemView.findViewById(R.id.txt_aktivitas);
            operatorText = itemView.findViewById(R.id.txt_operator);
            sourceText = itemView.findViewById(R.id.txt_sumber);
            frontText = itemView.findViewById(R.id.txt_front);
            disposalText = itemView.findViewById(R.id.txt_disposal);
            accountText = itemView.findViewById(R.id.txt_account);
            materialText = itemView.findViewById(R.id.txt_material);
            whText = itemView.findViewById(R.id.txt_wh);
            hmText = itemView.findViewById(R.id.txt_hm);
            LinearLayout master = itemView.findViewById(R.id.rv_master);
            View greenIndicator = itemView.findViewById(R.id.v_indicatorhijau);
            View redIndicator = itemView.findViewById(R.id.v_indicatormerah);

        }

    }

}
