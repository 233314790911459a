/*
 * Opens the module for a tapped menu entry by building a target string from the entry's class and
 * name and passing it, with the adapter's context, to ModuleLauncher.
 */
package app.meeting.adapter2;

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
        // The target is the menu class, then "#header~", then the menu name; class "A" and name
        // "B" give "A#header~B".
        new ModuleLauncher(adapter.context, adapter.menuItems.get(position).getMenu_class() +"#header~"+adapter.menuItems.get(position).getMenu_name());
    }
}
