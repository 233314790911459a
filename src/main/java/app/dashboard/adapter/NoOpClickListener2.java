package app.dashboard.adapter;

import android.view.View;

/**
 * Click listener that does nothing; the adapter argument is ignored.
 */
public class NoOpClickListener2 implements View.OnClickListener {
    public NoOpClickListener2(WoDetailAdapter woDetailAdapter) {
    }

    @Override
    public void onClick(View v) {
        // Tidak dilakukan apa-apa
    }
}
