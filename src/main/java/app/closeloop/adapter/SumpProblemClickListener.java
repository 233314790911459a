/*
 * Launches validation or problem solving for a sump row, routed by the same title rule as
 * SummaryProblemClickListener. The result returns to the hosting Activity under request code 1.
 */
package app.closeloop.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.calnovik.ids.activity.CloseLoop;
import com.calnovik.ids.activity.CloseLoopProblemSolving;
import com.calnovik.ids.activity.CloseLoopProblemValidasi;

public class SumpProblemClickListener implements View.OnClickListener {

    public final SumpAdapter sumpAdapter;
    public final int position;

    public SumpProblemClickListener(SumpAdapter sumpAdapter, int position) {
        this.sumpAdapter = sumpAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Titles containing "mine infrastructure" open validation; every other title opens problem
        // solving.
        if (CloseLoop.posTitle.toLowerCase().contains("mine infrastructure") &&
                !CloseLoop.posTitle.equalsIgnoreCase("2") &&
                !CloseLoop.posTitle.equalsIgnoreCase("1") &&
                !CloseLoop.posTitle.equalsIgnoreCase("5"))
            intent = new Intent(sumpAdapter.context, CloseLoopProblemValidasi.class);
        else
            intent = new Intent(sumpAdapter.context, CloseLoopProblemSolving.class);
        intent.putExtra("pid", sumpAdapter.sumps.get(this.position).getPID_SUMP_WATER_BALANCE());
        intent.putExtra("wo_number", sumpAdapter.sumps.get(this.position).getWO_NUMBER());
        // Both "pid" and "pid_pump_performance" carry the sump water balance PID, so a screen
        // reading either key gets this row's id.
        intent.putExtra("pid_pump_performance", sumpAdapter.sumps.get(this.position).getPID_SUMP_WATER_BALANCE());
        intent.putExtra("sump_name", sumpAdapter.sumps.get(this.position).getNAMA_SUMP());
        intent.putExtra("recommendation", sumpAdapter.sumps.get(this.position).getRECOMMENDATION());
        // Validation is always an empty string and isInsert is false, where the summary listener
        // sends true. No pump_name or problem_handler extra is sent.
        intent.putExtra("validation", "");
        intent.putExtra("isInsert", false);
        ((Activity) sumpAdapter.context).startActivityForResult(intent, 1);
    }
}
