package app.blasting;

import com.calnovik.blastmob.activity.DrillAngelActivity;

import h.w.a.a;

/**
 * Holds the activity for later use.
 */
public class DrillAngelHelper implements a {

    public final DrillAngelActivity activity;

    public DrillAngelHelper(DrillAngelActivity activity) {
        this.activity = activity;
    }
}
