package app.feature.general.module.pending.callback;

import com.calnovik.general.jiep.tsmi.activity.PendingUploadActivity;

import h.x.i.imagepager.listeners.PendingLookupCallback;

/**
 * Answer to deleting a pending record on the server; {@link PendingLookupCallback} then deletes the
 * local copy.
 */
public class DeleteRecordCallback extends PendingLookupCallback {

    public DeleteRecordCallback(PendingUploadActivity activity, String id) {
        super(activity, id);
    }
}
