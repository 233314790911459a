/*
 * Launches the module for a tapped menu row by building a ModuleLauncher from the adapter's
 * context and the entry's field name, field value and webview URL. The entry is looked up in
 * adapter.menus at click time, using the stored position.
 */
package app.mapping.adapter;

import android.view.View;

import app.auth.account.ModuleLauncher;

public class StringItemClickListener implements View.OnClickListener {
    public final MenuAdapter adapter;
    public final int position;

    public StringItemClickListener(MenuAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        new ModuleLauncher(adapter.context,
                adapter.menus.get(position).getField_name(),
                adapter.menus.get(position).getField_value(),
                adapter.menus.get(position).getUrl_webview());

    }
}
