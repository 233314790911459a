/*
 * Toggles fullscreen video on click, using state shared with VideoPlay. When isFullscreen is
 * false, it forces landscape, moves playerView from its parent into fullscreenDialog, swaps the
 * icon and shows the dialog. Otherwise it calls VideoPlay.exitFullscreen.
 */
package garlefen.callback;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;

import com.calnovik.general.jiep.garlefen.activity.VideoPlay;
import com.calnovik.onepama.R;

import androidx.core.content.ContextCompat;

public class VideoPlayFullscreenListener implements View.OnClickListener {

    public final VideoPlay videoPlay;

    public VideoPlayFullscreenListener(VideoPlay videoPlay) {
        this.videoPlay = videoPlay;
    }

    @Override
    public void onClick(View view) {
        if (!videoPlay.isFullscreen) {
            videoPlay.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            ((ViewGroup) videoPlay.playerView.getParent()).removeView(videoPlay.playerView);
            // A view may have only one parent, so playerView has to be detached first or
            // addContentView throws IllegalStateException.
            videoPlay.fullscreenDialog.addContentView(videoPlay.playerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            videoPlay.fullscreenIcon.setImageDrawable(ContextCompat.getDrawable(videoPlay, R.drawable.ic_fullscreen_exit));
            // The flag is set before show, so a back press in VideoPlayDialog already sees
            // fullscreen as active.
            videoPlay.isFullscreen = true;
            videoPlay.fullscreenDialog.show();
        } else {
            VideoPlay.exitFullscreen(videoPlay);
        }
    }
}
