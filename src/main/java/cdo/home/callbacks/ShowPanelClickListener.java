/*
 * Click handler that makes the main screen's user recycler visible; it only shows the list and
 * never hides it.
 */
package cdo.home.callbacks;

import android.view.View;

import com.calnovik.cdo.views.cdoMain;

public class ShowPanelClickListener implements View.OnClickListener {
    public final cdoMain main;

    public ShowPanelClickListener(cdoMain main) {
        this.main = main;
    }

    @Override
    public void onClick(View v) {
        main.userRecycler.setVisibility(View.VISIBLE);
    }
}
