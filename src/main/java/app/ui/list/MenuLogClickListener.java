/*
 * Click handler for menu rows that only writes the menu's nav description to the debug log; the
 * stored holder is not used.
 */
package app.ui.list;

import android.util.Log;
import android.view.View;

import com.calnovik.general.model.ClsImpcktMenu;

public class MenuLogClickListener implements View.OnClickListener {
    public final MenuListAdapter.MenuListener holder;
    public final ClsImpcktMenu menu;

    public MenuLogClickListener(MenuListAdapter parent, MenuListAdapter.MenuListener holder, ClsImpcktMenu menu) {
        this.holder = holder;
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        Log.d("Berhasil", menu.getNavdesc().toString());
    }
}
