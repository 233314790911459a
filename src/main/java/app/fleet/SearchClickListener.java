package app.fleet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovik.general.mtbu.fpt.activity.FormAssignOPA;

/**
 * FormAssignOPA's agent popup: the search button swaps the popup's title for its search field and
 * lets the popup take focus so the field can be typed in.
 */
public class SearchClickListener implements View.OnClickListener {
    private final FormAssignOPA activity;
    private final TextView title;
    private final EditText searchText;

    public SearchClickListener(FormAssignOPA activity, TextView title, EditText searchText) {
        this.activity = activity;
        this.title = title;
        this.searchText = searchText;
    }

    @Override
    public void onClick(View view) {
        title.setVisibility(View.GONE);
        searchText.setVisibility(View.VISIBLE);
        activity.glPopup.setFocusable(true);
        activity.glPopup.update();
    }
}
