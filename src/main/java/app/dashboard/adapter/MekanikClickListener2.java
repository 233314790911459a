package app.dashboard.adapter;

import android.view.View;

import com.calnovik.general.mtbu.quarotix.model.ClsDetailDashboardRedoMekanik;

/**
 * Passes the bound mechanic item to the listener on click.
 */
public class MekanikClickListener2 implements View.OnClickListener {
    private final ClsDetailDashboardRedoMekanik item;
    private final MekanikAdapter2.MekanikListener listener;

    /**
     * The adapter is ignored; with the null listener MekanikAdapter2 supplies, a click does nothing.
     */
    public MekanikClickListener2(MekanikAdapter2 adapter, MekanikAdapter2.MekanikListener listener, ClsDetailDashboardRedoMekanik item) {
        this.listener = listener;
        this.item = item;
    }
    @Override
    public void onClick(View v) {
        if (listener != null) listener.onMekanikSelected(item);
    }
}
