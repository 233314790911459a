/*
 * Closes the detail activity when the attached view is clicked; the mock-location dialog uses it
 * as its OK action.
 */
package app.norvirio.listener;

import android.view.View;

import com.calnovik.onepama.indo.mcmt.activity.McmtDetailMTActivity;

public class DetailCloseListener implements View.OnClickListener {

    private final McmtDetailMTActivity activity;

    public DetailCloseListener(McmtDetailMTActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
