/*
 * A click listener that does nothing when clicked and ignores its owner argument.
 */
package app.zalvevia.adapter;

import android.view.View;

public class NoOpClickListener implements View.OnClickListener {

    public NoOpClickListener(ZalveViaHistoryAdapter owner) {
    }

    @Override
    public void onClick(View view) {

    }

}
