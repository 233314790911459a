package app.talrevio.adapter;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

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
            // Any failure is caught, logged and shown to the user, so a bad class name gives a visible
            // error.
            new ModuleLauncher(this.adapter.context, this.adapter.menus.get(this.position).getDisplay_name(), this.adapter.menus.get(this.position).getClass_name(), null);
        } catch (Exception e) {
            Log.d("hrga-err", String.valueOf(e.getMessage()), e);
            Toast.makeText(this.adapter.context, "Unable to open this menu.", Toast.LENGTH_SHORT).show();
        }
    }
}
