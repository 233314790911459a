/*
 * Handles the finish dialog's button: starts the menu activity with a "Menu1" extra, then finishes
 * the MSM activity so it is removed from the back stack.
 */
package app.belnetra.callback;

import android.content.DialogInterface;
import android.content.Intent;

import com.calnovik.belnetra.activity.BelneTraMenu;
import com.calnovik.belnetra.activity.BelneTraMsmActivity;

public class MsmFinishListener implements DialogInterface.OnClickListener {

    public final BelneTraMsmActivity activity;

    public MsmFinishListener(BelneTraMsmActivity activity) {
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
