/*
 * Launches the module for a tapped sub-menu entry.
 */
package app.blasting.ui;

import android.view.View;

import app.auth.account.ModuleLauncher;

public class SubMenuClickListener implements View.OnClickListener {

    public final SubMenuAdapter adapter;
    public final int position;

    public SubMenuClickListener(SubMenuAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Passes the context and the entry's menu name, class name and webview URL to
        // ModuleLauncher. The new instance is not stored, so any effect comes from its
        // construction.
        new ModuleLauncher(adapter.context, adapter.menus.get(position).getMenu_name(), adapter.menus.get(position).getClass_name(), adapter.menus.get(position).getUrl_webview());
    }

}
