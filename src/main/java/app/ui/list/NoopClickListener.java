/*
 * A click listener whose constructor and onClick do nothing; the AdapterOwner argument is not
 * kept.
 */
package app.ui.list;

import android.view.View;

public class NoopClickListener implements View.OnClickListener
{
    public NoopClickListener(final AdapterOwner adapterOwner)
    {
    }

    @Override
    public void onClick(final View v)
    {
    }
}
