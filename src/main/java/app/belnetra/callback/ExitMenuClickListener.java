/*
 * Dialog button handler that leaves the culture screen for the main menu. It starts the menu
 * activity with a Menu1 extra of "Insert Data Selesai", then finishes the current activity so it
 * is removed from the back stack.
 */
package app.belnetra.callback;

import android.content.DialogInterface;
import android.content.Intent;

import com.calnovik.belnetra.activity.BelneTraCultureActivity;
import com.calnovik.belnetra.activity.BelneTraMenu;

public class ExitMenuClickListener implements DialogInterface.OnClickListener {
    public final BelneTraCultureActivity activity ;

    public ExitMenuClickListener(BelneTraCultureActivity osca) {
        activity = osca;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent mIntent = new Intent(activity, BelneTraMenu.class);
        mIntent.putExtra("Menu1", "Insert Data Selesai");
        activity.startActivity(mIntent);
        activity.finish();
    }
}
