/*
 * Launches the module for a tapped menu row by building a ModuleLauncher from that entry's menu
 * name, class name and web view URL. The new launcher is not stored.
 */
package app.inspection.adapter;

import android.view.View;

import app.auth.account.ModuleLauncher;

public class MenuClickListener implements View.OnClickListener{
    public final MenuAdapter adapter;
    public final int position;
    public MenuClickListener(MenuAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        new ModuleLauncher(adapter.context,adapter.items.get(position).getMenu_name(),adapter.items.get(position).getClass_name(), adapter.items.get(position).getUrl_webview());
    }

}
