package app.distro.adapter2;

import android.content.Intent;
import android.util.Log;
import android.view.View;

/**
 * Starts the activity whose class name is the menu entry appended to the adapter's package prefix.
 */
public class MenuItemClickListener implements View.OnClickListener {
    public final MenuAdapter adapter;
    public final MenuAdapter.MenuViewHolder holder;

    public MenuItemClickListener(MenuAdapter adapter, MenuAdapter.MenuViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        //untuk mendapatkan class dari kelas activity yang diinisialisasi.

        String activity = adapter.activityPackage + adapter.menus.get(holder.getAdapterPosition()).getClass_name();
        String clsMenu = adapter.menus.get(holder.getAdapterPosition()).getNama_menu();

        try {
            // A name that does not resolve is logged, and the click opens nothing.
            Class<?> c = Class.forName(activity);
            //intent untuk memulai activity baru
            Intent intent = new Intent(adapter.context, c);
            // Passes the menu title and the adapter header to the new screen.
            intent.putExtra("header", clsMenu);
            intent.putExtra("district", adapter.header);
            adapter.context.startActivity(intent);


        } catch (ClassNotFoundException e) {
            Log.e("MenuItemClickListener", "Activity class not found: " + activity, e);

        }
    }
}
