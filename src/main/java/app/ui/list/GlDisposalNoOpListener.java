/*
 * A click listener that ignores the GlDisposalAdapter passed in and takes no action on a click.
 */
package app.ui.list;

import android.view.View;

public class GlDisposalNoOpListener implements View.OnClickListener {

    public GlDisposalNoOpListener(GlDisposalAdapter adapter) {
    }

    @Override
    public void onClick(View v) {
    }
}
