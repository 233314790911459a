package app.asset.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.onepama.R;
import com.calnovik.onepama.table.calvoto.tbl_calvoto_asset;
import com.calnovik.onepama.table.calvoto.tbl_calvoto_calvoto;

import java.util.List;

/**
 * Rows of the history screen: the phone's unsent records, assets (mode 1) or asset takings
 * (mode 2); the list of the other mode is null.
 */
public class AssetHistoryAdapter extends RecyclerView.Adapter<AssetHistoryAdapter.ViewHolder> {
    public Context context;
    public List<tbl_calvoto_asset> assets;
    public List<tbl_calvoto_calvoto> takings;
    public int mode;
    public String header;

    public AssetHistoryAdapter(Context context, List<tbl_calvoto_asset> assets, List<tbl_calvoto_calvoto> takings,
                               int mode, String header) {
        this.context = context;
        this.assets = assets;
        this.takings = takings;
        this.mode = mode;
        this.header = header;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ViewUtils.inflateLayout(parent, R.layout.rv_calvoto_list_asset, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (mode == 1) {
            tbl_calvoto_asset asset = assets.get(position);
            holder.noAssetText.setText(asset.getID_ASSET() + " - " + asset.getNAMA_ASSET());
            holder.deptText.setText(asset.getDEPT_PIC());
            holder.locationText.setText(asset.getNO_ASSET());
            holder.dateText.setText(asset.getCREATED_DATE());
            holder.remarksText.setText(header);
        } else {
            tbl_calvoto_calvoto taking = takings.get(position);
            holder.noAssetText.setText(taking.getNO_ASSET() + " - " + taking.getNAMA_ASSET());
            holder.deptText.setText(taking.getDEPT_PIC());
            holder.locationText.setText(taking.getLOCATION());
            holder.dateText.setText(taking.getTANGGAL());
            holder.remarksText.setText(taking.getSTATUS());
        }
        holder.bodyView.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        List<?> rows = mode == 1 ? assets : takings;
        return rows != null ? rows.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView noAssetText, dateText, deptText, locationText, remarksText;
        public View bodyView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            noAssetText = itemView.findViewById(R.id.tv_no_asset);
            dateText = itemView.findViewById(R.id.tv_tgl);
            deptText = itemView.findViewById(R.id.tv_dept);
            locationText = itemView.findViewById(R.id.tv_lokasi);
            remarksText = itemView.findViewById(R.id.tv_remarks);
            bodyView = itemView.findViewById(R.id.v_body);
        }
    }
}
