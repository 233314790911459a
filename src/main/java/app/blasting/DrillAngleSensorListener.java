/*
 * Turns rotation sensor readings into a tilt angle for the drill angle screen. On each event it
 * builds a rotation matrix, remaps its axes and reads the orientation angles in degrees. It takes
 * the third of these, the roll. That angle is stored rounded, shown as a whole number of degrees
 * without sign, and used unrounded to rotate the root layout.
 */
package app.blasting;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.calnovik.blastmob.activity.DrillAngelActivity;

import java.text.MessageFormat;

public class DrillAngleSensorListener implements SensorEventListener {

    public final DrillAngelActivity activity;

    public DrillAngleSensorListener(DrillAngelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float[] mRotationMatrix = new float[16];
        SensorManager.getRotationMatrixFromVector(mRotationMatrix, event.values);
        float[] remappedR = new float[16];

        SensorManager.remapCoordinateSystem(mRotationMatrix, 1, 3, remappedR);

        float[] orientation = new float[3];
        SensorManager.getOrientation(remappedR, orientation);
        for (int i = 0; i < 3; ++i) {
            orientation[i] = (float) Math.toDegrees((double) orientation[i]);
        }

        // For example, a roll of -12.6 degrees stores -13, shows "13°" and rotates the layout by
        // -12.6.
        activity.angleValue = Math.round(orientation[2]);
        activity.miringText.setText(MessageFormat.format("{0}{1}", Math.round(Math.abs(orientation[2])), '°'));
        activity.rootLayout.setRotation(orientation[2]);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }
}
