/*
 * Click listener that discards the adapter it is given and does nothing on click.
 */
package app.mess.callback;

import android.view.View;

public class MenuRowClickListener implements View.OnClickListener{

    public MenuRowClickListener(SegarBugarAdapter details) {
    }

    @Override
    public void onClick(View view) {
    }
}
