/*
 * Shows ClsTimesVwProduksiDetail records as rv_list_produksi rows with a sync status block,
 * activity, operator and source text, a working-hour range and an HM figure. It filters by
 * produksi code through an anonymous Filter. items is the displayed list and allItems the full
 * one; they begin as the same object and filtering only replaces items. Each bound row gets a
 * DeleteProduksiClickListener for its position and a ProduksiItemClickListener for its item.
 */
package app.times.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.times.model.ClsTimesVwProduksiDetail;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class ProduksiListAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Rows currently displayed; getItemCount and onBindViewHolder index this list and the filter
     * swaps it.
     */
    public List<ClsTimesVwProduksiDetail> items;
    /**
     * Full list every search starts from; it stays the object passed to the constructor.
     */
    public List<ClsTimesVwProduksiDetail> allItems;

    /**
     * Has no methods; ProduksiItemClickListener casts it to TimesFragmentItemListener on a row
     * tap, so a listener passed here must be of that type for taps to pass the cast.
     */
    public interface ProduksiListener{

    }

    public ProduksiListAdapter.ProduksiListener listener;

    public ProduksiListAdapter(Context context, List<ClsTimesVwProduksiDetail> items, ProduksiListAdapter.ProduksiListener listener) {
        this.listener = listener;
        this.items = items;
        this.allItems = items;
    }

    @Override
    public Filter getFilter() {
        // Each call returns a new anonymous Filter that reads allItems and writes items of this
        // adapter directly.
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                String keyword = charSequence.toString();
                FilterResults filterResults = new FilterResults();

                // An empty keyword restores allItems itself, not a copy.
                if (keyword.isEmpty()) {
                    filterResults.values = allItems;
                } else {
                    List<ClsTimesVwProduksiDetail> filteredList = new ArrayList<>();
                    for (ClsTimesVwProduksiDetail item : allItems) {

                        // Matches the keyword as a substring of the produksi code, ignoring case;
                        // for example keyword "ab" matches code "XAB12". Items with a null or
                        // empty code never match a non-empty keyword.
                        if (!TextUtils.isEmpty(item.getProduksiKode())) {
                            if (item.getProduksiKode().toLowerCase().contains(keyword.toLowerCase()) ||
                                    item.getProduksiKode().toLowerCase().contains(keyword.toLowerCase())) {
                                filteredList.add(item);
                            }
                        } else {
                            if (item.getProduksiKode() != null && item.getProduksiKode().toLowerCase().contains(keyword.toLowerCase())) {
                                filteredList.add(item);
                            }
                        }

                    }
                    filterResults.values = filteredList;
                }

                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replaces the displayed list by reference and redraws every row; allItems is
                // untouched, so later searches still see everything.
                items = (ArrayList) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        // A null items list shows zero rows instead of throwing.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProduksiListAdapter.ProduksiViewHolder rowViewHolder = (ProduksiListAdapter.ProduksiViewHolder) holder;

        // The delete control is visible by default; only a sync_remark of exactly "SynchedAuto"
        // hides it, and an exception in the check leaves it visible.
        rowViewHolder.deleteLayout.setVisibility(View.VISIBLE);

        try{
            if(items.get(position).getSync_remark() != null && items.get(position).getSync_remark().equals("SynchedAuto")){
                rowViewHolder.deleteLayout.setVisibility(View.GONE);
            }
            else{
                rowViewHolder.deleteLayout.setVisibility(View.VISIBLE);
            }
        }
        catch (Exception e){}

        try{
            // A sync_flag of 1 shows the sent block; null or any other value shows drafted.
            // Submitted is hidden in both cases. All three blocks are set on every bind, so a
            // recycled holder never shows the previous row's state.
            if(items.get(position).getSync_flag() != null && items.get(position).getSync_flag() == 1){
                rowViewHolder.draftedLayout.setVisibility(View.GONE);
                rowViewHolder.sentLayout.setVisibility(View.VISIBLE);
                rowViewHolder.submittedLayout.setVisibility(View.GONE);
            }
            else{
                rowViewHolder.draftedLayout.setVisibility(View.VISIBLE);
                rowViewHolder.sentLayout.setVisibility(View.GONE);
                rowViewHolder.submittedLayout.setVisibility(View.GONE);
            }
        }
        catch (Exception e){}

        // The parts are joined by string concatenation, so a null part appears as the text "null".
        rowViewHolder.activityText.setText(items.get(position).getProses() + " / " + items.get(position).getAktivitas() + " / " + items.get(position).getLokasi());
        rowViewHolder.operatorText.setText(items.get(position).getNrp() + " - " + items.get(position).getNama());
        rowViewHolder.sourceText.setText(items.get(position).getSumber());
        rowViewHolder.frontText.setText(items.get(position).getFront());
        rowViewHolder.disposalText.setText(items.get(position).getDisposal());
        rowViewHolder.accountText.setText("-");
        rowViewHolder.materialText.setText(items.get(position).getMaterial());
        rowViewHolder.whText.setText(items.get(position).getJamawal() + " - " + items.get(position).getJamakhir());

        // Any exception while computing or formatting the HM figure shows "-" instead.
        try {
            Float diff = items.get(position).getHm_akhir() - items.get(position).getHm_akhir();

            String diffStr = String.valueOf(diff);

            rowViewHolder.hmText.setText(diffStr);
        }
        catch (Exception e) {
            rowViewHolder.hmText.setText("-");
        }

        // Delete gets the bound position while the row tap gets the item itself, so if the list
        // changes before a tap the two listeners can resolve different rows.
        rowViewHolder.deleteLayout.setOnClickListener(new DeleteProduksiClickListener(this, position));

        rowViewHolder.itemView.setOnClickListener(new ProduksiItemClickListener(this, listener, items.get(position)));
    }

    /**
     * Holds the most recently inflated row view; each onCreateViewHolder call overwrites it.
     */
    public View rowView;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        rowView = ViewUtils.inflateLayout(parent, R.layout.rv_list_produksi, parent, false);
        return new ProduksiListAdapter.ProduksiViewHolder(rowView);
    }

    /**
     * Caches the views of one rv_list_produksi row for onBindViewHolder.
     */
    public class ProduksiViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout deleteLayout;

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

        public ProduksiViewHolder(View itemView) {
            super(itemView);

            Context context = itemView.getContext();

            deleteLayout = itemView.findViewById(R.id.rv_hapus);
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


            LinearLayout masterLayout = itemView.findViewById(R.id.rv_master);

            View greenIndicator = itemView.findViewById(R.id.v_indicatorhijau);
            View redIndicator = itemView.findViewById(R.id.v_indicatormerah);

        }
    }
}
