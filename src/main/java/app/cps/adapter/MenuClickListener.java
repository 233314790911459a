/*
 * Opens the module for a transport menu entry when the entry is clicked. It builds a launch string
 * from the menu's class name, "#header~" and the menu name, then passes that string with the
 * adapter's context to ModuleLauncher.
 */
package app.cps.adapter;

import android.view.View;

import com.calnovik.general.jiep.transport.model.ClsTransportMenu;

import app.auth.account.ModuleLauncher;

public class MenuClickListener implements View.OnClickListener {
    public final TransportMenuAdapter adapter;
    public final ClsTransportMenu.TransportMenu menu;

    public MenuClickListener(TransportMenuAdapter adapter, ClsTransportMenu.TransportMenu menu) {
        this.adapter = adapter;
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        // A class name "X" with menu name "Y" gives the launch string "X#header~Y".
        new ModuleLauncher(adapter.context, menu.getClass_name_v4() + "#header~" + menu.getMenu_name());
    }
}
