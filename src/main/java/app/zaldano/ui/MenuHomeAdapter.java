/*
 * RecyclerView adapter for the home menu grid, with one tile per tbl_menu_fp row. Binding shows a
 * badge when the row's is_new flag is set, gives the tile a random background out of six
 * drawables, sets the name, loads the icon URL through Glide with a placeholder, and attaches a
 * MenuItemClickListener for that position. The click listener reads this adapter's public context,
 * menuList and preferences fields. The preferences come from the shared preferences file named
 * opage.
 */
package app.zaldano.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_menu_fp;

import java.util.List;
import java.util.Random;

public class MenuHomeAdapter extends RecyclerView.Adapter {

    public List<tbl_menu_fp> menuList;
    public Context context;
    public SharedPreferences preferences;

    public class MenuHomeViewHolder extends RecyclerView.ViewHolder{
        public TextView nameMenu, newMenuText;
        public ImageView iconMenu;
        public RelativeLayout newMenuLayout, menuLayout;
        public MenuHomeViewHolder(View itemView) {
            super(itemView);
            this.itemView.getContext();
            menuLayout = itemView.findViewById(R.id.lnr_menu_home);
            nameMenu=itemView.findViewById(R.id.name_menu);
            iconMenu=itemView.findViewById(R.id.icon_menu);
            newMenuLayout=itemView.findViewById(R.id.new_menu);
            newMenuText=itemView.findViewById(R.id.txt_new_menu);
        }
    }

    public MenuHomeAdapter(Context context, List<tbl_menu_fp> menuList) {
        this.context = context;
        this.menuList = menuList;
        // Opened once here, then read by MenuItemClickListener for the token and user id on each
        // click.
        this.preferences = context.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_menu_home_fp, parent,false);
        return new MenuHomeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MenuHomeViewHolder menuHomeViewHolder = (MenuHomeViewHolder) holder;
        // Any non-zero is_new shows the badge with the row's own badge text. Zero hides it, which
        // also clears a badge left on a recycled holder.
        if (menuList.get(position).getIs_new()!=0) {
            menuHomeViewHolder.newMenuLayout.setVisibility(View.VISIBLE);
            menuHomeViewHolder.newMenuText.setText(menuList.get(position).getIs_new_value());
        } else menuHomeViewHolder.newMenuLayout.setVisibility(View.GONE);

        // The six background drawables are fetched from resources again on every bind.
        Drawable[] myArray = new Drawable[] {
                context.getResources().getDrawable(R.drawable.elvavik_background2),
                context.getResources().getDrawable(R.drawable.elvavik_background3),
                context.getResources().getDrawable(R.drawable.elvavik_background4),
                context.getResources().getDrawable(R.drawable.elvavik_background5),
                context.getResources().getDrawable(R.drawable.elvavik_background6),
                context.getResources().getDrawable(R.drawable.elvavik_background7)
        };
        // A new random pick on each bind means a tile can change colour when it scrolls off and
        // back on, and neighbouring tiles can share a colour.
        Drawable myDrawable = myArray[new Random().nextInt(myArray.length)];
        menuHomeViewHolder.menuLayout.setBackground(myDrawable);

        menuHomeViewHolder.nameMenu.setText(menuList.get(position).getMenu_name());
        // Switches on AppCompat's loading of vector drawables from resources, a process-wide
        // setting, before the icon and its placeholder are requested.
        androidx.appcompat.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        com.bumptech.glide.RequestBuilder iconUrl = com.bumptech.glide.Glide.with(context.getApplicationContext()).load(menuList.get(position).getIcon());
        // ViewUtils attaches the placeholder drawable to the icon request, then applyDefaults is
        // applied before the image goes into the icon view. The casts are needed because these
        // helpers do not return RequestBuilder as their declared type.
        com.bumptech.glide.RequestBuilder placeholderRequest = (com.bumptech.glide.RequestBuilder) ViewUtils.loadDrawableInto(context, R.drawable.temp_ic_placeholder_menu_home, null, iconUrl);
        ((com.bumptech.glide.RequestBuilder) ViewUtils.applyDefaults(placeholderRequest)).into(menuHomeViewHolder.iconMenu);
        // The listener keeps the position from bind time and looks up menuList at that index when
        // clicked.
        menuHomeViewHolder.menuLayout.setOnClickListener(new MenuItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

}
