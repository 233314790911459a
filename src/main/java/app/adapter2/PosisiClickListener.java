/*
 * On a tap, writes the tapped entry's VALUE_ (the row itself shows TEXT_) into posisiLabel of the
 * TaskListUserViewActivity that is the adapter's context. It then hides posisiListLayout with
 * GONE. The cast throws ClassCastException for any other context.
 */
package app.adapter2;

import android.app.Activity;
import android.view.View;

import com.calnovik.cdo.views.menu.taskList.TaskListUserViewActivity;

public class PosisiClickListener implements View.OnClickListener {

    public final PosisiAdapter owner;
    public final int position;

    public PosisiClickListener(PosisiAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick (View v) {
        Activity activity = (TaskListUserViewActivity) owner.context;

        String value = owner.posisiList.get(position).getVALUE_();
        ((TaskListUserViewActivity) activity).posisiLabel.setText(value);
        ((TaskListUserViewActivity) activity).posisiListLayout.setVisibility(View.GONE);
    }
}
