package app.ui.list;

import android.view.View;

import com.calnovik.general.model.ClsFTWSubconListStatusFTW;

/**
 * Hands a tapped FTW status row's record to the adapter's listener.
 */
public class FatigueReportViewClickListener implements View.OnClickListener {
    public final FatigueReportAdapter adapter;
    public final FatigueReportAdapter.FatigueReportClickListener listener;
    public final ClsFTWSubconListStatusFTW item;

    public FatigueReportViewClickListener(FatigueReportAdapter adapter, FatigueReportAdapter.FatigueReportClickListener listener, ClsFTWSubconListStatusFTW item) {
        this.adapter = adapter;
        this.listener = listener;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onItemClick(item);
        }
    }
}
