/*
 * Renders each ClsMenuLSP entry as a tile with a tinted rounded icon background, the menu name, a
 * Glide-loaded icon and an outstanding-count label. The tiles read the caller's list by reference
 * and bind it by position. Taps are handled by MenuTileClickListener, which receives this adapter
 * and the bound index. The row layout and view ids are the same as MenuNoBadgeAdapter's, which
 * keeps the count view hidden.
 */
package app.lsp.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.ocel_lsp.model.ClsMenuLSP;
import com.calnovik.onepama.R;

import java.util.List;

/**
 * Grid of menu tiles that shows each entry's outstanding count as a badge; tapping a tile goes
 * through MenuTileClickListener with the bound position.
 */
public class MenuAdapter extends RecyclerView.Adapter {

    public final List<ClsMenuLSP> menuList;
    public final Context context;

    public MenuAdapter(Context context, List<ClsMenuLSP> menuList) {
        this.menuList = menuList;
        this.context = context;
    }
    @Override
    public int getItemCount() {
        return menuList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MenuViewHolder menuViewHolder = (MenuViewHolder) viewHolder;
        // Each bind fetches a new background drawable and tints it with line3 using SRC_IN, which
        // keeps the shape's opaque area and paints it in that color.
        Drawable drawable = context.getResources().getDrawable(R.drawable.shape_rounded);
        drawable.setColorFilter(context.getResources().getColor(R.color.line3), PorterDuff.Mode.SRC_IN);
        menuViewHolder.iconContainer.setBackground(drawable);

        menuViewHolder.titleText.setText(menuList.get(i).getMenu_name());
        // The icon is center-cropped, passed through ViewUtils.loadDrawableInto with the
        // placeholder resource and then through ViewUtils.applyDefaults, and then loaded into the
        // tile's ImageView.
        com.bumptech.glide.RequestBuilder icons = (com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context).load(menuList.get(i).getIcons()).centerCrop();
        icons = (com.bumptech.glide.RequestBuilder) ViewUtils.applyDefaults((com.bumptech.glide.RequestBuilder) ViewUtils.loadDrawableInto(context, com.calnovik.onepama.ocel_lsp.R.drawable.temp_ic_placeholder_menu_home, null, icons));
        icons.into(menuViewHolder.iconImage);

        // The badge appears only for a positive total and caps its text: 7 shows "7", 100 shows
        // "100", and 101 or more shows "100+". Zero or a negative total hides it with GONE, which
        // also clears a badge left on a recycled tile.
        if(menuList.get(i).getOuts_total() > 0){
            menuViewHolder.countText.setVisibility(View.VISIBLE);
            menuViewHolder.countText.setText(menuList.get(i).getOuts_total() > 100 ? "100+" : String.valueOf(menuList.get(i).getOuts_total()));
        }else {
            menuViewHolder.countText.setVisibility(View.GONE);
        }

        // Each bind sets a fresh listener carrying the current index, which replaces any listener
        // from the tile's earlier row.
        menuViewHolder.menuLayout.setOnClickListener(new MenuTileClickListener(this, i));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = ViewUtils.inflateLayout(viewGroup, com.calnovik.onepama.ocel_lsp.R.layout.rv_lsp_menu_welneza, viewGroup, false);
        return new MenuViewHolder(view);
    }

    /**
     * Because the holder is static it keeps no implicit reference to the adapter; the listener
     * gets the adapter passed in explicitly instead.
     */
    public static class MenuViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public LinearLayout menuLayout;
        public ImageView iconImage;
        public TextView countText;
        public RelativeLayout iconContainer;

        public MenuViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(com.calnovik.onepama.ocel_lsp.R.id.tv_title);
            iconImage = itemView.findViewById(com.calnovik.onepama.ocel_lsp.R.id.img_menu);
            menuLayout = itemView.findViewById(com.calnovik.onepama.ocel_lsp.R.id.lnr_menu);
            iconContainer = itemView.findViewById(com.calnovik.onepama.ocel_lsp.R.id.rlt_icon);
            countText = itemView.findViewById(com.calnovik.onepama.ocel_lsp.R.id.tv_count);
        }

    }
}
