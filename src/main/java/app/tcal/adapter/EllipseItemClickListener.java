/*
 * Handles a click on an EllipseAdapter row by keeping that adapter's listener with the row's
 * ClsTcalEllipse. A click only checks the listener and throws NullPointerException when it is
 * null.
 */
package app.tcal.adapter;

import android.view.View;

import com.calnovik.general.mtbu.tcal.model.ClsTcalEllipse;

public class EllipseItemClickListener implements View.OnClickListener {
    public final EllipseAdapter.EllipseClickListener listener;
    /**
     * Row model captured from visibleItems at bind time.
     */
    public final ClsTcalEllipse ellipse;

    public EllipseItemClickListener(EllipseAdapter adapter, EllipseAdapter.EllipseClickListener listener, ClsTcalEllipse ellipse) {
        this.listener = listener;
        this.ellipse = ellipse;
    }

    @Override
    public void onClick(View v) {
        // a row click requires the listener given to the adapter
        if (listener == null) {
            throw new NullPointerException();
        }
    }

}
