/*
 * Click listener whose only action is to pass the held TransportUpdateGantiBis activity to its
 * static submitBisChange method.
 */
package app.transport.callback2;

import android.view.View;

import com.calnovik.general.mtbu.bis.activity.TransportUpdateGantiBis;

public class UpdateBisSaveListener implements View.OnClickListener {
    public final TransportUpdateGantiBis updateActivity;

    public UpdateBisSaveListener(TransportUpdateGantiBis updateActivity) {
        this.updateActivity = updateActivity;
    }

    @Override
    public void onClick(View v) {
        TransportUpdateGantiBis.submitBisChange(updateActivity);
    }
}
