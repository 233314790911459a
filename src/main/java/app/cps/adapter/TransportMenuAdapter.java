/*
 * Binds transport menu entries into RecyclerView rows. Each row shows a name, an icon loaded with
 * Glide over a placeholder, and a count badge found by matching menu ids. Callers fill the public
 * menus and badges lists: getItemCount follows menus, while badges only feed the badge lookup
 * during binding. A click on a row goes to MenuClickListener with the adapter and that row's menu.
 */
package app.cps.adapter;

import android.content.Context;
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
import com.calnovik.general.jiep.transport.model.ClsCountBadgeTrasman;
import com.calnovik.general.jiep.transport.model.ClsTransportMenu;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class TransportMenuAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Rows shown, in order; the owner fills or replaces it and must notify the adapter after
     * changing it, as RecyclerView requires.
     */
    public List<ClsTransportMenu.TransportMenu> menus = new ArrayList<>();
    /**
     * Badge counts keyed by menu_id; a menu with no entry here shows no badge.
     */
    public List<ClsCountBadgeTrasman.CountBadge> badges = new ArrayList<>();

    public TransportMenuAdapter(Context context){this.context = context;}

    @Override
    public int getItemCount() {
        return menus.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder h_, int position) {
        MenuViewHolder h = ((MenuViewHolder) h_);
        ClsTransportMenu.TransportMenu this_ = menus.get(position);
        h.menuText.setText(this_.getMenu_name());
        RequestBuilder request = Glide.with(context).load(this_.getIcon());
        ((RequestBuilder) ViewUtils.applyDefaults((RequestBuilder) ViewUtils.loadDrawableInto(context,
                R.drawable.temp_ic_placeholder_menu_home, null, request)))
                .into(h.iconView);
        // Linear scan: the first badge whose menu_id, turned into a string, equals this menu's id
        // wins; with no match, count stays 0.
        String id_menu_ = menus.get(position).getMenu_id();
        int count = 0;
        for(ClsCountBadgeTrasman.CountBadge c: badges){
            if(id_menu_.equals(String.valueOf(c.menu_id))){
                count = c.count;
                break;
            }
        }
        if(count > 0) {
            h.countText.setVisibility(View.VISIBLE);
            // Caps the label, so 100 shows as "100" and 101 shows as "100+". Zero or a negative
            // count sets the badge to GONE, so it takes no space.
            h.countText.setText(count > 100 ? "100+" : String.valueOf(count));
        }else{
            h.countText.setVisibility(View.GONE);
        }
        h.container.setOnClickListener(new MenuClickListener(this, this_));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MenuViewHolder(
                ViewUtils.inflateLayout(parent, R.layout.rv_zaldara_menu, parent, false));
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder {
        public TextView menuText, countText;
        public ImageView iconView;
        public LinearLayout container;
        public MenuViewHolder(@NonNull View itemView) {
            super(itemView);
            countText = itemView.findViewById(R.id.tv_count);
            menuText = itemView.findViewById(R.id.tv_menu);
            iconView = itemView.findViewById(R.id.img_menu);
            container = itemView.findViewById(R.id.lnr_master);
        }
    }
}
