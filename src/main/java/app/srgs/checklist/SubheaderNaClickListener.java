/*
 * Records "N/A" for one checklist entry by sending its pid to setJawabanByPid; unlike the item
 * listeners, no index-detail id is passed.
 */
package app.srgs.checklist;

import android.view.View;

import com.calnovik.general.jiep.srgs.activity.FormPengisianIndexActivity;

public class SubheaderNaClickListener implements View.OnClickListener {
    public final SubheaderAdapter adapter;
    /**
     * Fixed at bind time, and the entry is read from adapter.items on each click.
     */
    public final int position;

    public SubheaderNaClickListener(SubheaderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ((FormPengisianIndexActivity) adapter.context).setJawabanByPid(
                adapter.items.get(position).getPid(), "N/A");
    }
}
