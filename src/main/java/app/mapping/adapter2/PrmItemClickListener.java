/*
 * Forwards a tap to a GlDisposalAdapter.SelectListener with the exact ClsListGL item captured when
 * the listener was created. Later changes to the list do not change which item is reported.
 */
package app.mapping.adapter2;

import android.view.View;

import com.calnovik.general.mtbu.wos.model.ClsListGL;

public class PrmItemClickListener implements View.OnClickListener {
    public final ClsListGL item;
    public final GlDisposalAdapter.SelectListener listener;

    public PrmItemClickListener(GlDisposalAdapter glAdapter, GlDisposalAdapter.SelectListener listener, ClsListGL item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public void onClick(View v) {

        this.listener.onClickItem(this.item);

    }
}
