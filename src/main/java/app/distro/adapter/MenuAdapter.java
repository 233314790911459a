/*
 * Fills a RecyclerView with menu entries, showing each entry's name and an icon picked by
 * comparing that name, lowercased, against four fixed labels. A click on a row's update layout
 * goes to MenuItemClickListener. That listener reads this adapter's public context, menus,
 * district and packagePrefix to find the activity class and start it. These fields are read at
 * click time, not copied, so changing them affects rows that are already bound.
 */
package app.distro.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.distro.model.ClsMenu;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;

import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter {

    /**
     * Used here to load icons and by the click listener to start activities.
     */
    public Context context;
    public List<ClsMenu> menus;
    /**
     * Passed unchanged to every launched activity as the "district" extra.
     */
    public String district;
    /**
     * Prepended to each ClsMenu class name; e.g. "Foo" resolves to
     * com.calnovik.onepama.jiep.distro.activity.Foo.
     */
    public String packagePrefix = "com.calnovik.onepama.jiep.distro.activity.";

    public MenuAdapter(Context context, List<ClsMenu> menus, String district) {
        this.context = context;
        this.menus = menus;
        this.district = district;
    }

    /**
     * Looks up the row's views once per inflated row; only iconView, nameView and updateLayout are
     * kept in fields.
     */
    public class MenuViewHolder extends RecyclerView.ViewHolder {

        public ImageView iconView;
        public TextView nameView;
        public LinearLayout updateLayout;

        public MenuViewHolder(@NonNull View itemView) {
            super(itemView);

            Button updateButton = itemView.findViewById(R.id.btn_update);
            updateLayout = itemView.findViewById(R.id.lnr_update);
            iconView = itemView.findViewById(R.id.iv_icon);
            nameView = itemView.findViewById(R.id.tv_nama_aplikasi);
            FrameLayout frameIcon = itemView.findViewById(R.id.frame_icon);
        }
    }

    @Override
    public int getItemCount() {
        return menus.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MenuViewHolder holders = (MenuViewHolder) holder;
        holders.nameView.setText(menus.get(holders.getAdapterPosition()).getNama_menu());
        // Names are lowercased before comparing, so "Propose Tyre Repair" and "propose tyre
        // repair" both get the same icon. A name matching none of the four labels falls through to
        // the last branch.
        if (menus.get(holders.getAdapterPosition()).getNama_menu().toLowerCase().equals("propose tyre repair")) {
            ViewUtils.setImageDrawableFromRes(context, R.drawable.ic_propose_tyre_temp, holders.iconView);
        }
        else if (menus.get(holders.getAdapterPosition()).getNama_menu().toLowerCase().equals("approval proposal")) {
            ViewUtils.setImageDrawableFromRes(context, R.drawable.ic_approval_tyre_temp, holders.iconView);
        }
        else if (menus.get(holders.getAdapterPosition()).getNama_menu().toLowerCase().equals("input waybill")) {
            ViewUtils.setImageDrawableFromRes(context, R.drawable.ic_input_waybill_temp, holders.iconView);
        }
        else if (menus.get(holders.getAdapterPosition()).getNama_menu().toLowerCase().equals("repair progress")) {
            ViewUtils.setImageDrawableFromRes(context, R.drawable.ic_repair_progress_tyre_temp, holders.iconView);
        }
        else {
            // Clearing the icon stops a recycled holder from keeping the drawable of the row it
            // showed before.
            holders.iconView.setImageDrawable(null);
        }

        // A new listener is made on every bind. It keeps the holder, not a position, and finds the
        // row only when clicked.
        holders.updateLayout.setOnClickListener(new MenuItemClickListener(this, holders));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated without attaching it to parent, because RecyclerView attaches rows
        // itself.
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_menu_distro_temp, parent, false);
        return new MenuViewHolder(view);
    }
}
