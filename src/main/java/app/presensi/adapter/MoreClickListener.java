/*
 * Click handler for a row's more button; it stores nothing and a click does nothing.
 */
package app.presensi.adapter;

import android.view.View;

public class MoreClickListener implements View.OnClickListener {
    public MoreClickListener(PresensiAdapter adapter)
    {

    }
    @Override
    public void onClick(View view) {
    }
}
