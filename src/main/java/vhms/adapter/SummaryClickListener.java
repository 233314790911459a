/*
 * Click handler that DraratixSummaryAdapter attaches to each summary row.
 */
package vhms.adapter;

import android.view.View;

public class SummaryClickListener implements View.OnClickListener {

    public SummaryClickListener(DraratixSummaryAdapter adapter) {
    }

    @Override
    public void onClick(View v) {
    }
}
