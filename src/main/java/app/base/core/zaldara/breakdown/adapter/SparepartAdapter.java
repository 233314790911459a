package app.base.core.zaldara.breakdown.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.transport.model.ClsReturnAssetList;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the unused assets a repair can take (asset number, name, brand), filled page by page.
 * A tapped row goes to the listener, which by default hands its asset number back to the screen
 * that asked for it ("sparepartId") and closes the list.
 */
public class SparepartAdapter extends RecyclerView.Adapter<SparepartAdapter.AssetViewHolder> {
    public final Activity activity;
    public final List<ClsReturnAssetList.DataList> items = new ArrayList<>();
    public OnItemClickListener listener;

    public SparepartAdapter(Activity activity) {
        this.activity = activity;
    }

    public void addAll(List<ClsReturnAssetList.DataList> page) {
        int start = items.size();
        items.addAll(page);
        notifyItemRangeInserted(start, page.size());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public AssetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AssetViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_zaldara_breakdown_asset, parent, false));
    }

    @Override
    public void onBindViewHolder(AssetViewHolder holder, int position) {
        final ClsReturnAssetList.DataList asset = items.get(position);
        holder.numberView.setText(asset.getAssets_number());
        holder.nameView.setText(asset.getAsset_name());
        holder.brandView.setText(asset.getBrand());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onItemClick(activity, asset);
            }
        });
    }

    public interface OnItemClickListener {
        default void onItemClick(Activity activity, ClsReturnAssetList.DataList asset) {
            Intent result = new Intent();
            result.putExtra("sparepartId", asset.getAssets_number());
            activity.setResult(Activity.RESULT_OK, result);
            activity.finish();
        }
    }

    public static class AssetViewHolder extends RecyclerView.ViewHolder {
        public final TextView numberView, nameView, brandView;

        public AssetViewHolder(View itemView) {
            super(itemView);
            numberView = itemView.findViewById(R.id.tv_assets_number);
            nameView = itemView.findViewById(R.id.tv_asset_name);
            brandView = itemView.findViewById(R.id.tv_asset_brand);
        }
    }
}
