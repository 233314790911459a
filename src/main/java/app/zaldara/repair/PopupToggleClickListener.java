/*
 * Expands the BreakdownFragment popup from its collapsed look: it hides textView and imageView,
 * shows layout, then makes the popup focusable. The fragment's popup must already be assigned.
 */
package app.zaldara.repair;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PopupToggleClickListener implements View.OnClickListener {
    public final BreakdownFragment fragment;
    public final TextView textView;
    public final LinearLayout layout;
    public final ImageView imageView;
    public PopupToggleClickListener(BreakdownFragment fragment, TextView textView, LinearLayout layout, ImageView imageView) {
        this.fragment = fragment;
        this.textView = textView;
        this.layout = layout;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View view) {
        textView.setVisibility(View.GONE);
        layout.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.GONE);
        // A PopupWindow that is already showing applies a focusable change only after update(), so
        // both calls are needed for the newly shown layout to receive input focus.
        fragment.popup.setFocusable(true);
        fragment.popup.update();
    }

}
