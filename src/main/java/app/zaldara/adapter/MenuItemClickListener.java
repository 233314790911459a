/*
 * Opens a menu entry by passing ModuleLauncher the row's activity_name and menu_name joined with
 * "#header~". For example, activity "A" and menu "B" give "A#header~B". The launcher object is not
 * kept after construction.
 */
package app.zaldara.adapter;

import android.view.View;

import app.auth.account.ModuleLauncher;

public class MenuItemClickListener implements View.OnClickListener {
    public final MenuAdapter adapter;
    public final int position;

    public MenuItemClickListener(MenuAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        new ModuleLauncher(
                adapter.context,
                adapter.menus.get(position).getActivity_name()
                        + "#header~"
                        + adapter.menus.get(position).getMenu_name()
        );
    }
}
