/*
 * Shows rows of tbl_calvoto_asset in a RecyclerView and narrows them with a text search on their
 * NO_ASSET value. The adapter keeps two list references: assets holds all rows, and filteredAssets
 * holds the rows on screen. Binding and the item count read only filteredAssets, while AssetFilter
 * reads assets and replaces filteredAssets. Android's Filter runs performFiltering on a worker
 * thread and publishResults on the main thread, so the shown list changes only on the main thread,
 * and a full refresh follows each change.
 */
package app.asset.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.onepama.R;
import com.calnovik.onepama.table.calvoto.tbl_calvoto_asset;

import java.util.ArrayList;
import java.util.List;

public class AssetListAdapter extends RecyclerView.Adapter implements Filterable {

    public Context context;
    public List<tbl_calvoto_asset> assets, filteredAssets;

    public AssetListAdapter(Context context, List<tbl_calvoto_asset> assets) {
        this.context = context;
        this.assets = assets;
        // filteredAssets starts as the same list object as assets, so every row shows until a
        // filter runs.
        this.filteredAssets = assets;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ViewUtils.inflateLayout(parent, R.layout.rv_calvoto_list_asset, parent, false);
        return new AssetViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AssetViewHolder vh = (AssetViewHolder) holder;

        // Rows read from filteredAssets, so position indexes the current search result, not the
        // full list.
        vh.noAssetText.setText(filteredAssets.get(position).getNO_ASSET());
        vh.deptText.setText(filteredAssets.get(position).getDEPT_PIC());
        vh.locationText.setText(filteredAssets.get(position).getLOKASI());
        vh.dateText.setText(filteredAssets.get(position).getTANGGAL());
        vh.remarksText.setText(filteredAssets.get(position).getREMARKS());

        // The listener gets this adapter and the position as bound, which indexes filteredAssets
        // as it stood at that moment.
        vh.masterLayout.setOnClickListener(new AssetTakingDialogListener(AssetListAdapter.this, position));

        // Holders are reused, so visibility must be set in both branches; otherwise a recycled
        // holder from the last row would keep bodyView hidden on a middle row. With 5 results,
        // only position 4 hides it.
        if(position == filteredAssets.size() - 1)
            vh.bodyView.setVisibility(View.GONE);
        else
            vh.bodyView.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        // A null filteredAssets counts as empty instead of throwing.
        return filteredAssets != null ? filteredAssets.size() : 0;
    }

    @Override
    public Filter getFilter() {
        return new AssetFilter(AssetListAdapter.this);
    }

    public class AssetViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout masterLayout;
        public TextView noAssetText, dateText, deptText, locationText, remarksText;
        public View bodyView;

        public AssetViewHolder(View v) {
            super(v);

            masterLayout = v.findViewById(R.id.lnr_master);
            noAssetText = v.findViewById(R.id.tv_no_asset);
            dateText = v.findViewById(R.id.tv_tgl);
            deptText = v.findViewById(R.id.tv_dept);
            locationText = v.findViewById(R.id.tv_lokasi);
            remarksText = v.findViewById(R.id.tv_remarks);
            bodyView = v.findViewById(R.id.v_body);
        }
    }

    public class AssetFilter extends Filter {
        private final AssetListAdapter adapter;

        public AssetFilter(AssetListAdapter adapterSample) {
            super();
            this.adapter= adapterSample;
        }

        @Override
        public Filter.FilterResults performFiltering(CharSequence constraint) {
            // constraint must not be null, since toString is called on it directly.
            String query = constraint.toString();

            // An empty query shows the full list again by returning the same assets object.
            List<tbl_calvoto_asset> result;
            if (query.isEmpty()) {
                result = assets;
            } else {
                List<tbl_calvoto_asset> filteredList = new ArrayList<>();

                // Both branches keep a row when its NO_ASSET, lowercased, contains the lowercased
                // query; "ab1" keeps "XAB12" and drops "XA1B". A null NO_ASSET throws here.
                for (tbl_calvoto_asset asset : assets) {
                    if (TextUtils.isEmpty(asset.getLOKASI())) {
                        if (asset.getNO_ASSET().toLowerCase().contains(query.toLowerCase()))
                            filteredList.add(asset);
                    }
                    else {
                        if (asset.getNO_ASSET().toLowerCase().contains(query.toLowerCase()))
                            filteredList.add(asset);
                    }
                }

                result = filteredList;
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = result;
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Replaces the shown list with the filter's result and makes the adapter given to the
            // filter rebind every row.
            filteredAssets = (ArrayList<tbl_calvoto_asset>) results.values;
            adapter.notifyDataSetChanged();
        }
    }
}
