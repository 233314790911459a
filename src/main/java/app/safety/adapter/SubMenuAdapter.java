/*
 * Shows tbl_sl_menu sub-menu entries. Each entry has a name, a description and an icon loaded by
 * Glide with a cross-fade. Tapping an entry creates a SubMenuClickListener, which hands that
 * entry's fields and this adapter's context to ModuleLauncher. Layout and view ids come from the
 * app's main R class rather than the general module's.
 */
package app.safety.adapter;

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
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.calnovik.onepama.R;
import com.calnovik.onepama.table.general.tbl_sl_menu;

import java.util.List;

public class SubMenuAdapter extends RecyclerView.Adapter<SubMenuAdapter.SubMenuViewHolder> {

    public List<tbl_sl_menu> items;
    /**
     * Used for Glide loads and by SubMenuClickListener when launching a module.
     */
    public Context context;

    public SubMenuAdapter(Context context, List<tbl_sl_menu> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public SubMenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_sub_menu, parent, false);
        return new SubMenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SubMenuViewHolder holder, int position) {
        holder.tvMenu.setText(items.get(position).getMenu_name());

        holder.tvMenuDesc.setText(items.get(position).getMenu_desc());

        // Glide is tied to the application context, so the load follows the application lifecycle
        // rather than a single screen's.
        RequestBuilder<Drawable> drawableImageRequest = Glide.with(context.getApplicationContext())
                .load(items.get(position).getIcons());
        // The return value is ignored. The cross-fade still applies because Glide's
        // RequestBuilder.transition stores the option on the same builder.
        drawableImageRequest
                .transition(DrawableTransitionOptions.withCrossFade());
        // into starts the load. On a recycled ImageView, Glide cancels the request still pending
        // for that view first, so an old icon does not land on a new row.
        drawableImageRequest.into(holder.imgMenu);

        // A new listener per bind keeps the position in step with the entry the recycled holder
        // now shows.
        holder.masterLayout.setOnClickListener(new SubMenuClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class SubMenuViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout masterLayout;
        public ImageView imgMenu;
        public TextView tvMenu;
        public TextView tvMenuDesc;

        public SubMenuViewHolder(@NonNull View itemView) {
            super(itemView);
            masterLayout = itemView.findViewById(R.id.lnr_master);
            imgMenu = itemView.findViewById(R.id.img_menu);
            tvMenu = itemView.findViewById(R.id.tv_menu);
            tvMenuDesc = itemView.findViewById(R.id.tv_menu_desc);
        }
    }
}
