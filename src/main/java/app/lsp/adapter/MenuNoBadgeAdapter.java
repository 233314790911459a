/*
 * Renders each ClsMenuLSP entry as a menu tile with a tinted rounded icon background, the menu
 * name and a Glide-loaded icon. It uses the same row layout as MenuAdapter but keeps the count
 * view hidden. Taps go through MenuItemClickListener, which reads menuList and context from this
 * adapter's public final fields and opens the activity named by the entry's activity_name. Both
 * fields are set once in the constructor, and the list is held by reference, not copied.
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

public class MenuNoBadgeAdapter extends RecyclerView.Adapter {

    public final List<ClsMenuLSP> menuList;
    public final Context context;

    public MenuNoBadgeAdapter(Context context, List<ClsMenuLSP> menuList) {
        this.menuList = menuList;
        this.context = context;
    }
    @Override
    public int getItemCount() {
        return menuList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MenuNoBadgeViewHolder menuViewHolder = (MenuNoBadgeViewHolder) viewHolder;
        // Each bind gets its own drawable for the icon container and tints it with line3 via
        // SRC_IN, so only the rounded shape's opaque pixels take the color.
        Drawable drawable = context.getResources().getDrawable(R.drawable.shape_rounded);
        drawable.setColorFilter(context.getResources().getColor(R.color.line3), PorterDuff.Mode.SRC_IN);
        menuViewHolder.iconContainer.setBackground(drawable);

        menuViewHolder.titleText.setText(menuList.get(i).getMenu_name());
        // The shared layout includes a count view; hiding it on every bind means it never shows in
        // this adapter, even on a recycled tile.
        menuViewHolder.badgeText.setVisibility(View.GONE);
        // The icon request center-crops the entry's icon, adds the placeholder through
        // ViewUtils.loadDrawableInto and the defaults through ViewUtils.applyDefaults, then loads
        // into the tile image.
        com.bumptech.glide.RequestBuilder icons = (com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context).load(menuList.get(i).getIcons()).centerCrop();
        icons = (com.bumptech.glide.RequestBuilder) ViewUtils.applyDefaults((com.bumptech.glide.RequestBuilder) ViewUtils.loadDrawableInto(context, com.calnovik.onepama.ocel_lsp.R.drawable.temp_ic_placeholder_menu_home, null, icons));
        icons.into(menuViewHolder.iconImage);

        // The listener keeps the bind index i, and MenuItemClickListener looks up the entry with
        // it when the tile is tapped.
        menuViewHolder.menuLayout.setOnClickListener(new MenuItemClickListener(this, i));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = ViewUtils.inflateLayout(viewGroup, com.calnovik.onepama.ocel_lsp.R.layout.rv_lsp_menu_welneza, viewGroup, false);
        return new MenuNoBadgeViewHolder(view);
    }

    public static class MenuNoBadgeViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public LinearLayout menuLayout;
        public ImageView iconImage;
        public TextView badgeText;
        public RelativeLayout iconContainer;

        public MenuNoBadgeViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(com.calnovik.onepama.ocel_lsp.R.id.tv_title);
            iconImage = itemView.findViewById(com.calnovik.onepama.ocel_lsp.R.id.img_menu);
            menuLayout = itemView.findViewById(com.calnovik.onepama.ocel_lsp.R.id.lnr_menu);
            iconContainer = itemView.findViewById(com.calnovik.onepama.ocel_lsp.R.id.rlt_icon);
            // badgeText is the same tv_count view that MenuAdapter uses as its count badge.
            badgeText = itemView.findViewById(com.calnovik.onepama.ocel_lsp.R.id.tv_count);
        }

    }
}
