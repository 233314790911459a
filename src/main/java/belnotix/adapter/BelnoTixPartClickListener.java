/*
 * Forwards the part bound to a row to PartSelectListener.onPartSelected when the row is clicked; a
 * null listener, as the two-argument adapter constructor leaves it, throws NullPointerException.
 */
package belnotix.adapter;

import android.view.View;

import com.calnovik.general.mtbu.belnotix.model.ClsPartBelnoTix;

public class BelnoTixPartClickListener implements View.OnClickListener {
    public final PartBelnoTixAdapter.PartSelectListener listener;
    public final ClsPartBelnoTix part;

    public BelnoTixPartClickListener(PartBelnoTixAdapter adapter, PartBelnoTixAdapter.PartSelectListener listener, ClsPartBelnoTix part) {
        this.listener = listener;
        this.part = part;
    }

    @Override
    public void onClick(View v) {
        listener.onPartSelected(part);
    }
}
