/*
 * Finishes the held PageRevisiJamAbsenDiajukan activity on click; AbsenDiajukanSubmitCallback
 * attaches it to the Ok button of its success dialog, which closes the page.
 */
package app.listeners;

import android.view.View;

import com.calnovik.general.mtbu.impage.activity.PageRevisiJamAbsenDiajukan;

// PageRevisiJamAbsenDiajukan non-anonymous listener for closing the activity
public class AbsenDiajukanFinishClickListener implements View.OnClickListener {
    public final PageRevisiJamAbsenDiajukan activity;

    public AbsenDiajukanFinishClickListener(final PageRevisiJamAbsenDiajukan activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
