/*
 * Shows the inspection menu as a RecyclerView list, one row per menu record. Each row shows the
 * record's description and an icon that Glide loads from the record's icon value. Tapping a row
 * hands that record to MenuClickListener, which opens the inspection header screen for the entry.
 */
package csr.p2h.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_p2h_menu;

import app.text.ViewUtils;

import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Held by reference, so getItemCount and binding read the caller's current list.
     */
    public List<tbl_p2h_menu> menus;

    public class MenuViewHolder extends RecyclerView.ViewHolder {
        public ImageView imgUnit;
        public TextView namaUnit;
        public LinearLayout menuLayout;

        public MenuViewHolder(View itemView) {
            super(itemView);
            menuLayout = itemView.findViewById(R.id.menu);
            imgUnit = itemView.findViewById(R.id.img_unit);
            namaUnit = itemView.findViewById(R.id.nama_unit);
        }
    }

    public MenuAdapter(Context context, List<tbl_p2h_menu> menus) {
        this.context = context;
        this.menus = menus;
    }

    @Override
    public int getItemCount() {
        return menus.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MenuViewHolder viewHolder = (MenuViewHolder) holder;
        tbl_p2h_menu menu = menus.get(position);
        viewHolder.namaUnit.setText(menu.getDESKRIPSI());
        // The menu placeholder shows until the icon loads, after which the icon cross-fades in.
        com.bumptech.glide.RequestBuilder imageRequest = (com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context).load(menu.getICON()).placeholder(R.drawable.temp_ic_placeholder_menu_home);
        imageRequest.transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade());
        imageRequest.into(viewHolder.imgUnit);
        // Each bind attaches a new listener holding this record, so a recycled row opens the entry
        // it now shows rather than an earlier one.
        viewHolder.menuLayout.setOnClickListener(new MenuClickListener(this, menu));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = ViewUtils.inflateLayout(parent, R.layout.item_p2h_menu, parent, false);
        return new MenuViewHolder(itemView);
    }
}
