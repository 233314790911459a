/*
 * Click handler for one HighRiskAdapter row. It reads the entry at the captured position and sends
 * the fixed label "GL UP" with that entry's pid, locations, district and activity to openFollowUp.
 * The call goes through the static ListHighriskActivity.instance, which must be set before any
 * click.
 */
package app.sap.adapter;

import android.view.View;

import com.calnovik.sap.activity.ListHighriskActivity;

public class HighriskClickListener implements View.OnClickListener {

    public final HighRiskAdapter holder;
    public final int position;

    public HighriskClickListener(HighRiskAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ListHighriskActivity.instance.openFollowUp("GL UP", holder.highRisks.get(position).getPid(), holder.highRisks.get(position).getLokasi_hr(), holder.highRisks.get(position).getLokasi_pelaksanaan(), holder.highRisks.get(position).getDistrik(), holder.highRisks.get(position).getActivity());
    }
}
