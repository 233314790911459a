/*
 * Click listener that ignores the clicked view and finishes the MelvarixUploadVaksin activity it
 * was constructed with.
 */
package app.melvarix.ui;

import android.view.View;

import com.calnovik.melvarix.activity.MelvarixUploadVaksin;

public class VaksinFinishClickListener implements View.OnClickListener {

    private final MelvarixUploadVaksin activity;


    public VaksinFinishClickListener(MelvarixUploadVaksin activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }

}
