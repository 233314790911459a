/*
 * Glide request listener for the photo on the backlog approval screen. On a failed load, it hides
 * the photo view, makes it unclickable, and shows the no-photo layout with the placeholder
 * drawable in the camera view. On success, it only makes the photo view clickable. Both callbacks
 * return false, so Glide still applies the result or error drawable to the target itself.
 */
package app.ixvobex.listener;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.calnovik.tca.activity.IxvoBexOpenBacklogApproval;

public class PhotoLoadListener implements RequestListener {
    private final IxvoBexOpenBacklogApproval approval;
    private final Drawable placeholder;

    public PhotoLoadListener(IxvoBexOpenBacklogApproval approval, Drawable placeholder) {
        this.approval = approval;
        this.placeholder = placeholder;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target,
                                boolean isFirstResource) {
        // The three branches differ only in the no-photo text. It stays hidden when a file name
        // exists and the backlog number has no "-", or when there is no file name. It is shown
        // only when a file name exists and the number contains "-": e.g. file "a.jpg" with number
        // "BL-01" shows it. When the file name is null, the first test short-circuits and
        // getNoBacklog is not called there.
        if (approval.backlog.getPhotoFileName() != null &&
                !approval.backlog.getNoBacklog().contains("-")) {

            approval.photoView.setClickable(false);
            approval.photoView.setVisibility(View.GONE);
            approval.noPhotoLayout.setVisibility(View.VISIBLE);
            approval.cameraView.setVisibility(View.VISIBLE);
            approval.cameraView.setImageDrawable(placeholder);
            approval.noPhotoText.setVisibility(View.GONE);

        } else {
            if (approval.backlog.getPhotoFileName() == null) {

                approval.photoView.setClickable(false);
                approval.photoView.setVisibility(View.GONE);
                approval.noPhotoLayout.setVisibility(View.VISIBLE);
                approval.cameraView.setVisibility(View.VISIBLE);
                approval.cameraView.setImageDrawable(placeholder);
                approval.noPhotoText.setVisibility(View.GONE);

            } else {

                approval.photoView.setClickable(false);
                approval.photoView.setVisibility(View.GONE);
                approval.noPhotoLayout.setVisibility(View.VISIBLE);
                approval.cameraView.setVisibility(View.VISIBLE);
                approval.cameraView.setImageDrawable(placeholder);
                approval.noPhotoText.setVisibility(View.VISIBLE);
            }
        }
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource,
                                   boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        approval.photoView.setClickable(true);
        return false;
    }
}
