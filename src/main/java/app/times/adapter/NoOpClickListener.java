/*
 * Click handler that ignores clicks; TableUnitAdapter attaches it to every row.
 */
package app.times.adapter;

import android.view.View;

public class NoOpClickListener implements View.OnClickListener{
    public NoOpClickListener(TableUnitAdapter adapter) {}

    @Override
    public void onClick(View v) {}
}
