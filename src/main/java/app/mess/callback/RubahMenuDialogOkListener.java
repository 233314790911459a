package app.mess.callback;

import android.view.View;

import com.calnovik.general.mtbu.mess.activity.MessExRubahMenu;

/**
 * The Ok after a menu was changed: the new-menu field is emptied and the day's menus are read again, so the session's
 * menu list shows the new menu.
 */
public class RubahMenuDialogOkListener implements View.OnClickListener {
    public final MessExRubahMenu menu;

    public RubahMenuDialogOkListener(MessExRubahMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        menu.menuBaruInput.setText("");
        MessExRubahMenu.loadMenuByDate(menu);
    }
}
