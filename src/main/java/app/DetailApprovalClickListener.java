/*
 * Click listener that captures an index and a string value when it is built and passes both to the
 * approval screen's submitAction when tapped. One instance can therefore be bound to each action
 * button with its own pair of arguments.
 */
package app;

import android.view.View;

import com.calnovik.general.DetailApprovalSt;

public class DetailApprovalClickListener implements View.OnClickListener {
    public final DetailApprovalSt approval;
    public final int index;
    public final String value;

    public DetailApprovalClickListener(DetailApprovalSt approval, int index, String value) {
        this.approval = approval;
        this.index = index;
        this.value = value;
    }
    @Override
    public void onClick(View view) {
        approval.submitAction(index, value);

    }
}
