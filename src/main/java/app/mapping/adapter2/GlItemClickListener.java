/*
 * Passes a tap on a GlMappingAdapter row to its GlItemSelectListener with the item captured at
 * bind time; the adapter argument is not kept.
 */
package app.mapping.adapter2;

import android.view.View;

import com.calnovik.general.mtbu.wos.model.ClsListGL;

public class GlItemClickListener implements View.OnClickListener {
    public final GlMappingAdapter.GlItemSelectListener listener;
    public final ClsListGL item;

    public GlItemClickListener(GlMappingAdapter adapter, GlMappingAdapter.GlItemSelectListener listener, ClsListGL item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        listener.onItemSelected(item);
    }
}
