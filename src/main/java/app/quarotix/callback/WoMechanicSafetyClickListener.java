package app.quarotix.callback;

import android.view.View;

import com.calnovik.general.mtbu.quarotix.activity.QuarotixWOMechanic;

/**
 * A custom View.OnClickListener for the WoMechanic activity.
 */
public class WoMechanicSafetyClickListener implements View.OnClickListener {
    // Reference to the WoMechanic activity.
    public final QuarotixWOMechanic activity;

    /**
     * Constructor to create a new instance of the WoMechanicSafetyClickListener class.
     *
     * @param activity The WoMechanic activity.
     */
    public WoMechanicSafetyClickListener(QuarotixWOMechanic activity) {
        this.activity = activity;
    }

    /**
     * Callback method for handling view click events.
     *
     * @param view The View that was clicked.
     */
    @Override
    public void onClick(View view) {
        // Delegates to a static method on the activity and passes the captured instance, so it
        // acts on the activity that was given to this listener.
        QuarotixWOMechanic.submitSafety(activity);
    }
}
