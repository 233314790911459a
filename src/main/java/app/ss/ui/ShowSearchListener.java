/*
 * Switches the registration screen's employee popup into search mode when the search icon is
 * tapped, by hiding the title and showing the search field.
 */
package app.ss.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovik.general.jiep.new_points.activity.RegistrasiSSActivity;

public class ShowSearchListener implements View.OnClickListener {
    public final RegistrasiSSActivity activity;
    public final TextView titleView;
    public final EditText searchText;

    public ShowSearchListener(RegistrasiSSActivity activity, TextView titleView, EditText searchInput) {
        this.activity = activity;
        this.titleView = titleView;
        this.searchText = searchInput;
    }

    @Override
    public void onClick(View v) {
        titleView.setVisibility(View.GONE);
        searchText.setVisibility(View.VISIBLE);
        // The popup is made focusable so the search field can take keyboard input, and update()
        // applies that to the window already on screen.
        activity.popupWindow.setFocusable(true);
        activity.popupWindow.update();
    }
}
