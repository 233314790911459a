package app.blasting;

import com.calnovik.blastmob.activity.DrillAngelActivity;

import h.w.a.a;
import com.otaliastudios.cameraview.CameraListener;

/**
 * Holds the activity and the request object together.
 */
public class DrillAngelDelegate extends CameraListener {

    public final DrillAngelActivity activity;
    public final a request;

    public DrillAngelDelegate(DrillAngelActivity activity, a request) {
        this.activity = activity;
        this.request = request;
    }
}
