/*
 * Click handler that closes the JalvafenValidasiBlasting activity. BlastingSubmitCallback attaches
 * it to the Ok button of its success dialog.
 */
package jalvafen.aksesoris.ui;

import android.view.View;

import com.calnovik.general.adro.blast.activity.JalvafenValidasiBlasting;

public class BlastingFinishListener implements View.OnClickListener {
    public final JalvafenValidasiBlasting activity;

    public BlastingFinishListener(JalvafenValidasiBlasting activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
