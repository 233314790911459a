/*
 * Waits a set time on the VideoPlay screen, then reports the view to the server. onTick does
 * nothing. onFinish gathers the knowledge and attachment ids, the stored nrp, token and title,
 * calls UpdateView and hands the reply to VideoPlayPointCallback.
 */
package garlefen.callback;

import android.os.CountDownTimer;

import com.calnovik.general.jiep.garlefen.activity.VideoPlay;

import app.data.remote.api.ApiClient;

public class VideoPlayCountDownTimer extends CountDownTimer {

    public final VideoPlay videoPlay;

    public VideoPlayCountDownTimer(VideoPlay videoPlay, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.videoPlay = videoPlay;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        String categoryPid = videoPlay.knowledgePid;
        String docCode = videoPlay.attachmentPid;
        String nrp = videoPlay.preferences.getString("garlefen_nrp");
        // The title is read from the on-screen text view when the timer ends, not from stored
        // data.
        String docTitle = videoPlay.titleView.getText().toString();
        ApiClient.getInstance()
                .UpdateView(videoPlay.preferences.getString("token"), categoryPid, docCode, nrp, docTitle)
                .enqueue(new VideoPlayPointCallback(videoPlay));
    }
}
