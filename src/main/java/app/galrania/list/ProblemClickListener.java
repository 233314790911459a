/*
 * Opens the Galrania2BcklogProb screen for a tapped backlog row. It passes the row's pid, the
 * button label "Input Problem" and a header built from the row's CN. The row is read from the
 * adapter's current items list at the position captured when the row was bound.
 */
package app.galrania.list;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.kpcs.galrania.activity.Galrania2BcklogProb;

public class ProblemClickListener implements View.OnClickListener {
    public final BacklogAdapter adapter;
    public final int position;

    public ProblemClickListener(BacklogAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, Galrania2BcklogProb.class);
        intent.putExtra("pid", adapter.items.get(position).getPid());
        intent.putExtra("button", "Input Problem");
        // For example, CN "D123" gives the header "List Trouble Unit D123".
        intent.putExtra("header", "List Trouble Unit "+adapter.items.get(position).getCn());
        adapter.context.startActivity(intent);
    }
}
