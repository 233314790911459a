/*
 * Click listener that hands its PartInsertBelnoTix to the static submitWorkOrder method, so the
 * activity's submit logic runs on each click.
 */
package app.belnotix.callback;

import android.view.View;

import com.calnovik.general.mtbu.belnotix.activity.PartInsertBelnoTix;

public class SubmitClick implements View.OnClickListener{
    public final PartInsertBelnoTix lamp;

    public SubmitClick(PartInsertBelnoTix lamp) {
        this.lamp = lamp;
    }

    @Override
    public void onClick(View v) {
        PartInsertBelnoTix.submitWorkOrder(lamp);
    }
}
