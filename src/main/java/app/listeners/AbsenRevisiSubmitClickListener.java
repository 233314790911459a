/*
 * Sends a click to the static PageRevisiJamAbsen.submitRevision, passing the activity it was built
 * with; it holds no other state.
 */
package app.listeners;

import android.view.View;

import com.calnovik.general.mtbu.impage.activity.PageRevisiJamAbsen;

// PageRevisiJamAbsen non-anonymous listener for activity's submit request
public class AbsenRevisiSubmitClickListener implements View.OnClickListener {
    public final PageRevisiJamAbsen activity;

    public AbsenRevisiSubmitClickListener(final PageRevisiJamAbsen activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PageRevisiJamAbsen.submitRevision(activity);
    }
}
