/*
 * Click listener that hands every tap to the activity's static submitDocument, passing the
 * activity it was built with.
 */
package app.melvarix.ui;

import android.view.View;

import com.calnovik.melvarix.activity.MelvarixUploadEcoGear;

public class EcoGearUploadClickListener implements View.OnClickListener {
    
    public final MelvarixUploadEcoGear activity;

    public EcoGearUploadClickListener(MelvarixUploadEcoGear activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MelvarixUploadEcoGear.submitDocument(activity);
    }
}
