/*
 * Opens the menu entry at a fixed position in a SubMenuAdapter. On click it reads the adapter's
 * current list and creates a ModuleLauncher with the entry's name, class name and webview URL.
 */
package app.hc.dashboard.adapter;

import android.view.View;

import app.auth.account.ModuleLauncher;

public class MenuClickListener implements View.OnClickListener{

    public final SubMenuAdapter parentAdapter;
    public final int position;

    public MenuClickListener(SubMenuAdapter parentAdapter, int position) {
        this.parentAdapter = parentAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The position is fixed when the row is bound.
        new ModuleLauncher(parentAdapter.context, parentAdapter.menus.get(position).getMenu_name(),
                parentAdapter.menus.get(position).getClass_name(), parentAdapter.menus.get(position).getUrl_webview());
    }

}
