package app.core.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovik.general.RevisiJaminanRS;

/**
 * RevisiJaminanRS's hospital popup: the search button swaps the popup's title for its search field and
 * lets the popup take focus so the field can be typed in.
 */
public class PopupSearchListener implements View.OnClickListener {
    private final RevisiJaminanRS activity;
    private final TextView title;
    private final EditText searchText;

    public PopupSearchListener(RevisiJaminanRS activity, TextView title, EditText searchText) {
        this.activity = activity;
        this.title = title;
        this.searchText = searchText;
    }

    @Override
    public void onClick(View view) {
        title.setVisibility(View.GONE);
        searchText.setVisibility(View.VISIBLE);
        activity.popupWindow.setFocusable(true);
        activity.popupWindow.update();
    }
}
