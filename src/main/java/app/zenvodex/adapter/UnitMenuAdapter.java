/*
 * Shows each unit as a menu tile with its type name and an icon loaded from the unit's icon value,
 * and attaches a click listener that carries that unit. Rows are inflated from item_p2h_menu_app,
 * and UnitViewHolder looks up their views once.
 */
package app.zenvodex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.table.belnetra.tbl_dckk_unit;

import app.text.ViewUtils;

import java.util.List;

public class UnitMenuAdapter extends RecyclerView.Adapter{
    public Context context;
    public List<tbl_dckk_unit> units;

    public UnitMenuAdapter(Context context, List<tbl_dckk_unit> units) {
        this.context = context;
        this.units = units;
    }

    @Override
    public int getItemCount() {
        // units must not be null; the list is used as passed, so changes to it show only after the
        // adapter is notified.
        return units.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UnitViewHolder viewHolder = (UnitViewHolder) holder;
        tbl_dckk_unit unit = units.get(position);
        viewHolder.name.setText(unit.getJenis());
        // Glide shows the placeholder drawable until the icon loads, then cross-fades to it.
        com.bumptech.glide.Glide.with(context)
                .load(unit.getIcon()).placeholder(R.drawable.temp_ic_placeholder_menu_home)
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                .into(viewHolder.icon);
        // A new listener is set on each bind, so a recycled tile always carries the unit now bound
        // to it.
        viewHolder.menu.setOnClickListener(new DckkUnitClickListener(this, unit));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.item_p2h_menu_app, parent, false);
        return new UnitViewHolder(view);
    }

    public class UnitViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout menu;
        public ImageView icon;
        public TextView name;

        public UnitViewHolder(View view) {
            super(view);
            menu = view.findViewById(R.id.menu);
            icon = view.findViewById(R.id.img_unit);
            name = view.findViewById(R.id.nama_unit);
        }
    }
}
