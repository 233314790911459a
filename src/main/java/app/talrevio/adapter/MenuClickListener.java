package app.talrevio.adapter;

import android.util.Log;
import android.view.View;

import app.auth.account.ModuleLauncher;

/**
 * Opens the module named by the menu entry at a position fixed when the row was bound.
 */
public class MenuClickListener implements View.OnClickListener {
    public final MenuAdapter adapter;
    public final int position;

    public MenuClickListener(MenuAdapter menuAdapter, int i) {
        this.adapter = menuAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        try {
            // Any failure is caught and only logged, so a bad class name gives the user no visible
            // error.
            new ModuleLauncher(this.adapter.context, this.adapter.menus.get(this.position).getDisplay_name(), this.adapter.menus.get(this.position).getClass_name(), null);
        } catch (Exception e) {
            Log.d("hrga-err", e.getMessage());
        }
    }
}
