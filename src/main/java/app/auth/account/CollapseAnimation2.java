package app.auth.account;

import android.view.View;

/**
 * The collapse animation ({@link CollapseAnimation}) under the name some callers use.
 */
public class CollapseAnimation2 extends CollapseAnimation {

    public CollapseAnimation2(View v, int initialHeight) {
        super(v, initialHeight);
    }
}
