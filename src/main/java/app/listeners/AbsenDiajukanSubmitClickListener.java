/*
 * Passes a click on its view to the static PageRevisiJamAbsenDiajukan.submitRevision with the held
 * activity; the listener keeps no state besides that reference.
 */
package app.listeners;

import android.view.View;

import com.calnovik.general.mtbu.impage.activity.PageRevisiJamAbsenDiajukan;

// PageRevisiJamAbsenDiajukan non-anonymous listener for activity's submit request
public class AbsenDiajukanSubmitClickListener implements View.OnClickListener {
    public final PageRevisiJamAbsenDiajukan activity;

    public AbsenDiajukanSubmitClickListener(final PageRevisiJamAbsenDiajukan activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PageRevisiJamAbsenDiajukan.submitRevision(activity);
    }
}
