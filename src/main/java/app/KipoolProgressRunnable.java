/*
 * Background runnable that paces the availability screen's progress dialog. Every 150 ms it posts
 * an empty message to the given handler. It never changes progress itself; once another party
 * raises progress to the maximum, it waits one second and dismisses the dialog.
 */
package app;

import android.os.Handler;

import com.calnovik.general.KipoolAvailability;

public class KipoolProgressRunnable implements Runnable {
    public final KipoolAvailability availability;
    public final Handler handler;

    public KipoolProgressRunnable(KipoolAvailability availability, Handler handler) {
        this.availability = availability;
        this.handler = handler;
    }
    @Override
    public void run() {
        try {
            while (availability.pDialog.getProgress() <= availability.pDialog.getMax()) {
                Thread.sleep(150);
                handler.sendMessage(handler.obtainMessage());
                if (availability.pDialog.getProgress() == availability.pDialog.getMax()) {
                    Thread.sleep(1000);
                    availability.pDialog.dismiss();
                    break;
                }
            }
        } catch (Exception e) {
            // Any exception, including an interrupted sleep, ends the loop and is only printed.
            e.printStackTrace();
        }
    }
}
