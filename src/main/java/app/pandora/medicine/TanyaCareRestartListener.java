/*
 * Click handler that restarts PandoraTanyaCare by finishing it and starting it again with its own
 * launch intent.
 */
package app.pandora.medicine;

import android.view.View;

import com.calnovik.general.adro.pandora.activity.PandoraTanyaCare;

public class TanyaCareRestartListener implements View.OnClickListener {
    public final PandoraTanyaCare activity;
    public TanyaCareRestartListener(PandoraTanyaCare activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PandoraTanyaCare EduGuide = this.activity;
        EduGuide.finish();
        // finish only schedules the close, so this line still runs. Reusing getIntent keeps the
        // extras the screen was first opened with.
        this.activity.startActivity(EduGuide.getIntent());
    }
}
