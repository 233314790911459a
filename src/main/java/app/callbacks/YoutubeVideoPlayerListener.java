package app.callbacks;

import app.auth.account.DateFormatter;

import com.calnovik.onepama.PreviewYoutubeVideo;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.DefaultPlayerUiController;

/**
 * Player listener that starts the preview once the YouTube player is ready and then installs a
 * custom player UI.
 */
public class YoutubeVideoPlayerListener extends AbstractYouTubePlayerListener {
    public final PreviewYoutubeVideo youtubeVideo;

    public YoutubeVideoPlayerListener(PreviewYoutubeVideo youtubeVideo) {
        super();
        this.youtubeVideo = youtubeVideo;
    }

    @Override
    public void onStateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlayerState state) {

    }

    @Override
    public void onReady(YouTubePlayer youTubePlayer) {
        Lifecycle lifecycle = youtubeVideo.getLifecycle();
        String id = youtubeVideo.videoUrls;
        id = id.substring(id.lastIndexOf("/")+1);
        // loads the video only while the screen is resumed, otherwise just cues it
        DateFormatter.cueVideo(youTubePlayer, ((LifecycleRegistry)lifecycle).b_4 == Lifecycle.State.RESUMED, id, 0.0f);

        // The custom UI is attached after the video is queued, and it is bound to this player
        // instance.
        DefaultPlayerUiController uiController = new DefaultPlayerUiController(youtubeVideo.youTubePlayerView, youTubePlayer);
        youtubeVideo.youTubePlayerView.setCustomPlayerUi(uiController.getRootView());
    }
}
