/*
 * Handles a tap on a menu row by appending the tapped entry's class name to a fixed module prefix
 * and passing the result, with the adapter's context, to a new ModuleLauncher.
 */
package app.syvoro.adapter;

import android.view.View;

import app.auth.account.ModuleLauncher;
import app.text.ViewUtils;

public class MenuClickListener implements View.OnClickListener {

    public final MenuAdapter adapter;
    /**
     * The index is read only at click time, so the entry opened is whatever adapter.menus holds at
     * that index then.
     */
    public final int position;

    public MenuClickListener(MenuAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Opens the syvoro module activity named by the selected menu entry
        new ModuleLauncher(adapter.context, ViewUtils.newBuilder("module:syvoro#com.calnovik.syvoro.activity.").append(adapter.menus.get(position).getMenu_class_name()).toString());
    }
}
