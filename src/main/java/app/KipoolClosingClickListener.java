/*
 * Click listener that passes its KipoolClosing to the static KipoolClosing.confirmArrival.
 */
package app;

import android.view.View;

import com.calnovik.general.KipoolClosing;

public class KipoolClosingClickListener implements View.OnClickListener {
    public final KipoolClosing closing;

    public KipoolClosingClickListener(KipoolClosing closing) {
        this.closing = closing;
    }

    @Override
    public void onClick(View v) {
        KipoolClosing.confirmArrival(closing);
    }
}
