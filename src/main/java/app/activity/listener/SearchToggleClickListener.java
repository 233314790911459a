/*
 * Switches the popup header from title to search mode by hiding the title TextView and showing the
 * EditText.
 */
package app.activity.listener;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovik.general.jiep.pertama_online.activity.DetailPendaftaranWelnezaActivity;

public class SearchToggleClickListener implements View.OnClickListener {
    private final DetailPendaftaranWelnezaActivity activity;
    private final TextView view;
    private final EditText text;

    public SearchToggleClickListener(DetailPendaftaranWelnezaActivity activity, TextView view, EditText text) {
        this.activity = activity;
        this.view = view;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        this.view.setVisibility(View.GONE);
        this.text.setVisibility(View.VISIBLE);
        // A PopupWindow must be focusable for its EditText to receive keyboard input; update()
        // applies the change to the popup already on screen.
        this.activity.popup.setFocusable(true);
        this.activity.popup.update();
    }
}
