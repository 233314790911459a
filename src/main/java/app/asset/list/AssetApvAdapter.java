package app.asset.list;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.onepama.R;
import com.calnovik.onepama.abkl.calvoto.activity.CalvotoApvAssetInActivity;
import com.calnovik.onepama.table.calvoto.tbl_calvoto_asset;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the assets in waiting for the FA approval of an asset in; a row opens the approval screen
 * with the asset's fields. AssetApvFilter narrows filteredAssets by location or asset number.
 */
public class AssetApvAdapter extends RecyclerView.Adapter<AssetApvAdapter.ViewHolder> implements Filterable {
    public Context context;
    public List<tbl_calvoto_asset> assets, filteredAssets;

    public AssetApvAdapter(Context context, List<tbl_calvoto_asset> assets) {
        this.context = context;
        this.assets = assets;
        this.filteredAssets = assets;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = ViewUtils.inflateLayout(parent, R.layout.rv_calvoto_list_asset, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final tbl_calvoto_asset asset = filteredAssets.get(position);
        holder.noAssetText.setText(asset.getNAMA_ASSET());
        holder.deptText.setText(asset.getDEPT_PIC() + " - " + asset.getAPV_FA());
        holder.locationText.setText(asset.getLOKASI());
        holder.dateText.setText(asset.getTANGGAL());
        holder.remarksText.setText(asset.getREMARKS());
        holder.masterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CalvotoApvAssetInActivity.class);
                intent.putExtra("id", asset.getID_ASSET());
                intent.putExtra("no_asset", asset.getNO_ASSET());
                intent.putExtra("namaasset", asset.getNAMA_ASSET());
                intent.putExtra("dept", asset.getDEPT_PIC());
                intent.putExtra("lokasi", asset.getLOKASI());
                intent.putExtra("remarks", asset.getREMARKS());
                intent.putExtra("latitude", asset.getLATITUDE());
                intent.putExtra("longitude", asset.getLONGITUDE());
                context.startActivity(intent);
            }
        });
        holder.bodyView.setVisibility(position == filteredAssets.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return filteredAssets != null ? filteredAssets.size() : 0;
    }

    @Override
    public Filter getFilter() {
        return new AssetApvFilter();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout masterLayout;
        public TextView noAssetText, dateText, deptText, locationText, remarksText;
        public View bodyView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            masterLayout = itemView.findViewById(R.id.lnr_master);
            noAssetText = itemView.findViewById(R.id.tv_no_asset);
            dateText = itemView.findViewById(R.id.tv_tgl);
            deptText = itemView.findViewById(R.id.tv_dept);
            locationText = itemView.findViewById(R.id.tv_lokasi);
            remarksText = itemView.findViewById(R.id.tv_remarks);
            bodyView = itemView.findViewById(R.id.v_body);
        }
    }

    public class AssetApvFilter extends Filter {
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            String query = constraint.toString().toLowerCase();
            List<tbl_calvoto_asset> found = assets;
            if (!query.isEmpty()) {
                found = new ArrayList<>();
                for (tbl_calvoto_asset asset : assets) {
                    String location = asset.getLOKASI() == null ? "" : asset.getLOKASI().toLowerCase();
                    String name = asset.getNAMA_ASSET() == null ? "" : asset.getNAMA_ASSET().toLowerCase();
                    String number = asset.getNO_ASSET() == null ? "" : asset.getNO_ASSET().toLowerCase();
                    if (location.contains(query) || name.contains(query) || number.contains(query)) {
                        found.add(asset);
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = found;
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void publishResults(CharSequence constraint, FilterResults results) {
            filteredAssets = (List<tbl_calvoto_asset>) results.values;
            notifyDataSetChanged();
        }
    }
}
