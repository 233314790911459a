/*
 * Closes the BreakdownFragment's popup on click; the fragment's popup field must already be
 * assigned.
 */
package app.zaldara.repair;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    public final BreakdownFragment fragment;
    public DismissClickListener(BreakdownFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.popup.dismiss();
    }

}
