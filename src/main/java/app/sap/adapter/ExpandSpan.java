/*
 * A clickable underlined span that, when tapped, puts a TextView's full text back from its tag;
 * with keepExpanded false it then shortens the view to three lines again.
 */
package app.sap.adapter;

import android.view.View;
import android.widget.TextView;

import app.ui.util.UnderlineLinkSpan;

public class ExpandSpan extends UnderlineLinkSpan {
    public final boolean keepExpanded;
    public final TextView targetView;

    public ExpandSpan(boolean keepUnderline, boolean keepExpanded, TextView targetView) {
        super(keepUnderline);
        this.keepExpanded = keepExpanded;
        this.targetView = targetView;
    }

    @Override
    public void onClick(View widget) {
        // The full text was stored in the view's tag before truncating
        if (keepExpanded) {
            // Setting the view's own layout params again requests a fresh layout for the longer
            // text.
            targetView.setLayoutParams(targetView.getLayoutParams());
            targetView.setText(targetView.getTag().toString(), TextView.BufferType.SPANNABLE);
            targetView.invalidate();
        } else {
            targetView.setLayoutParams(targetView.getLayoutParams());
            targetView.setText(targetView.getTag().toString(), TextView.BufferType.SPANNABLE);
            targetView.invalidate();
            // The tag still holds the full text, so truncateTextView reuses it rather than storing
            // the shortened text.
            TicketAdapter.truncateTextView(targetView, 3, "...Selengkapnya", true);
        }
    }
}
