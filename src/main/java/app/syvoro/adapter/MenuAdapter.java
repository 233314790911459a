/*
 * Binds a list of menu entries to a RecyclerView, one row per entry showing its name and an icon
 * loaded through Glide. Each bound row gets a MenuClickListener that holds this adapter and the
 * row position, and reads the adapter's public context and menus fields when tapped. The view
 * holder constructor overwrites the adapter's context with the inflated view's context, so Glide
 * and the listener use the context of the most recently created holder.
 */
package app.syvoro.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.syvoro.model.ClsMenuSyvoro;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.text.ViewUtils;

import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public Context context;
    /**
     * Held by reference, not copied, and must be non-null, since getItemCount calls size() on it.
     */
    public List<ClsMenuSyvoro.MenuDetil> menus;

    public MenuAdapter(Context context, List<ClsMenuSyvoro.MenuDetil> menus) {
        this.menus = menus;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return menus.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The layout and ids come from the syvoro R class, while the placeholder drawables use the
        // other R class imported above.
        View view = ViewUtils.inflateLayout(viewGroup, com.calnovik.onepama.syvoro.R.layout.rv_menu_syvoro, viewGroup, false);

        return new MenuViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MenuViewHolder holderM = (MenuViewHolder) holder;
        holderM.name.setText(menus.get(position).getMenu_name());
        // A fresh listener on every bind captures the current position, so a recycled row never
        // keeps the index of the entry it showed before. The Glide call after it shows bg_circle2
        // while the icon loads and bg_circle_crash1 if loading fails, and scales the image to fit
        // inside the view.
        holderM.container.setOnClickListener(new MenuClickListener(this, position));
       ((RequestBuilder) ViewUtils.applyDefaults((RequestBuilder) Glide.with(context).load(menus.get(position).getIcons()).centerInside()
               .placeholder(R.drawable.bg_circle2).error(R.drawable.bg_circle_crash1))).into(holderM.icon);
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView name;
        public ImageView icon;

        public MenuViewHolder(View view) {
            super(view);

            container = view.findViewById(com.calnovik.onepama.syvoro.R.id.lnr_menu);
            name = view.findViewById(com.calnovik.onepama.syvoro.R.id.txv_menu_name);
            icon = view.findViewById(com.calnovik.onepama.syvoro.R.id.img_menu);

            context = view.getContext();
        }

    }
}
