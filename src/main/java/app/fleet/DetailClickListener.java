/*
 * Click listener whose onClick body is empty; it stores nothing from its constructor.
 */
package app.fleet;

import android.view.View;

public class DetailClickListener implements View.OnClickListener {

    public DetailClickListener(ProductivityAdapter productivityAdapter) {
    }

    @Override
    public void onClick(View v) {
    }
}
