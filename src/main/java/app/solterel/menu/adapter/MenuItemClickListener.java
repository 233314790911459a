/*
 * Opens the screen named by a menu entry's target_activity, which is loaded by class name through
 * reflection. The menu text goes along as the "header" extra and the jenis description as "jenis".
 */
package app.solterel.menu.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.onepama.brcb.solterel.model.ClsSolterelMenu;

public class MenuItemClickListener implements View.OnClickListener {
    public final MenuAdapter adapter;
    public final ClsSolterelMenu menu;

    public MenuItemClickListener(MenuAdapter adapter, ClsSolterelMenu menu) {
        this.adapter = adapter;
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        try {
            // target_activity must be a fully qualified class name; if it is not found, the stack
            // trace is printed and no screen opens.
            Class clse = Class.forName(menu.getTarget_activity());
            Intent intent = new Intent(adapter.context, clse);
            intent.putExtra("header", menu.getMenu());
            intent.putExtra("jenis", menu.getDesc_jenis());
            // Starting from the adapter's context, so the context given to the adapter determines
            // how the new screen is launched.
            adapter.context.startActivity(intent);

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

    }
}
