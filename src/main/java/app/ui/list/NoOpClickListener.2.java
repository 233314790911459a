/*
 * Click listener that takes a GlDisposalAdapter but ignores it and every click.
 */
package app.ui.list;

import android.view.View;

public class NoOpClickListener implements View.OnClickListener{

    public NoOpClickListener(GlDisposalAdapter glDisposalAdapter) {
    }

    @Override
    public void onClick(View view) {
        // clicks are ignored
    }
}
