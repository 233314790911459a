package app.blasting;

import android.graphics.Bitmap;
import android.view.View;

import com.calnovik.blastmob.activity.DrillAngelActivity;

import com.otaliastudios.cameraview.BitmapCallback;

import java.text.MessageFormat;
import java.util.Date;

/**
 * Holds the activity for later use.
 */
public class DrillAngelHelper implements BitmapCallback {

    public final DrillAngelActivity activity;

    public DrillAngelHelper(DrillAngelActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the taken picture in place of the live camera with the plan depth, the angle and the deviation
     * stamped on it, then lets SaveScreenshotRunnable save the screen once it is drawn.
     */
    @Override
    public void onBitmapReady(Bitmap bitmap) {
        if (bitmap == null) return;
        activity.captureButton.setImageBitmap(bitmap);
        activity.captureButton.setVisibility(View.VISIBLE);
        activity.cameraView.close();
        activity.cameraView.setVisibility(View.GONE);
        // the same deviation as DrillAngelViewActivity.submit() stores
        double deviation = Math.abs(Math.round(Math.tan(Math.toRadians((double) activity.angleValue)) * activity.depth));
        activity.planText.setText(MessageFormat.format("{0} m", activity.depth));
        activity.angleText.setText(MessageFormat.format("{0}{1}", Math.abs(activity.angleValue), '°'));
        activity.deviationText.setText(MessageFormat.format("{0} m", deviation));
        activity.conclusionLayout.setVisibility(View.VISIBLE);
        activity.captureButton.post(new SaveScreenshotRunnable(this, new Date()));
    }
}
