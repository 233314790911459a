package app.dashboard.adapter;

import android.view.View;

/**
 * Click listener that does nothing; the adapter argument is ignored.
 */
public class EmptyClickListener2 implements View.OnClickListener {
    public EmptyClickListener2(MekanikTodayAdapter mekanikTodayAdapter) {
    }

    @Override
    public void onClick(View v) {
        // Tidak dilakukan apa-apa
    }
}
