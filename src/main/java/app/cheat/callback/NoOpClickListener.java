package app.cheat.callback;

import android.view.View;

/**
 * click listener that does nothing
 */
public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();
    private NoOpClickListener() {}

    @Override
    public final void onClick(View v) { /* intentionally empty */ }
}
