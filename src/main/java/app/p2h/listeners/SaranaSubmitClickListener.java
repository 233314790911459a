/*
 * Submits the current item and moves the input screen forward. For piditem below 49 the screen
 * advances in place to the next item. From 49 upward it opens the detail screen and passes the
 * session's values as extras.
 */
package app.p2h.listeners;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.p2h.activity.P2HSaranaDetail;
import com.calnovik.general.mtbu.p2h.activity.P2HSaranaInput;

public class SaranaSubmitClickListener implements View.OnClickListener {

    public final P2HSaranaInput saranaInputActivity;

    public SaranaSubmitClickListener(P2HSaranaInput saranaInputActivity) {
        this.saranaInputActivity = saranaInputActivity;
    }

    @Override
    public void onClick(View view) {
        // submitInput is called first in both branches, so it always runs before piditem changes.
        if (saranaInputActivity.piditem >= 49) {
            P2HSaranaInput.submitInput(saranaInputActivity);
            Intent i = new Intent(saranaInputActivity, P2HSaranaDetail.class);
            i.putExtra("nolambung", saranaInputActivity.nolambung);
            i.putExtra("shift", saranaInputActivity.shift);
            i.putExtra("nrp", saranaInputActivity.nrp);
            i.putExtra("district", saranaInputActivity.district);
            i.putExtra("piditem", saranaInputActivity.piditem);
            i.putExtra("piditemdesc", saranaInputActivity.piditemdesc);
            saranaInputActivity.startActivity(i);
        } else {
            //perpindahan halaman
            P2HSaranaInput.submitInput(saranaInputActivity);
            // Example: piditem 12 gives pidItemNext 13. The item list and header for "13" are then
            // loaded, and piditem itself becomes 13, so the next click continues from there.
            Integer pidItemNext = Integer.parseInt(saranaInputActivity.piditem.toString()) + 1;
            saranaInputActivity.loadItemList(pidItemNext.toString());
            saranaInputActivity.loadHeader(pidItemNext.toString());
            saranaInputActivity.piditem = Integer.parseInt(saranaInputActivity.piditem.toString()) + 1;
        }
    }
}
