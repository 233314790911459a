/*
 * Click listener that closes the eco-gear upload screen by calling finish() on the activity given
 * at construction.
 */
package app.melvarix.ui;

import android.view.View;

import com.calnovik.melvarix.activity.MelvarixUploadEcoGear;

public class EcoGearUploadCloseListener implements View.OnClickListener {
    
    public final MelvarixUploadEcoGear activity;

    public EcoGearUploadCloseListener(MelvarixUploadEcoGear activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
