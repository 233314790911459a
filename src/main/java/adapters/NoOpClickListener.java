/*
 * Takes a CheckInAdapter2 but keeps no reference to it, so instances hold no state.
 */
package adapters;

import android.view.View;

public class NoOpClickListener implements View.OnClickListener {
    public NoOpClickListener(CheckInAdapter2 checkInAdapter2) {
    }

    @Override
    public void onClick(View v) {
        // Tidak melakukan apa-apa
    }
}
