/*
 * Asks for confirmation before deleting a row shown by BreakdownAdapter2. On click, it builds a
 * ClsTimesTLostTime holding only the pid of the item at the stored position. It then shows a
 * two-button LovelyStandardDialog over the activity of the static DelayListFragment.instance. Yes
 * hands the object to DelayDeleteClickListener, and No has no listener attached.
 */
package app.times.adapter;

import android.view.View;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import app.times.listener.DelayDeleteClickListener;
import app.times.listener.DelayListFragment;
import com.calnovik.general.mtbu.times.model.ClsTimesTLostTime;
import com.calnovik.onepama.general.R;

public class LostTimeDeleteListener implements View.OnClickListener {

    private final BreakdownAdapter2 adapter;
    /**
     * Fixed when the listener is created. On click, it indexes whatever displayedItems holds at
     * that moment.
     */
    private final int position;

    public LostTimeDeleteListener(BreakdownAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ClsTimesTLostTime lost = new ClsTimesTLostTime();
        lost.setPid(adapter.displayedItems.get(position).getPid());
        // DelayListFragment.instance must be set and attached to an activity when the click
        // happens.
        DelayListFragment fragment = DelayListFragment.instance;
        LovelyStandardDialog dialog = new LovelyStandardDialog(fragment.getActivity(), LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.colorPrimary);
        dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
        dialog.setTitle("Confirmation");
        dialog.setMessage("Apakah anda yakin ingin menghapus data ini?");
        dialog.setPositiveButton("Yes", new DelayDeleteClickListener(fragment, lost));
        dialog.setNegativeButton("No", null);
        dialog.show();
    }
}
