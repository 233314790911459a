/*
 * Finishes the held PageRevisiJamAbsen activity on click; AbsenRevisiSubmitCallback sets it as the
 * Ok handler of its success dialog, closing the edit page.
 */
package app.listeners;

import android.view.View;

import com.calnovik.general.mtbu.impage.activity.PageRevisiJamAbsen;

// PageRevisiJamAbsen non-anonymous listener for closing the activity
public class AbsenRevisiFinishClickListener implements View.OnClickListener {
    public final PageRevisiJamAbsen activity;

    public AbsenRevisiFinishClickListener(final PageRevisiJamAbsen activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
