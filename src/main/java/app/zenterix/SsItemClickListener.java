/*
 * Row click handler for SsListAdapter; it keeps no state and onClick does nothing.
 */
package app.zenterix;

import android.view.View;

public class SsItemClickListener implements View.OnClickListener
{

    public SsItemClickListener(SsListAdapter adapter)
    {
    }

    @Override
    public void onClick(View view)
    {
    }
}
