/*
 * Approve-button listener for a payload survey row. It looks up the entry at its fixed position in
 * the adapter's current items and passes its pid and the entry to the approve dialog of the static
 * ListPayloadJointSurvey.instance.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.ListPayloadJointSurvey;

public class PayloadSurveyApproveClickListener implements View.OnClickListener {
    public final PayloadSurveyAdapter adapter;
    public final int position;

    public PayloadSurveyApproveClickListener(PayloadSurveyAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ListPayloadJointSurvey.instance.showApproveDialog(adapter.items.get(position).getPid(), adapter.items.get(position));
    }
}
