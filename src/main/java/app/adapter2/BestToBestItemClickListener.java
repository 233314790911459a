/*
 * Handles a tap on one row of BestToBestAdapter by reading that row's PID and cell name and
 * returning them as the result of BestToBestActivity, which then closes.
 */
package app.adapter2;

import android.content.Intent;
import android.view.View;

import com.calnovik.cdo.views.menu.registrasi.BestToBestActivity;

import app.text.ViewUtils;

public class BestToBestItemClickListener implements View.OnClickListener {

    public final BestToBestAdapter adapter;
    public final int position;

    public BestToBestItemClickListener(BestToBestAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The adapter's context must be a BestToBestActivity, or this cast throws
        // ClassCastException.
        BestToBestActivity activity = (BestToBestActivity) adapter.context;
        String intiPid = adapter.items.get(position).getNILAI_INTI_PID();
        String namaSel = adapter.items.get(position).getNAMA_SEL();
        // hand the chosen item back to the caller
        Intent intent = ViewUtils.createTwoExtraIntent("intiPIDB2B", intiPid, "value", namaSel);
        // The result code comes from the activity's own resultCode field, so the caller receives
        // whatever that field holds.
        activity.setResult(activity.resultCode, intent);
        activity.finish();
    }
}
