/*
 * On click, wraps only the pid of the owner's displayedItems entry at the stored position in a new
 * ClsTimesP2H and passes it to TimesListP2H.instance.showDeleteConfirmation.
 */
package app.times.adapter;

import android.view.View;

import com.calnovik.general.mtbu.times.activity.TimesListP2H;
import com.calnovik.general.mtbu.times.model.ClsTimesP2H;

public class P2hListClickListener implements View.OnClickListener {
    public final P2hAdapter owner;
    public final int position;

    public P2hListClickListener(P2hAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ClsTimesP2H data = new ClsTimesP2H();
        data.setPid(owner.displayedItems.get(position).getPid());
        TimesListP2H.instance.showDeleteConfirmation(data);
    }
}
