package app.shared.general;

import com.calnovik.general.FTWMenuActivity;

/**
 * The FTW menu's row listener: it knows the menu screen, whose items, periods and state the row taps of
 * FTWMenuActivity.MenuTouchListener and the slip dialogs' listeners read through it.
 */
public class FtwMenuClickListener implements FTWMenuActivity.MenuTouchListener.OnMenuClickListener {
    public final FTWMenuActivity activity;

    public FtwMenuClickListener(FTWMenuActivity activity) {
        this.activity = activity;
    }
}
