/*
 * Click listener whose constructor ignores its adapter and whose click does nothing.
 */
package app.melvarix.ui;

import android.view.View;

public class NoOpClickListener implements View.OnClickListener {
    public NoOpClickListener(WorkshopInOutAdapter adapter) {
    }

    @Override
    public void onClick(View v) {

    }
}
