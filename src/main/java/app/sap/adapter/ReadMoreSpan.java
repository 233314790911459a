/*
 * Clickable span that redraws its TextView with the full text kept in the view's tag, which
 * TicketAdapter2.applyReadMore stores there. When expandable is true the text stays fully shown.
 * When it is false, applyReadMore runs again and cuts the text back to three lines with the label.
 */
package app.sap.adapter;

import android.view.View;
import android.widget.TextView;

import app.ui.util.UnderlineLinkSpan;

public class ReadMoreSpan extends UnderlineLinkSpan {
    public final boolean expandable;
    public final TextView textView;

    public ReadMoreSpan(boolean underline, boolean expandable, TextView textView) {
        super(underline);
        this.expandable = expandable;
        this.textView = textView;
    }

    @Override
    public void onClick(View view) {
        if (expandable) {
            textView.setLayoutParams(textView.getLayoutParams());
            // The tag must be non-null here, or toString throws; applyReadMore sets it before it
            // cuts the text.
            textView.setText(textView.getTag().toString(), TextView.BufferType.SPANNABLE);
            textView.invalidate();
        } else {
            textView.setLayoutParams(textView.getLayoutParams());
            textView.setText(textView.getTag().toString(), TextView.BufferType.SPANNABLE);
            textView.invalidate();

            // The tag already holds the full text, so applyReadMore leaves it as it is and cuts
            // the text from that same full version.
            TicketAdapter2.applyReadMore(textView, 3, "...Selengkapnya", true);
        }
    }
}
