/*
 * Switches the revision screen's employee popup from title mode to search mode when the search
 * icon is tapped.
 */
package app.ss.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovik.general.jiep.new_points.activity.RevisiSSActivity;

public class RevisiSSShowSearchListener implements View.OnClickListener {
    public final RevisiSSActivity activity;
    public final TextView titleView;
    public final EditText searchText;

    public RevisiSSShowSearchListener(RevisiSSActivity activity, TextView titleView, EditText searchInput) {
        this.activity = activity;
        this.titleView = titleView;
        this.searchText = searchInput;
    }

    @Override
    public void onClick(View v) {
        titleView.setVisibility(View.GONE);
        searchText.setVisibility(View.VISIBLE);
        // A PopupWindow must be focusable for its EditText to take focus and the keyboard, and
        // update() applies the change to the window already shown.
        activity.popupWindow.setFocusable(true);
        activity.popupWindow.update();
    }
}
