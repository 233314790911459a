package app.ui.list;

import android.view.View;

/**
 * A click listener that does nothing.
 */
public class NoOpClickListener3 implements View.OnClickListener {

    public NoOpClickListener3(ImageApprovalAdapter parent) {}

    @Override
    public void onClick(View view) {

    }
}
