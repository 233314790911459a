/*
 * Reloads the SSListProgress list by calling its GetList on click; SsListCallback attaches it to
 * the Ok button shown after a successful update.
 */
package app.listeners;

import android.view.View;

import com.calnovik.general.mtbu.impage.activity.SSListProgress;

public class SsListRefreshClickListener implements View.OnClickListener {

    public final SSListProgress activity;

    public SsListRefreshClickListener(final SSListProgress activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.GetList();
    }
}
