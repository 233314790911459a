/*
 * Click handler that does nothing; the adapter argument is ignored.
 */
package app.amd.list;

import android.view.View;

public class NoOpClickListener implements View.OnClickListener {

    public NoOpClickListener(AmdAdapter adapter) {

    }

    @Override
    public void onClick(View v) {

    }
}
