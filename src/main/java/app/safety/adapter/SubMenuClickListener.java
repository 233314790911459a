/*
 * Handles a tap on a sub-menu row by constructing a ModuleLauncher from the adapter's context and
 * the tapped entry's menu name, class name and webview URL. No method is called on the created
 * object.
 */
package app.safety.adapter;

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
        new ModuleLauncher(adapter.context, adapter.items.get(position).getMenu_name(), adapter.items.get(position).getClass_name(), adapter.items.get(position).getUrl_webview());
    }
}
