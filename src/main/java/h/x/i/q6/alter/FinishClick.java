/*
 * Click listener that finishes its InputUnitAlter activity. FlagTakeCallback attaches it to the Ok
 * button of its success dialog.
 */
package h.x.i.q6.alter;

import android.view.View;

import com.calnovik.general.mtbu.alter.activity.InputUnitAlter;

public class FinishClick implements View.OnClickListener {
    public final InputUnitAlter alter;

    public FinishClick(InputUnitAlter alter) {
        this.alter = alter;
    }

    @Override
    public void onClick(View v) {
        alter.finish();
    }
}
