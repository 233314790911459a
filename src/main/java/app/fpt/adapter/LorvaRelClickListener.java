/*
 * Click handler for grade rows that creates a ModuleLauncher with the adapter's context and a
 * fixed module target naming the LorvaRel activity. No row data is passed along.
 */
package app.fpt.adapter;

import android.view.View;

import app.auth.account.ModuleLauncher;

public class LorvaRelClickListener implements View.OnClickListener {

    public final TimeGradeListAdapter adapter;

    public LorvaRelClickListener(TimeGradeListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        new ModuleLauncher(adapter.context, "module:road_maintenance#com.calnovik.road_maintenance.activity.LorvaRel");

    }

}
