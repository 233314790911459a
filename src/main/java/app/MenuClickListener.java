/*
 * Click listener that passes its DalsavioMenu screen to that class's static reload method on every
 * click.
 */
package app;

import android.view.View;

import com.calnovik.general.DalsavioMenu;

public class MenuClickListener implements View.OnClickListener {
    public final DalsavioMenu menu;
    public MenuClickListener(DalsavioMenu menu){
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        DalsavioMenu.reload(menu);
    }
}
