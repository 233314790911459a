/*
 * Lists ClsMenu entries in rv_sub_menu, showing each one's name, description and remotely loaded
 * icon. Each row gets its own MenuClickListener, which reads this adapter's public menus and
 * context fields to launch the module at the row's position. Because of that, those fields must
 * stay the list and context that the rows were bound from.
 */
package app.hc.dashboard.adapter;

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

import com.calnovik.general.jiep.manpower_monitoring.model.ClsMenu;
import com.calnovik.onepama.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.List;

public class SubMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * MenuClickListener reads this list again on each click, so replacing or reordering it changes
     * what a click opens.
     */
    public List<ClsMenu> menus;
    public Context context;

    public SubMenuAdapter(Context context, List<ClsMenu> menus) {
        this.context = context;
        this.menus = menus;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_sub_menu, parent,
                false);

        return new SubMenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SubMenuViewHolder subMenuViewHolder = (SubMenuViewHolder) holder;
        subMenuViewHolder.menuName.setText(menus.get(position).getMenu_name());
        subMenuViewHolder.menuDesc.setText(menus.get(position).getMenu_desc());

        // The request is tied to the application context, so its lifetime follows the application
        // rather than the activity.
        RequestBuilder<Drawable> requestBuilder = Glide.with(context.getApplicationContext()).load(menus.get(position).getIcons());
        requestBuilder.transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade());
        // Glide replaces any earlier load into the same ImageView, so a recycled row does not keep
        // the previous row's icon request.
        requestBuilder.into(subMenuViewHolder.icon);

        // A new listener is created on each bind and captures the current position, which replaces
        // the listener the row had before.
        subMenuViewHolder.root.setOnClickListener(new MenuClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return menus.size();
    }



    /**
     * root is the clickable container, and the other three views show the menu's icon, name and
     * description.
     */
    public class SubMenuViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout root;
        public ImageView icon;
        public TextView menuName, menuDesc;

        public SubMenuViewHolder(View itemView) {
            super(itemView);

            root = itemView.findViewById(R.id.lnr_master);
            icon = itemView.findViewById(R.id.img_menu);
            menuName = itemView.findViewById(R.id.tv_menu);
            menuDesc = itemView.findViewById(R.id.tv_menu_desc);
        }

    }
}
