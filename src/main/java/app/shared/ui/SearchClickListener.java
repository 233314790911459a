package app.shared.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovik.general.ApprovalDetailTask;

/**
 * The search button of ApprovalDetailTask's popup: swaps the title for the search field.
 */
public class SearchClickListener implements View.OnClickListener {
    public final ApprovalDetailTask activity;
    public final TextView titleText;
    public final EditText searchText;

    public SearchClickListener(ApprovalDetailTask activity, TextView titleText, EditText searchText) {
        this.activity = activity;
        this.titleText = titleText;
        this.searchText = searchText;
    }

    @Override
    public void onClick(View view) {
        titleText.setVisibility(View.GONE);
        searchText.setVisibility(View.VISIBLE);
        // A PopupWindow takes no keyboard input unless focusable, and the flag only applies after
        // update().
        activity.popupWindow.setFocusable(true);
        activity.popupWindow.update();
    }
}
