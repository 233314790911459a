package app.mess.callback;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ProgressBar;

import com.calnovik.general.mtbu.mess.activity.MessExRubahMenu;

import app.util.ApiContainer;

/**
 * The Yes of the menu change's confirmation: sends the chosen day's session with its current menu and the new one
 * (RubahMenuTorriTia) behind a loading dialog, which RubahMenuCallback closes before it shows the answer.
 */
public class RubahMenuConfirmListener implements View.OnClickListener {
    public final MessExRubahMenu menu;

    public RubahMenuConfirmListener(MessExRubahMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        ProgressDialog dialog = new ProgressDialog(menu);
        dialog.setMessage("Loading...");
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.show();
        ProgressBar bar = dialog.findViewById(android.R.id.progress);
        bar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        Object sesi = menu.sesiSpinner.getSelectedItem();
        ApiContainer.createAuthService().changePackMenu(menu.prefs.getString("token", ""), menu.dateParam,
                        sesi == null ? "" : sesi.toString(), menu.menuAwalInput.getText().toString(),
                        menu.menuBaruInput.getText().toString())
                .enqueue(new RubahMenuCallback(menu, dialog));
    }
}
