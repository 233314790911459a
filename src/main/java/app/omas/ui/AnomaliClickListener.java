/*
 * Click listener that passes the anomaly it was built with to the holder's ClickHandler, so each
 * list row reports its own item when tapped.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.model.ClsOPAAnomali;

public class AnomaliClickListener implements View.OnClickListener {
    public final AnomaliListAdapter.AnomaliItemClickListener holder;
    public final ClsOPAAnomali anomali;

    public AnomaliClickListener(AnomaliListAdapter adapter, final AnomaliListAdapter.AnomaliItemClickListener holder, final ClsOPAAnomali anomali) {
        super();
        this.holder = holder;
        this.anomali = anomali;
    }

    @Override
    public void onClick(View view) {
        holder.ClickHandler(anomali);
    }
}
