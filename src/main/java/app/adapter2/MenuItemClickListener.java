package app.adapter2;

import android.text.TextUtils;
import android.view.View;

import com.calnovik.cdo.model.home.Menu;

import app.auth.account.ModuleLauncher;

/**
 * A menu button of the CDO home (MenuAdapter): an entry with a mobile link opens that screen by its
 * class name; an entry without one is a group (QR, ICELL ...), whose submenus replace the list
 * through MenuAdapter.loadSubMenu, keyed by the group's name.
 */
public class MenuItemClickListener implements View.OnClickListener {
    public final MenuAdapter adapter;
    public final int position;
    public final MenuAdapter.MenuViewHolder holder;

    public MenuItemClickListener(MenuAdapter adapter, int position, MenuAdapter.MenuViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Menu menu = adapter.menus.get(position);
        if (!TextUtils.isEmpty(menu.getLINK_MOBILE())) {
            new ModuleLauncher(adapter.context, menu.getLINK_MOBILE());
        } else {
            adapter.loadSubMenu(position, menu.getNAMA_MENU());
        }
    }
}
