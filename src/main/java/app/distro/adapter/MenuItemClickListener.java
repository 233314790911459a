/*
 * Opens the screen named by a menu entry. The activity class is found by reflection from the
 * adapter's packagePrefix plus the entry's class name. The entry's name and the adapter's district
 * go along as the "header" and "district" extras.
 */
package app.distro.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

public class MenuItemClickListener implements View.OnClickListener {

    private final MenuAdapter adapter;
    private final MenuAdapter.MenuViewHolder holder;

    public MenuItemClickListener(MenuAdapter adapter, MenuAdapter.MenuViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The row is resolved when clicked, through the holder's current adapter position. For
        // example, prefix "…activity." plus class name "Foo" gives "…activity.Foo".
        String mainPackage = adapter.packagePrefix + adapter.menus.get(holder.getAdapterPosition()).getClass_name();
        String header = adapter.menus.get(holder.getAdapterPosition()).getNama_menu();

        try {
            Class<?> c = Class.forName(mainPackage);
            Intent intent = new Intent(adapter.context, c);
            intent.putExtra("header", header);
            intent.putExtra("district", adapter.district);
            adapter.context.startActivity(intent);
        } catch (ClassNotFoundException e) {
            // An unknown class name is only logged; no screen opens.
            Log.e("MenuItemClickListener", "Activity class not found: " + mainPackage, e);
        }
    }
}
