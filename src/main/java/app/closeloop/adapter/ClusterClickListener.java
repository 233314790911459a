/*
 * Click handler for one summary row of SumpListAdapter. It opens one of two close-loop screens for
 * a result and passes the row's fields as extras. The row is looked up in adapter.summaryList by
 * the position fixed at construction, so the list must not shrink before the click. The screen is
 * started through adapter.context, which must be an Activity for the cast at the end to succeed.
 * The choice of screen depends on the static CloseLoop.posTitle.
 */
package app.closeloop.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.calnovik.ids.activity.CloseLoop;
import com.calnovik.ids.activity.CloseLoopProblemSolving;
import com.calnovik.ids.activity.CloseLoopProblemValidasi;

public class ClusterClickListener implements View.OnClickListener {
    public final int position;
    public final SumpListAdapter adapter;

    public ClusterClickListener(SumpListAdapter adapter, int pos) {
        this.adapter = adapter;
        position = pos;
    }

    @Override
    public void onClick(View v) {

        Intent intent;

        // Only a posTitle whose lowercase form contains "mine infrastructure" opens the validation
        // screen; any other title opens the problem-solving screen.
        if ((CloseLoop.posTitle.toLowerCase().contains("mine infrastructure"))
                && !CloseLoop.posTitle.equalsIgnoreCase("2") && !CloseLoop.posTitle.equalsIgnoreCase("1")
                && !CloseLoop.posTitle.equalsIgnoreCase("5"))
            intent = new Intent(adapter.context, CloseLoopProblemValidasi.class);
        else
            intent = new Intent(adapter.context, CloseLoopProblemSolving.class);

        // Each extra is read from the same summaryList element. The activity is started with
        // request code 1 once all extras are set.
        intent.putExtra("pid", adapter.summaryList.get(position).getPID_SUMP_WATER_BALANCE());
        intent.putExtra("wo_number", adapter.summaryList.get(position).getWO_NUMBER());
        intent.putExtra("sump_name", adapter.summaryList.get(position).getNAMA_SUMP());
        intent.putExtra("recommendation", adapter.summaryList.get(position).getRECOMMENDATION());

        // The "validation" extra is added only when the engineer validation is non-null and
        // non-empty, so the receiving screen finds no such key otherwise.
        if (adapter.summaryList.get(position).getENGINEER_VALIDATION() != null)
            if (!adapter.summaryList.get(position).getENGINEER_VALIDATION().isEmpty())
                intent.putExtra("validation", adapter.summaryList.get(position).getENGINEER_VALIDATION());

        // isInsert is always true from this listener. The handler code below uses case-sensitive
        // equals and calls it on JOB_PLANT, so a null JOB_PLANT throws. Any text other than exact
        // "TRUE"/"FALSE" pairs gives 0; for example, PLANT "TRUE" with PSV "true" fails all three
        // tests.
        intent.putExtra("isInsert", true);

        // 3 = plant and PSV, 2 = plant only, 1 = PSV only, 0 = none
        if (adapter.summaryList.get(position).getJOB_PLANT().equals("TRUE")
                && adapter.summaryList.get(position).getJOB_PSV().equals("TRUE"))
            intent.putExtra("problem_handler", 3);
        else if (adapter.summaryList.get(position).getJOB_PLANT().equals("TRUE")
                && adapter.summaryList.get(position).getJOB_PSV().equals("FALSE"))
            intent.putExtra("problem_handler", 2);
        else if (adapter.summaryList.get(position).getJOB_PLANT().equals("FALSE")
                && adapter.summaryList.get(position).getJOB_PSV().equals("TRUE"))
            intent.putExtra("problem_handler", 1);
        else intent.putExtra("problem_handler", 0);

        ((Activity) adapter.context).startActivityForResult(intent, 1);
    }
}
