/*
 * Dialog button handler that leaves BelneTraImmActivity for BelneTraMenu. It passes a "Menu1"
 * extra carrying a completion text, then finishes the current activity so that Back does not
 * return to it.
 */
package app.belnetra.callback;

import android.content.DialogInterface;
import android.content.Intent;

import com.calnovik.belnetra.activity.BelneTraImmActivity;
import com.calnovik.belnetra.activity.BelneTraMenu;

public class ImmFinishClickListener implements DialogInterface.OnClickListener {
    public final BelneTraImmActivity activity;

    public ImmFinishClickListener(BelneTraImmActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(activity, BelneTraMenu.class);
        intent.putExtra("Menu1", "Insert Data Selesai");
        activity.startActivity(intent);
        activity.finish();
    }
}
