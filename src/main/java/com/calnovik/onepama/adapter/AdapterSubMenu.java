/*
 * Shows sub-menu entries, each with a name, a description and an icon fetched through Glide. A tap
 * hands the entry's name, class name and webview URL to ModuleLauncher. The click listener sits on
 * the lnr_master container, so a tap anywhere on the row starts it.
 */
package com.calnovik.onepama.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.model.ClsSubMenu;

import app.auth.account.ModuleLauncher;
import app.text.ViewUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.List;

public class AdapterSubMenu extends RecyclerView.Adapter<AdapterSubMenu.ViewHolder> {

    public Context context;
    public List<ClsSubMenu> list;

    public AdapterSubMenu(Context _context, List<ClsSubMenu> _list) {
        this.context = _context;
        this.list = _list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(AdapterSubMenu.ViewHolder holder, int position) {
        // Both texts are set on every bind, so recycled rows never keep an earlier entry's text.
        holder.tv_menu.setText(list.get(position).getMenu_name());
        holder.tv_menu_desc.setText(list.get(position).getMenu_desc());

        // The load uses the application context rather than the adapter's context. Glide therefore
        // ties the request to the application lifecycle instead of an activity's.
        RequestBuilder<Drawable> builder = Glide.with(context.getApplicationContext()).load(list.get(position).getIcons());
        // Each icon cross-fades in as it arrives, including when a recycled row receives a
        // different icon.
        builder.transition(DrawableTransitionOptions.withCrossFade());
        builder.into(holder.img_menu);

        holder.lnr_master.setOnClickListener((v) -> {
            // The ModuleLauncher instance is not stored, so any effect of a tap comes from its
            // constructor, run with the adapter's context and these three values.
            new ModuleLauncher(context,
                    list.get(position).getMenu_name(),
                    list.get(position).getClass_name(),
                    list.get(position).getUrl_webview());
        });
    }

    @Override
    public AdapterSubMenu.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_sub_menu, parent, false);
        return new AdapterSubMenu.ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout lnr_master;
        public ImageView img_menu;
        public TextView tv_menu;
        public TextView tv_menu_desc;

        public ViewHolder(View itemView) {
            super(itemView);

            lnr_master = itemView.findViewById(R.id.lnr_master);
            img_menu = itemView.findViewById(R.id.img_menu);
            tv_menu = itemView.findViewById(R.id.tv_menu);
            tv_menu_desc = itemView.findViewById(R.id.tv_menu_desc);
        }
    }

}
