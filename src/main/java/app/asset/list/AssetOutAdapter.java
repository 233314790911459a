/*
 * Lists asset rows in a RecyclerView. Each row shows the asset number, the getDEPT_PIC value with
 * a fixed approval suffix, getLOKASI, getTANGGAL and getREMARKS. The adapter keeps two lists:
 * items is the unfiltered source and filteredItems is what is displayed. Both start as the
 * caller's list, and AssetOutFilter swaps filteredItems on each search. Every bound row gets an
 * AssetOutClickListener that holds the ViewHolder and looks the row up in filteredItems when it is
 * tapped.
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

public class AssetOutAdapter extends RecyclerView.Adapter<AssetOutAdapter.ViewHolder> implements Filterable {
    public Context context;
    public List<tbl_calvoto_asset> items;
    /**
     * getItemCount, onBindViewHolder and the click listener all index into this list. The filter
     * reassigns it, so a position is only meaningful against its current value.
     */
    public List<tbl_calvoto_asset> filteredItems;

    public AssetOutAdapter(Context context, List<tbl_calvoto_asset> items) {
        this.context = context;
        this.items = items;
        // Both fields refer to the caller's list until a filter result is published. An empty
        // search makes filteredItems that same list again.
        this.filteredItems = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = ViewUtils.inflateLayout(parent, R.layout.rv_calvoto_list_asset, parent, false);
        return new AssetOutAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull AssetOutAdapter.ViewHolder holder, int position) {
        holder.noAssetText.setText(filteredItems.get(position).getNO_ASSET());
        holder.deptText.setText(filteredItems.get(position).getDEPT_PIC() + " - NEED APPROVE ASSET OUT");
        holder.locationText.setText(filteredItems.get(position).getLOKASI());
        holder.dateText.setText(filteredItems.get(position).getTANGGAL());
        holder.remarksText.setText(filteredItems.get(position).getREMARKS());

        // A fresh listener is made on every bind. It keeps the holder, not the position, so the
        // row index is resolved at click time.
        holder.masterLayout.setOnClickListener(new AssetOutClickListener(this, holder));

        // The divider is hidden only on the last row. With three rows, positions 0 and 1 show it
        // and position 2 hides it. The VISIBLE branch is needed because a recycled holder may
        // still be GONE from when it was last.
        if (position == filteredItems.size()-1){
            holder.bodyView.setVisibility(View.GONE);
        } else {
            holder.bodyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Returning 0 for a null list lets the adapter be attached before any data arrives.
        return filteredItems != null ? filteredItems.size() : 0;
    }

    @Override
    public Filter getFilter() {
        return new AssetOutFilter(this);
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
