/*
 * Click handler that forwards the ClsMapingGLDisposal it was built with to
 * OnDisposalSelectedListener.onSelected when its view is tapped; the adapter argument is not kept.
 */
package app.ui.list;

import android.view.View;

import com.calnovik.general.model.ClsMapingGLDisposal;

public class MappingGlDisposalClickListener implements View.OnClickListener {

    public final MappingGlDisposalAdapter.OnDisposalSelectedListener listener;
    public final ClsMapingGLDisposal disposal;

    /**
     * listener must be non-null by the time of a tap, since onClick calls it directly.
     */
    public MappingGlDisposalClickListener(MappingGlDisposalAdapter adapter,
                                  MappingGlDisposalAdapter.OnDisposalSelectedListener listener,
                                  ClsMapingGLDisposal disposal) {
        this.listener = listener;
        this.disposal = disposal;
    }

    @Override
    public void onClick(View view) {
        // Notify the listener when a disposal is selected
        listener.onSelected(disposal);
    }
}
