/*
 * Click listener that keeps a ClsLux row and a LuxAdapter.LuxClickHandler; the LuxAdapter argument
 * is not stored.
 */
package app.dashboard.lux.adapter;

import android.view.View;

import com.calnovik.general.mtbu.lux.model.ClsLux;

public class LuxReviewClickListener implements View.OnClickListener {
    /**
     * Stored, but onClick never reads it.
     */
    public final ClsLux lux;
    public final LuxAdapter.LuxClickHandler reviewListener;

    public LuxReviewClickListener(LuxAdapter luxAdapter, LuxAdapter.LuxClickHandler reviewListener, ClsLux lux) {
        this.reviewListener = reviewListener;
        this.lux = lux;
    }

    @Override
    public void onClick(View v) {
        // The handler's callback does nothing; only a missing handler fails here.
        if (reviewListener == null) {
            throw new NullPointerException();
        }
    }
}
