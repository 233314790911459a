/*
 * Registers DocumenJarvisActivity with LoadMoreAdapter as its LoadMoreHost, keeping the activity
 * and declaring no methods of its own.
 */
package app.ui.callback;

import com.calnovik.new_points.activity.DocumenJarvisActivity;

import app.meeting.adapter2.LoadMoreAdapter;

public class DocumenJarvisListener implements LoadMoreAdapter.LoadMoreHost {
    public final DocumenJarvisActivity activity;

    public DocumenJarvisListener(DocumenJarvisActivity activity) {
        this.activity = activity;
    }
}
