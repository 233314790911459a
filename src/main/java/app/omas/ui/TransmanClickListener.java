/*
 * Click handler that runs PayloadInputTransman.insertPayload for the activity it was built with.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.PayloadInputTransman;

public class TransmanClickListener implements View.OnClickListener {
    public final PayloadInputTransman activity;

    public TransmanClickListener(PayloadInputTransman transman) {
        this.activity = transman;
    }

    @Override
    public void onClick(View view) {
        PayloadInputTransman.insertPayload(activity);
    }
}
