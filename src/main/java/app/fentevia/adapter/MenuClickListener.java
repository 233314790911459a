/*
 * Opens the module of the sub-menu item at a bound position on tap. It hands ModuleLauncher the
 * adapter's context and that item's menu name, activity name and webview URL, and keeps no
 * reference to the launcher.
 */
package app.fentevia.adapter;

import android.view.View;

import app.auth.account.ModuleLauncher;

public class MenuClickListener implements View.OnClickListener {

    public final SubMenuAdapter adapter;
    public final int position;

    public MenuClickListener(SubMenuAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        new ModuleLauncher(this.adapter.context,
                this.adapter.items.get(position).getMenu_name(),
                this.adapter.items.get(position).getActivity_name(),
                this.adapter.items.get(position).getUrl_webview());
    }

}
