/*
 * Lets the back key leave the video's fullscreen mode before it closes the preview dialog.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Context;

import com.calnovik.onepama.PreviewVideo;

public class VideoPreviewDialog extends Dialog {
    public final PreviewVideo video;

    public VideoPreviewDialog(PreviewVideo video, Context context, int themeResId) {
        super(context, themeResId);
        this.video = video;
    }

    @Override
    public void onBackPressed() {
        // Both steps run on one press: fullscreen is exited first, then the default back handling
        // closes the cancelable dialog.
        if (video.fullscreen)
            video.exitFullscreen();
        super.onBackPressed();
    }
}
