/*
 * Row click handler for follow-up prediction items: it keeps the item and the listener passed with
 * it, and does not store the parent adapter.
 */
package app.ui.list;

import android.view.View;

import com.calnovik.general.model.ClsFTWFollowUpPrediksiFatigue;

public class FollowUpClickListener implements View.OnClickListener {

    public final PrediksiFollowUpAdapter.FatigueListener holder;
    public final ClsFTWFollowUpPrediksiFatigue item;

    public FollowUpClickListener(PrediksiFollowUpAdapter parent, PrediksiFollowUpAdapter.FatigueListener holder, ClsFTWFollowUpPrediksiFatigue item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // clicks on follow-up items do nothing
    }
}
