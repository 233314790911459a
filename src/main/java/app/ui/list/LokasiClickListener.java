package app.ui.list;

import android.view.View;

import com.calnovik.general.model.ClsAlterSummary;

/**
 * Click handler for a location row of the alter list: hands the click to the screen's listener.
 */
public class LokasiClickListener implements View.OnClickListener {
    public final AlterAdapter.AlterClickListener listener;
    public final ClsAlterSummary item;

    public LokasiClickListener(AlterAdapter adapter, AlterAdapter.AlterClickListener listener, ClsAlterSummary item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onClick();
        }
    }
}
