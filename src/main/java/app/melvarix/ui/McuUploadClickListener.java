/*
 * Forwards a tap to the static MelvarixUploadMCU.submitDocument, passing the activity this
 * listener was built with.
 */
package app.melvarix.ui;

import android.view.View;

import com.calnovik.melvarix.activity.MelvarixUploadMCU;

public class McuUploadClickListener implements View.OnClickListener{

    public final MelvarixUploadMCU mcu;

    public McuUploadClickListener(MelvarixUploadMCU mcu) {
        this.mcu = mcu;
    }

    @Override
    public void onClick(View view) {
        MelvarixUploadMCU.submitDocument(mcu);
    }
}
