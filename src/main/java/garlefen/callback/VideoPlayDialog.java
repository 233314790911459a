/*
 * Fullscreen dialog for the VideoPlay screen. A back press first leaves fullscreen through
 * VideoPlay.exitFullscreen when isFullscreen is set, then runs the normal dialog back handling.
 */
package garlefen.callback;

import android.app.Dialog;
import android.content.Context;

import com.calnovik.general.jiep.garlefen.activity.VideoPlay;

public class VideoPlayDialog extends Dialog {

    public final VideoPlay videoPlay;

    public VideoPlayDialog(VideoPlay videoPlay, Context context, int themeResId) {
        super(context, themeResId);
        this.videoPlay = videoPlay;
    }

    @Override
    public void onBackPressed() {
        if (videoPlay.isFullscreen) {
            VideoPlay.exitFullscreen(videoPlay);
        }
        super.onBackPressed();
    }
}
