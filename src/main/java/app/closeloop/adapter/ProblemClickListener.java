/*
 * Opens either the problem-validation or the problem-solving screen for the pump at a fixed
 * position in a PumpPerformanceAdapter, passing the record's fields as extras and starting it for
 * a result.
 */
package app.closeloop.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.calnovik.ids.activity.CloseLoop;
import com.calnovik.ids.activity.CloseLoopProblemSolving;
import com.calnovik.ids.activity.CloseLoopProblemValidasi;

public class ProblemClickListener implements View.OnClickListener {
    
    public final PumpPerformanceAdapter adapter;
    
    public final int position;
    
    public ProblemClickListener(PumpPerformanceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    
    @Override
    public void onClick(View v) {
        Intent intent;
        // The validation screen is chosen when CloseLoop.posTitle contains "mine infrastructure",
        // ignoring case, and is not exactly "1", "2" or "5"; every other title goes to problem
        // solving.
        if (CloseLoop.posTitle.toLowerCase().contains("mine infrastructure") && !CloseLoop.posTitle.equalsIgnoreCase("2") && !CloseLoop.posTitle.equalsIgnoreCase("1") && !CloseLoop.posTitle.equalsIgnoreCase("5")) {
            intent = new Intent(this.adapter.context, CloseLoopProblemValidasi.class);
        } else {
            intent = new Intent(this.adapter.context, CloseLoopProblemSolving.class);
        }
        // The performance id is sent under both the "pid" and "pid_pump_performance" keys, so a
        // screen reading either key gets the same value; isInsert is always false here.
        intent.putExtra("pid", this.adapter.pumps.get(this.position).getPID_PUMP_PERFORMANCE())
            .putExtra("wo_number", this.adapter.pumps.get(this.position).getWO_NUMBER())
            .putExtra("pid_pump_performance", this.adapter.pumps.get(this.position).getPID_PUMP_PERFORMANCE())
            .putExtra("pump_name", this.adapter.pumps.get(this.position).getNAMA_POMPA())
            .putExtra("sump_name", this.adapter.pumps.get(this.position).getNAMA_SUMP())
            .putExtra("recommendation", this.adapter.pumps.get(this.position).getRECOMENDATION())
            .putExtra("validation", this.adapter.pumps.get(this.position).getENGINEER_VALIDATION())
            .putExtra("isInsert", false);
        ((Activity) this.adapter.context).startActivityForResult(intent, 0);
    }
}
