package app.belnetra.ui.callback;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovik.belnetra.activity.BelneTraImmActivity;

/**
 * The search icon of the IMM GL popup: swaps the title for the search field and lets the popup
 * take the keyboard.
 */
public class ClusterClickListener implements View.OnClickListener {

    public final BelneTraImmActivity activity;
    public final TextView title;
    public final EditText search;

    public ClusterClickListener(BelneTraImmActivity activity, TextView title, EditText search) {
        this.activity = activity;
        this.title = title;
        this.search = search;
    }

    @Override
    public void onClick(View view) {
        title.setVisibility(View.GONE);
        search.setVisibility(View.VISIBLE);
        activity.popupWindow.setFocusable(true);
        activity.popupWindow.update();
    }
}
