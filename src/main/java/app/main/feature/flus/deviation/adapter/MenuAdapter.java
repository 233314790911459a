package app.main.feature.flus.deviation.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnovik.general.jiep.flus.model.Menu;
import com.calnovik.onepama.general.R;

import java.util.List;

/**
 * The FLUS menu (ServiceFlus/getMenu): one row per menu entry with its icon and name; a tap opens the
 * entry's screen (menu_class, a class name) with the entry's name as the "header" extra the screens
 * put in their action bar.
 */
public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuHolder> {

    public final Context context;
    public final List<Menu> menus;

    public MenuAdapter(Context context, List<Menu> menus) {
        this.context = context;
        this.menus = menus;
    }

    @Override
    public int getItemCount() {
        return menus.size();
    }

    @Override
    public MenuHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MenuHolder(LayoutInflater.from(context).inflate(R.layout.item_menu_flus, parent, false));
    }

    @Override
    public void onBindViewHolder(MenuHolder holder, int position) {
        Menu menu = menus.get(position);
        holder.nameText.setText(menu.getMenu_name());
        Glide.with(context).load(menu.getMenu_icon()).into(holder.iconImage);
        holder.itemView.setOnClickListener(v -> open(menu));
    }

    public void open(Menu menu) {
        try {
            Intent intent = new Intent(context, Class.forName(menu.getMenu_class()));
            intent.putExtra("header", menu.getMenu_name());
            context.startActivity(intent);
        } catch (ClassNotFoundException e) {
            android.widget.Toast.makeText(context, "Menu belum tersedia", android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    public static class MenuHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final ImageView iconImage;

        public MenuHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.tvMenuName);
            iconImage = view.findViewById(R.id.imgMenuIcon);
        }
    }
}
