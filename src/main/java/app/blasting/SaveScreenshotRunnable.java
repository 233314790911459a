/*
 * Saves the drill angle result screen as a PNG and moves on to the view screen. It hides the take
 * button, copies the whole window into a bitmap and writes it to the storage folder under a name
 * built from the capture time and nameNrp. It then starts DrillAngelViewActivity with the file
 * path, district, depth and angle, and finishes the current screen. If anything fails it shows the
 * take button again and reopens the camera.
 */
package app.blasting;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.calnovik.blastmob.activity.DrillAngelViewActivity;

import app.auth.account.DateFormatter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

public class SaveScreenshotRunnable implements Runnable {

    public final DrillAngelHelper owner;
    public final Date date;

    public SaveScreenshotRunnable(DrillAngelHelper owner, Date date) {
        this.owner = owner;
        this.date = date;
    }

    @Override
    public void run() {
        try {
            // The button is hidden before the capture so it does not appear in the saved image.
            owner.activity.takeButton.setVisibility(View.GONE);
            View view = owner.activity.captureButton.getRootView();
            view.setDrawingCacheEnabled(true);
            Bitmap bm = Bitmap.createBitmap(view.getDrawingCache());
            view.setDrawingCacheEnabled(false);

            // The name is the date in year-day-month-hour-minute-second order, with nameNrp and
            // ".png" appended directly after it.
            File path = new File(app.util.DateFormatter.getStorageDir()+ "/" +DateFormatter.formatDate(date, "yyyy-dd-MM-hh-mm-ss") + owner.activity.nameNrp + ".png");
            FileOutputStream outStream = new FileOutputStream(path);
            try {
                bm.compress(Bitmap.CompressFormat.PNG, 100, outStream);
                outStream.flush();
            } finally {
                outStream.close();
            }

            owner.activity.photoPath = path.getAbsolutePath();
            Intent intent = new Intent(owner.activity, DrillAngelViewActivity.class);
            intent.putExtra("path", owner.activity.photoPath);
            intent.putExtra("location", owner.activity.district);
            // "kedalaman" and "sudut" carry the depth and the rounded angle stored by the sensor
            // listener.
            intent.putExtra("kedalaman", owner.activity.depth);
            intent.putExtra("sudut", owner.activity.angleValue);
            owner.activity.startActivity(intent);
            owner.activity.finish();
            return;
        } catch (Throwable e) {
            e.printStackTrace();
            owner.activity.takeButton.setVisibility(View.VISIBLE);
        }
        // These run only after a failure, reopening the camera so the user can retake.
        owner.activity.cameraView.open();
        owner.activity.cameraView.setVisibility(View.VISIBLE);
        owner.activity.captureButton.setVisibility(View.GONE);
    }
}
