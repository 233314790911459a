/*
 * Shows each inspection header's getCn_unit value as a row from the rv_unit layout. When a row's
 * image is tapped, it tells the listener the row position as text, with 0 as the number. A null
 * list gives no rows.
 */
package app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.onepama.plant_briderex.R;
import com.calnovik.plant_briderex.model.ClsBriderexInspectionHeader;

import java.util.List;

public class UnitAdapter extends RecyclerView.Adapter {


    public OnItemClickListener listener;
    public List<ClsBriderexInspectionHeader> items;

    public UnitAdapter(List<ClsBriderexInspectionHeader> unitName, OnItemClickListener onItemClickListener) {
        this.items = unitName;
        this.listener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        } else {
            return items.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The cast holds because onCreateViewHolder creates only UnitViewHolder instances.
        UnitViewHolder unitViewHolder = (UnitViewHolder) holder;
        unitViewHolder.name.setText(items.get(position).getCn_unit());
        // Only the image is clickable, not the whole row. The position is fixed when the row is
        // bound, so the fifth row sends "4".
        unitViewHolder.image.setOnClickListener(view -> {
            listener.onItemClick(position + "", 0);
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_unit, parent, false);
        return new UnitViewHolder(view);
    }

    public class UnitViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public TextView name;

        public UnitViewHolder(View v) {
            super(v);
            // Views are found once per holder and reused on every bind.
            name = v.findViewById(R.id.txv_unit);
            image = v.findViewById(R.id.imv);
        }
    }
}
