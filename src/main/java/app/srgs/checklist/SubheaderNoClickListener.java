/*
 * Records "TIDAK" for one checklist entry by sending its pid to setJawabanByPid, with no
 * index-detail id.
 */
package app.srgs.checklist;

import android.view.View;

import com.calnovik.general.jiep.srgs.activity.FormPengisianIndexActivity;

public class SubheaderNoClickListener implements View.OnClickListener {
    public final SubheaderAdapter adapter;
    public final int position;

    public SubheaderNoClickListener(SubheaderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * The cast needs the adapter's context to be a FormPengisianIndexActivity.
     */
    @Override
    public void onClick(View view) {
        ((FormPengisianIndexActivity) adapter.context).setJawabanByPid(
                adapter.items.get(position).getPid(), "TIDAK");
    }
}
