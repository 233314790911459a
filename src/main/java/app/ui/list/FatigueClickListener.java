/*
 * Click listener that holds one fatigue-check record and the view holder of its row.
 */
package app.ui.list;

import android.view.View;

import com.calnovik.general.model.ClsFTWCheckFatigue;
import com.calnovik.general.mtbu.ftw.activity.FTWListOperatorIFC$OperatorList$FatigueCallback;

public class FatigueClickListener implements View.OnClickListener {

    public final FatigueListAdapter.FatigueViewHolder callback;
    public final ClsFTWCheckFatigue fatigue;

    public FatigueClickListener(FatigueListAdapter adapter, FatigueListAdapter.FatigueViewHolder holder, ClsFTWCheckFatigue fatigue) {
        this.callback = holder;
        this.fatigue = fatigue;
    }

    /**
     * The click casts the stored holder to the FatigueCallback type. The cast succeeds only when
     * the holder also implements that interface; otherwise the click throws ClassCastException.
     */
    @Override public void onClick(View view) {
        FTWListOperatorIFC$OperatorList$FatigueCallback loop = (FTWListOperatorIFC$OperatorList$FatigueCallback) callback;
    }
}
