/*
 * A clickable text span drawn in a fixed blue, with underlining chosen by the caller.
 */
package app.ui.util;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class UnderlineLinkSpan extends ClickableSpan {
    /**
     * The constructor always overwrites this default of true.
     */
    public boolean underlined = true;

    public UnderlineLinkSpan(boolean underlined) {
        this.underlined = underlined;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(underlined);
        // The color is fixed and ignores the link color of the paint or theme.
        ds.setColor(Color.parseColor("#1b76d3"));
    }

    @Override
    public void onClick(View widget) {
        // empty here!
    }
}
