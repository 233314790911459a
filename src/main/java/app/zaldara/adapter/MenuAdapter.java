/*
 * Binds tbl_zaldara_menu rows to rv_zaldara_menu items, each with an icon loaded by Glide, a count
 * badge and the menu name. A tap hands the row to MenuItemClickListener, which reads this
 * adapter's public menus and context fields by position.
 */
package app.zaldara.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.table.general.tbl_zaldara_menu;

import java.util.List;

import app.text.ViewUtils;
import app.util.ApiContainer;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {
    public List<tbl_zaldara_menu> menus;
    public Context context;


    public MenuAdapter(Context cc, List<tbl_zaldara_menu> list) {
        menus = list;
        context = cc;
    }


    @Override
    public int getItemCount() {
        return menus.size();
    }

    @Override
    public MenuViewHolder onCreateViewHolder(final ViewGroup parent, int i) {
        View v = ViewUtils.inflateLayout(parent, com.calnovik.onepama.general.R.layout.rv_zaldara_menu, parent, false);
        return new MenuViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MenuViewHolder product, int i) {
        // The icon value goes through ApiContainer.nullToBlank before loading; bg_circle2 shows
        // while loading and bg_circle_crash1 if the load fails.
        com.bumptech.glide.Glide.with(context).load(ApiContainer.nullToBlank(menus.get(i).getIcons()))
                .placeholder(R.drawable.bg_circle2)
                .error(R.drawable.bg_circle_crash1).into(product.icon);

        // A count of zero or below hides the badge, and counts above 100 are capped in the text:
        // 57 shows "57", 100 shows "100", 101 shows "100+".
        if (menus.get(i).getCount() > 0) {
            product.count.setVisibility(View.VISIBLE);
            product.count.setText(menus.get(i).getCount() > 100 ?
                    "100+" : String.valueOf(menus.get(i).getCount()));
        } else {
            product.count.setVisibility(View.GONE);
        }
        product.menuName.setText(ApiContainer.valueOrNotAvailable(menus.get(i).getMenu_name(), ""));
        // A new listener is attached on every bind, so a recycled view always carries the position
        // it was last bound to.
        product.container.setOnClickListener(new MenuItemClickListener(this, i));
    }

    public static class MenuViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public ImageView icon;
        public TextView count, menuName;
        public MenuViewHolder(View v) {
            super(v);
            container = v.findViewById(com.calnovik.onepama.general.R.id.lnr_master);
            icon = v.findViewById(com.calnovik.onepama.general.R.id.img_menu);
            count = v.findViewById(com.calnovik.onepama.general.R.id.tv_count);
            menuName = v.findViewById(com.calnovik.onepama.general.R.id.tv_menu);
        }
    }
}
