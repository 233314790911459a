/*
 * Handles the finish dialog's button: opens the menu activity with a "Menu1" extra, then finishes
 * this activity so back navigation does not return to the completed form.
 */
package app.belnetra.callback;

import android.content.DialogInterface;
import android.content.Intent;

import com.calnovik.belnetra.activity.BelneTraCnmActivity;
import com.calnovik.belnetra.activity.BelneTraMenu;

public class CnmFinishListener  implements DialogInterface.OnClickListener {

    public final BelneTraCnmActivity activity;

    public CnmFinishListener(BelneTraCnmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent(activity, BelneTraMenu.class);
        intent.putExtra("Menu1", "Insert Data Selesai");
        activity.startActivity(intent);

        activity.finish();
    }
}
