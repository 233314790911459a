package app.feature.general.module.pending.callback;

import com.calnovik.general.jiep.tsmi.activity.PendingUploadActivity;

import h.x.i.imagepager.listeners.PendingSubmitCallback;

/**
 * Answer to one image upload of a pending record; {@link PendingSubmitCallback} goes on with the
 * next image or marks the record as pending image.
 */
public class PostImageCallback extends PendingSubmitCallback {

    public PostImageCallback(PendingUploadActivity activity, int position) {
        super(activity, position);
    }
}
