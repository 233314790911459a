/*
 * Opens the FTWSubconPrintout screen for the worker in one row of a FatigueReportAdapter.
 */
package app.ui.list;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.ftw.activity.FTWSubconPrintout;

public class SubconPrintoutClickListener implements View.OnClickListener {
    public final FatigueReportAdapter adapter;
    public final int position;
    public SubconPrintoutClickListener(FatigueReportAdapter adapter, int position){
        this.adapter=adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The adapter's context is used here and also to start the activity.
        Intent intent = new Intent(adapter.context, FTWSubconPrintout.class);
        // The printout screen receives the fixed header "FTW" and the row's NRP. The NRP is read
        // from shownItems at the position fixed when the listener was created.
        intent.putExtra("header", "FTW");
        intent.putExtra("nrp",adapter.shownItems.get(position).getNrp());
        adapter.context.startActivity(intent);
    }
}
