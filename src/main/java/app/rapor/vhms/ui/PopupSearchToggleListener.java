/*
 * Search-icon handler for RaporOperatorFragment's operatorPopup. It hides the title view and shows
 * the search field, then makes the popup focusable. update() applies that change to the window
 * already showing, so the EditText can take keyboard input.
 */
package app.rapor.vhms.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public class PopupSearchToggleListener implements View.OnClickListener {
    public final RaporOperatorFragment host;
    public final TextView toggleView;
    public final EditText searchText;

    public PopupSearchToggleListener(RaporOperatorFragment host, TextView toggleView, EditText searchText) {
        this.host = host;
        this.toggleView = toggleView;
        this.searchText = searchText;
    }

    @Override
    public void onClick(View v) {
        toggleView.setVisibility(View.GONE);
        searchText.setVisibility(View.VISIBLE);
        host.operatorPopup.setFocusable(true);
        host.operatorPopup.update();
    }
}
