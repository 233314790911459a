/*
 * Switches the popup's header into search mode on click. It hides the title, shows the search
 * input, makes the fragment's userPopup focusable, and calls update() so the window that is
 * already showing applies that change and the input can take keyboard focus.
 */
package app.rapor.vhms.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public class SearchClickListener implements View.OnClickListener {
    public final TextView titleText;
    public final EditText searchInput;
    public final VhmsHourlyFragment popup;
    public SearchClickListener(VhmsHourlyFragment thizFragment, TextView titleText, EditText searchInput) {
        this.popup = thizFragment;
        this.titleText = titleText;
        this.searchInput = searchInput;
    }

    @Override
    public void onClick(View view) {
        titleText.setVisibility(View.GONE);
        searchInput.setVisibility(View.VISIBLE);
        popup.userPopup.setFocusable(true);
        popup.userPopup.update();
    }
}
