package app;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovik.general.AddMember;

/**
 * AddMember's district popup: the search button swaps the popup's title for its search field and lets the popup take
 * focus so the field can be typed in.
 */
public class PopupSearchToggleListener implements View.OnClickListener {
    private final AddMember screen;
    private final TextView title;
    private final EditText searchText;

    public PopupSearchToggleListener(AddMember screen, TextView title, EditText searchText) {
        this.screen = screen;
        this.title = title;
        this.searchText = searchText;
    }

    @Override
    public void onClick(View view) {
        title.setVisibility(View.GONE);
        searchText.setVisibility(View.VISIBLE);
        screen.popupWindow.setFocusable(true);
        screen.popupWindow.update();
    }
}
