package app.auth.account;

import android.view.View;

/**
 * The expand animation ({@link ExpandAnimation}) under the name some callers use.
 */
public class ExpandAnimation2 extends ExpandAnimation {

    public ExpandAnimation2(View v, int targetHeight) {
        super(v, targetHeight);
    }
}
