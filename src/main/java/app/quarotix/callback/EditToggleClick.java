/*
 * Click listener that switches a field from display to editing: it hides the TextView, shows the
 * paired EditText and makes the review's popupWindow focusable.
 */
package app.quarotix.callback;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovik.general.mtbu.quarotix.activity.QuarotixLKMReview;

public class EditToggleClick implements View.OnClickListener {

    private final QuarotixLKMReview review;
    private final TextView textView;
    private final EditText editText;

    public EditToggleClick(QuarotixLKMReview review, TextView textView, EditText editText) {
        this.review = review;
        this.textView = textView;
        this.editText = editText;
    }

    @Override
    public void onClick(View view) {
        textView.setVisibility(View.GONE);
        editText.setVisibility(View.VISIBLE);
        // A PopupWindow that is not focusable does not take keyboard input, and update applies the
        // new focusable flag to the popup already on screen.
        review.popupWindow.setFocusable(true);
        review.popupWindow.update();
    }
}
