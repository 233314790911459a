/*
 * Lists rows awaiting warehouse asset-out approval in a RecyclerView. Each row shows the asset
 * number, getDEPT_PIC with a warehouse suffix, getLOKASI, getTANGGAL, and getID_ASSET_OUT in the
 * remarks slot. items is the full source and filteredItems the displayed subset;
 * WarehouseAssetOutFilter replaces filteredItems. Each bind attaches a
 * WarehouseAssetOutClickListener carrying that bind's position.
 */
package app.asset.list;

import android.content.Context;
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
import com.calnovik.onepama.table.calvoto.tbl_calvoto_asset;

import java.util.List;

public class WarehouseAssetOutAdapter extends RecyclerView.Adapter<WarehouseAssetOutAdapter.ViewHolder> implements Filterable {
    public Context context;
    public List<tbl_calvoto_asset> items;
    /**
     * The bound rows, the count and the click listener all read this list. Only the filter
     * reassigns it.
     */
    public List<tbl_calvoto_asset> filteredItems;

    public WarehouseAssetOutAdapter(Context context, List<tbl_calvoto_asset> items) {
        this.context = context;
        this.items = items;
        // Both fields start as the caller's list. An empty search points filteredItems back at
        // items.
        this.filteredItems = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = ViewUtils.inflateLayout(parent, R.layout.rv_calvoto_list_asset, parent, false);
        return new WarehouseAssetOutAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull WarehouseAssetOutAdapter.ViewHolder holder, int position) {
        holder.noAssetText.setText(filteredItems.get(position).getNO_ASSET());
        holder.deptText.setText(filteredItems.get(position).getDEPT_PIC() + " - NEED APPROVE ASSET OUT WAREHOUSE");
        holder.locationText.setText(filteredItems.get(position).getLOKASI());
        holder.dateText.setText(filteredItems.get(position).getTANGGAL());
        // getID_ASSET_OUT is shown here in place of remarks, and it is also one of the fields the
        // filter searches.
        holder.remarksText.setText(filteredItems.get(position).getID_ASSET_OUT());

        // The position is captured now. Because of the full refresh after each filter pass,
        // visible rows are rebound with current positions.
        holder.masterLayout.setOnClickListener(new WarehouseAssetOutClickListener(this, position));

        // Only the last row hides the divider. The VISIBLE branch undoes GONE left on a recycled
        // holder.
        if (position == filteredItems.size()-1){
            holder.bodyView.setVisibility(View.GONE);
        } else {
            holder.bodyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, so an empty adapter can be attached.
        return filteredItems != null ? filteredItems.size() : 0;
    }

    @Override
    public Filter getFilter() {
        return new WarehouseAssetOutFilter(this);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout masterLayout;
        public TextView noAssetText;
        public TextView dateText;
        public TextView deptText;
        public TextView locationText;
        public TextView remarksText;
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
}
