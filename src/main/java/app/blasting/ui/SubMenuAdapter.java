/*
 * Binds menu records to rv_sub_menu rows, each with a name, a description and an icon loaded
 * asynchronously by Glide from the record's icons value. Tapping a row creates a
 * SubMenuClickListener. That listener reads context and menus from this adapter to launch the
 * module behind the menu entry.
 */
package app.blasting.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.calnovik.onepama.R;
import com.calnovik.onepama.table.blastmob.tbl_blasting_menu;

import java.util.List;

public class SubMenuAdapter extends RecyclerView.Adapter {

    /**
     * Used both for Glide and by SubMenuClickListener when it launches a module.
     */
    public Context context;
    public List<tbl_blasting_menu> menus;


    public SubMenuAdapter(Context context, List<tbl_blasting_menu> menus) {
        this.context = context;
        this.menus = menus;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = ViewUtils.inflateLayout(parent, R.layout.rv_sub_menu, parent, false);
        return new SubMenuViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SubMenuAdapter.SubMenuViewHolder vh = (SubMenuAdapter.SubMenuViewHolder) holder;

        vh.nameText.setText(menus.get(position).getMenu_name());
        vh.descText.setText(menus.get(position).getMenu_desc());

        // Glide is given the application context, so the load is tied to the application's
        // lifecycle rather than to the screen hosting the list.
        RequestManager imageLoader = Glide.with(context.getApplicationContext());
        RequestBuilder<Drawable> requestBuilder = imageLoader.load(menus.get(position).getIcons());
        // Adds a cross-fade so the icon fades in once loaded.
        requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
        // into() starts the load into this row's ImageView. Glide replaces any earlier request on
        // that view, so a recycled row does not keep its previous icon.
        requestBuilder.into(vh.iconImage);

        vh.rootLayout.setOnClickListener(new SubMenuClickListener(SubMenuAdapter.this, position));
    }

    @Override
    public int getItemCount() {
        return menus.size();
    }


    public class SubMenuViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout rootLayout;
        public ImageView iconImage;
        public TextView nameText;
        public TextView descText;

        /**
         * Keeps the root layout so that the whole row, not just the icon or text, receives the
         * click.
         */
        public SubMenuViewHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.lnr_master);
            iconImage = itemView.findViewById(R.id.img_menu);
            nameText = itemView.findViewById(R.id.tv_menu);
            descText = itemView.findViewById(R.id.tv_menu_desc);
        }
    }
}
