/*
 * Opens the termoSolveLogtrouble screen for a clicked solve row, passing the header "Solve" and
 * the row's log_trouble_id as intent extras.
 */
package app.ui.list;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.termoSolveLogtrouble;

public class SolveClickListener implements View.OnClickListener {
    public final int position;
    public final SolveAdapter host;
    public SolveClickListener(SolveAdapter solveAdapter, int position) {
        this.position = position;
        this.host = solveAdapter;
    }
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(host.context, termoSolveLogtrouble.class);
        intent.putExtra("header","Solve");
        intent.putExtra("", host.items.get(position).getLog_trouble_id());
        // Starts the activity through the adapter's context. The position was fixed at
        // construction and must still be valid in host.items.
        host.context.startActivity(intent);
    }
}
