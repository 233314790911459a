/*
 * Opens the SlShForm screen for the tapped list row, passing a "header" extra built as "nrp -
 * name" and the row's pid. The position indexes adapter.items at click time, which is the filtered
 * list while a search is active.
 */
package app.inspection.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.jiep.pdsh.activity.SlShForm;

public class SlDetailClickListener implements View.OnClickListener {

    public final int position;
    public final SlListAdapter adapter;

    public SlDetailClickListener(SlListAdapter ad, int pos) {
        adapter = ad;
        position = pos;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, SlShForm.class);
        intent.putExtra("header", adapter.items.get(position).getSh_nrp() + " - " + adapter.items.get(position).getSh_name());
        intent.putExtra("pid", adapter.items.get(position).getPid());
        adapter.context.startActivity(intent);
    }

}
