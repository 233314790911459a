/*
 * Click listener that calls the static InputUnitAlter.submitAlter with its activity, so each click
 * starts the submit.
 */
package h.x.i.q6.alter;

import android.view.View;

import com.calnovik.general.mtbu.alter.activity.InputUnitAlter;

public class UnitActionClick implements View.OnClickListener {
    public final InputUnitAlter alter;

    public UnitActionClick(InputUnitAlter alter) {
        this.alter = alter;
    }

    @Override
    public void onClick(View v) {
        InputUnitAlter.submitAlter(alter);
    }
}
