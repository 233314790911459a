/*
 * Holds the GlDisposalListener and the ClsMapingGLDisposal item given at construction.
 */
package app.ui.list;

import android.view.View;

import com.calnovik.general.model.ClsMapingGLDisposal;

/**
 * Click handler for a disposal row. It only reads the listener.
 */
public class GlDisposalRowClickListener implements View.OnClickListener{

    public final GlDisposalAdapter.GlDisposalListener listener;
    /**
     * Refers to the item object given at construction, not to a list position.
     */
    public final ClsMapingGLDisposal disposal;

    public GlDisposalRowClickListener(GlDisposalAdapter parent, GlDisposalAdapter.GlDisposalListener listener, ClsMapingGLDisposal disposal) {

        this.listener = listener;
        this.disposal = disposal;
    }

    @Override
    public void onClick(View view) {
        GlDisposalAdapter.GlDisposalListener source = listener;

    }
}
