/*
 * Lets the attendance adapter ask for a reload: a retry from the adapter calls loadData on the
 * preview screen it was created with.
 */
package app.meeting.dialog;

import com.calnovik.general.jiep.presensi_mobile.activity.PreviewMeetingOnline;
import com.calnovik.onepama.adapter.listener.AdapterRetryListener;

public class PreviewRetryListener implements AdapterRetryListener {

    public final PreviewMeetingOnline previewActivity;

    public PreviewRetryListener(PreviewMeetingOnline previewActivity) {
        this.previewActivity = previewActivity;
    }

    @Override
    public void onRetry() {
        previewActivity.loadData();
    }
}
