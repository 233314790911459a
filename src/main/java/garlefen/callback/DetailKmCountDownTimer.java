/*
 * Waits a set time, then reports a document view to the server. onTick does nothing. onFinish
 * reads identifiers and stored preferences from the DetailKmDatabase screen, calls ApiClient's
 * UpdateView with the stored token and hands the asynchronous reply to DetailKmPointCallback.
 */
package garlefen.callback;

import android.os.CountDownTimer;

import com.calnovik.general.jiep.garlefen.activity.DetailKmDatabase;

import app.data.remote.api.ApiClient;

public class DetailKmCountDownTimer extends CountDownTimer {

    public final DetailKmDatabase database;

    /**
     * millisInFuture is the delay before onFinish runs; countDownInterval only spaces the onTick
     * calls, which do nothing here.
     */
    public DetailKmCountDownTimer(DetailKmDatabase database, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.database = database;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // Values are read when the timer ends, so any change made on the screen during the
        // countdown is what gets sent.
        String categoryPid = database.docCode;
        String docCode = database.docType;
        String nrp = database.securePrefs.getString("garlefen_nrp");
        String docTitle = database.docTitle;
        ApiClient.getInstance()
                .UpdateView(database.securePrefs.getString("token"), categoryPid, docCode, nrp, docTitle)
                .enqueue(new DetailKmPointCallback(database));
    }
}
