package app.callbacks;

import app.auth.account.DateFormatter;

import com.calnovik.onepama.PreviewYoutubeVideo;

import f.t.j_2;
import f.t.p_2;
import h.y.a.i.a.m_2;
import h.y.a.i.a.q_2;
import h.y.a.i.a.s.a;
import h.y.a.i.b.h_2;

/**
 * Player listener that starts the preview once the YouTube player is ready and then installs a
 * custom player UI.
 */
public class YoutubeVideoPlayerListener extends a {
    public final PreviewYoutubeVideo youtubeVideo;

    public YoutubeVideoPlayerListener(PreviewYoutubeVideo youtubeVideo) {
        super();
        this.youtubeVideo = youtubeVideo;
    }

    @Override
    public void a(q_2 youTubePlayer, m_2 state) {

    }

    @Override
    public void b(q_2 youTubePlayer) {
        j_2 lifecycle = youtubeVideo.getLifecycle();
        String id = youtubeVideo.videoUrls;
        id = id.substring(id.lastIndexOf("/")+1);
        // loads the video only while the screen is resumed, otherwise just cues it
        DateFormatter.cueVideo(youTubePlayer, ((p_2)lifecycle).b_4 == j_2.b.RESUMED, id, 0.0f);

        // The custom UI is attached after the video is queued, and it is bound to this player
        // instance.
        h_2 uiController = new h_2(youtubeVideo.youTubePlayerView, youTubePlayer);
        youtubeVideo.youTubePlayerView.setCustomPlayerUi(uiController.c_4);
    }
}
