/*
 * Lists tbl_pdsh_menu entries as rows with an icon, a title and a description; there is no search.
 * Glide loads each icon asynchronously from the entry's icon value. A tap passes the entry's name,
 * class name and web view URL to ModuleLauncher through MenuClickListener.
 */
package app.inspection.adapter;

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
import com.calnovik.onepama.R;
import com.calnovik.onepama.table.general.tbl_pdsh_menu;

import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * This is the only list, since the adapter has no filter and so keeps no separate full copy.
     */
    public List<tbl_pdsh_menu> items;

    public MenuAdapter(Context context, List<tbl_pdsh_menu> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout layoutMaster;
        public ImageView imgMenu;
        public TextView tvMenu;
        public TextView tvMenuDesc;

        public MenuViewHolder(@NonNull View itemView) {
            super(itemView);
            layoutMaster = itemView.findViewById(R.id.lnr_master);
            imgMenu = itemView.findViewById(R.id.img_menu);
            tvMenu = itemView.findViewById(R.id.tv_menu);
            tvMenuDesc = itemView.findViewById(R.id.tv_menu_desc);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MenuViewHolder viewHolder = (MenuViewHolder) holder;
        viewHolder.tvMenu.setText(items.get(position).getMenu_name());
        viewHolder.tvMenuDesc.setText(items.get(position).getMenu_desc());
        // Load the menu icon from its URL into the image view
        com.bumptech.glide.RequestBuilder<Drawable> request = com.bumptech.glide.Glide.with(context.getApplicationContext()).load(items.get(position).getIcons());
        // A cross-fade animates the icon in once it finishes loading.
        request.transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade());
        // Loading into the view also replaces any request still pending on this recycled view from
        // an earlier row.
        request.into(viewHolder.imgMenu);
        // The listener stores the position and reads items only when the row is tapped.
        viewHolder.layoutMaster.setOnClickListener(new MenuClickListener(this, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_sub_menu, parent, false);
        return new MenuViewHolder(view);
    }
}
