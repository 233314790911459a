/*
 * A click listener whose onClick does nothing; the adapter given to the constructor is not kept.
 */
package app.lsp.adapter;

import android.view.View;

public class NoOpClickListener implements View.OnClickListener {
    
    public NoOpClickListener(AssesmentElementAdapter adapter) {}

    @Override
    public void onClick(View v) {
        // No op click
    }
}
