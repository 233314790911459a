/*
 * Opens SafetyLeadershipCreate for one tapped SlListAdapter row. It passes a header joining the
 * row's nrp and name, and the row's pid, as intent extras. The position is fixed when the row is
 * bound, and it indexes adapter.items as that list stands at tap time.
 */
package app.safety.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.jiep.flds.activity.SafetyLeadershipCreate;

public class SafetyLeadershipClickListener implements View.OnClickListener {

    public final SlListAdapter adapter;
    public final int position;

    public SafetyLeadershipClickListener(SlListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, SafetyLeadershipCreate.class);
        intent.putExtra("header", adapter.items.get(position).getNrp() + " - " + adapter.items.get(position).getName());
        intent.putExtra("pid", adapter.items.get(position).getPid());
        adapter.context.startActivity(intent);
    }
}
