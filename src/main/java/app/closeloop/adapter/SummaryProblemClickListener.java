/*
 * Launches either the validation or the problem-solving screen for a summary row. It packs the
 * row's identifiers, names, recommendation, optional validation text and a handler code into the
 * intent. The result returns to the hosting Activity under request code 0, so the context must be
 * an Activity.
 */
package app.closeloop.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.calnovik.ids.activity.CloseLoop;
import com.calnovik.ids.activity.CloseLoopProblemSolving;
import com.calnovik.ids.activity.CloseLoopProblemValidasi;

public class SummaryProblemClickListener implements View.OnClickListener {

    public final SummaryPumpAdapter summaryPumpAdapter;
    public final int position;

    public SummaryProblemClickListener(SummaryPumpAdapter sumpAdapter, int position) {
        this.summaryPumpAdapter = sumpAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // A title containing "mine infrastructure" (ignoring case) can never equal "1", "2" or
        // "5". So such titles open the validation screen, and every other title opens problem
        // solving.
        if (CloseLoop.posTitle.toLowerCase().contains("mine infrastructure") &&
                !CloseLoop.posTitle.equalsIgnoreCase("2") &&
                !CloseLoop.posTitle.equalsIgnoreCase("1") &&
                !CloseLoop.posTitle.equalsIgnoreCase("5"))
            intent = new Intent(summaryPumpAdapter.context, CloseLoopProblemValidasi.class);
        else
            intent = new Intent(summaryPumpAdapter.context, CloseLoopProblemSolving.class);
        intent.putExtra("pid", summaryPumpAdapter.summaries.get(position).getPID_PUMP_PERFORMANCE());
        intent.putExtra("wo_number", summaryPumpAdapter.summaries.get(position).getWO_NUMBER());
        // Carries the same PID_PUMP_PERFORMANCE value as "pid", under a second key.
        intent.putExtra("pid_pump_performance", summaryPumpAdapter.summaries.get(position).getPID_PUMP_PERFORMANCE());
        intent.putExtra("pump_name", summaryPumpAdapter.summaries.get(position).getNAMA_POMPA());
        intent.putExtra("sump_name", summaryPumpAdapter.summaries.get(position).getNAMA_SUMP());
        intent.putExtra("recommendation", summaryPumpAdapter.summaries.get(position).getRECOMENDATION());
        // The validation extra is added only when non-null and non-empty, so the receiving screen
        // finds it absent rather than empty otherwise.
        if (summaryPumpAdapter.summaries.get(position).getENGINEER_VALIDATION() != null && !summaryPumpAdapter.summaries.get(position).getENGINEER_VALIDATION().isEmpty()) {
            intent.putExtra("validation", summaryPumpAdapter.summaries.get(position).getENGINEER_VALIDATION());
        }
        intent.putExtra("isInsert", true);
        // The flags are compared case-sensitively to "TRUE" and "FALSE" and must be non-null.
        // TRUE/TRUE gives 3, TRUE/FALSE gives 2 and FALSE/TRUE gives 1. FALSE/FALSE, or any other
        // spelling such as "true", gives 0.
        if (summaryPumpAdapter.summaries.get(position).getJOB_PLANT().equals("TRUE") && summaryPumpAdapter.summaries.get(position).getJOB_PSV().equals("TRUE"))
            intent.putExtra("problem_handler", 3);
        else if (summaryPumpAdapter.summaries.get(position).getJOB_PLANT().equals("TRUE") && summaryPumpAdapter.summaries.get(position).getJOB_PSV().equals("FALSE"))
            intent.putExtra("problem_handler", 2);
        else if (summaryPumpAdapter.summaries.get(position).getJOB_PLANT().equals("FALSE") && summaryPumpAdapter.summaries.get(position).getJOB_PSV().equals("TRUE"))
            intent.putExtra("problem_handler", 1);
        else
            intent.putExtra("problem_handler", 0);
        ((Activity) summaryPumpAdapter.context).startActivityForResult(intent, 0);
    }
}
