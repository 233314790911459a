/*
 * Handles a long press on a backlog-problem row. Unless the row's status contains "1", it opens a
 * UnitActionDialog bottom sheet and passes it the row's ids, trouble, component code, repair plan
 * and duration, with the action "problem". The new dialog is stored in the shared
 * BacklogProbAdapter's bottomSheet field, and the row is read from that adapter's items at the
 * captured position.
 */
package app.galrania.list;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.galrania.form.UnitActionDialog;

public class BacklogProbLongClickListener implements View.OnLongClickListener {

    public final BacklogProbAdapter adapter;
    public final int position;

    public BacklogProbLongClickListener(BacklogProbAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        // A status of "1", or any text containing it such as "10", skips the dialog. The press is
        // still reported as handled, since true is returned either way.
        if (!adapter.items.get(position).getStatus().contains("1")) {
            adapter.bottomSheet = new UnitActionDialog();
            // adapter.context must be a FragmentActivity for this cast to succeed.
            adapter.bottomSheet.show(((FragmentActivity) adapter.context).getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");
            Bundle bundle = new Bundle();
            bundle.putString("action", "problem");
            bundle.putString("pid", adapter.items.get(position).getPid());
            bundle.putString("pid_trans", adapter.items.get(position).getPid_trans());
            bundle.putString("trouble", adapter.items.get(position).getTrouble());
            bundle.putString("comp_code", adapter.items.get(position).getComp_code());
            bundle.putString("plan_repair", adapter.items.get(position).getPlan_repair());
            bundle.putString("durasi", adapter.items.get(position).getDurasi());
            adapter.bottomSheet.setArguments(bundle);
        }
        return true;
    }
}
