/*
 * Forwards a tap on a disposal row to the ItemListener's onItemClick with the ClsMapingGLDisposal
 * captured when the listener was built; the adapter argument is not stored.
 */
package app.ui.list;

import android.view.View;

import com.calnovik.general.model.ClsMapingGLDisposal;

public class DisposalClickListener implements View.OnClickListener{
    public final DisposalListAdapter.ItemListener holder;
    public final ClsMapingGLDisposal disposal;

    public DisposalClickListener(DisposalListAdapter adapter,
                                 DisposalListAdapter.ItemListener holder, ClsMapingGLDisposal disposal) {
        this.holder = holder;
        this.disposal = disposal;
    }

    @Override
    public void onClick(View v) {
        holder.onItemClick(disposal);
    }
}
