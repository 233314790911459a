/*
 * Handles a click on a menu row by logging the navdesc of the entry it was built with under the
 * tag "Berhasil". The adapter argument is not kept, and the stored listener is never called.
 */
package app.main.base.modules.imcc.adapter;

import android.util.Log;
import android.view.View;

import com.calnovik.general.model.ClsImpcktMenu;

public class MenuButtonClickListener
        implements View.OnClickListener {

    public final MenuAdapter.MenuListener listener;
    public final ClsImpcktMenu menu;

    public MenuButtonClickListener(MenuAdapter adapter, MenuAdapter.MenuListener listener, ClsImpcktMenu menu) {
        this.listener = listener;
        this.menu = menu;

    }

    @Override
    public void onClick(View view) {
        ClsImpcktMenu menu = this.menu;
        // The entry was fixed when the row was bound, so the log shows that entry.
        Log.d("Berhasil", menu.getNavdesc().toString());
    }
}
