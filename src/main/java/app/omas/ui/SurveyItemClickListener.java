/*
 * Click listener that opens the approve dialog on the shared ListPayloadJointSurvey instance for
 * the adapter item at a fixed position.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.ListPayloadJointSurvey;

public class SurveyItemClickListener implements View.OnClickListener {
    public final PayloadJointSurveyAdapter adapter;
    public final int position;

    public SurveyItemClickListener(PayloadJointSurveyAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The position is looked up in adapter.items at click time, so it must still be a valid
        // index then.
        ListPayloadJointSurvey.instance.showApproveDialog(adapter.items.get(position).getPid(), adapter.items.get(position));
    }
}
