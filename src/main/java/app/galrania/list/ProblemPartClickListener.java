/*
 * Opens the Galrania2BcklogProbPart screen for a tapped problem row. It passes the row's trouble
 * text, both as data and as the header, along with its component code and two ids, reading the row
 * from the adapter's items at the captured position.
 */
package app.galrania.list;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.kpcs.galrania.activity.Galrania2BcklogProbPart;

public class ProblemPartClickListener implements View.OnClickListener {
    public final BacklogProbAdapter adapter;
    public final int position;

    public ProblemPartClickListener(BacklogProbAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, Galrania2BcklogProbPart.class);
        // The keys differ from the getters: the row's pid_trans goes out as "pid" and its pid as
        // "pid_trans_prob".
        intent.putExtra("pid", adapter.items.get(position).getPid_trans());
        intent.putExtra("button", "Input Part");
        intent.putExtra("pid_trans_prob", adapter.items.get(position).getPid());
        intent.putExtra("trouble", adapter.items.get(position).getTrouble());
        intent.putExtra("comp_code", adapter.items.get(position).getComp_code());
        intent.putExtra("header", adapter.items.get(position).getTrouble());
        adapter.context.startActivity(intent);
    }
}
