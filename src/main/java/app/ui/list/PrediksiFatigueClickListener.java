/*
 * Click handler for one ClsFTWFollowUpPrediksiFatigue item that keeps the item and a
 * FollowUpPrediksiAdapter.FollowUpCallback. The field named holder stores that callback, and the
 * adapter argument is not kept. A click only checks that the callback was supplied.
 */
package app.ui.list;

import android.view.View;

import com.calnovik.general.model.ClsFTWFollowUpPrediksiFatigue;

public class PrediksiFatigueClickListener implements View.OnClickListener {

    public final ClsFTWFollowUpPrediksiFatigue fatigue;
    public final FollowUpPrediksiAdapter.FollowUpCallback holder;

    public PrediksiFatigueClickListener(FollowUpPrediksiAdapter followUpPrediksiAdapter, FollowUpPrediksiAdapter.FollowUpCallback followUpCallback, ClsFTWFollowUpPrediksiFatigue item) {
        this.holder = followUpCallback;
        this.fatigue = item;
    }

    @Override
    public void onClick(View view) {
        // The callback's handler is empty; only a missing callback has an effect.
        if (this.holder == null) {
            throw new NullPointerException();
        }
    }

}
