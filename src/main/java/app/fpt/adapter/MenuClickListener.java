/*
 * Opens a menu module on tap by passing the tapped entry's display name and class name to
 * ModuleLauncher.
 */
package app.fpt.adapter;

import android.util.Log;
import android.view.View;

import app.auth.account.ModuleLauncher;

public class MenuClickListener implements View.OnClickListener {
    final MenuAdapter adapter;
    final int position;

    public MenuClickListener(MenuAdapter a, int index) {
        adapter = a;
        position = index;
    }

    public void onClick(View view) {
        // The entry is looked up at click time. Any exception, such as one from a stale position,
        // is logged under hrga-err and does not propagate.
        try {
            new ModuleLauncher(adapter.context, adapter.menus.get(position).getDisplay_name(), adapter.menus.get(position).getClass_name(), null);
        } catch (Exception e) {
            Log.d("hrga-err", e.getMessage());
        }
    }
}
