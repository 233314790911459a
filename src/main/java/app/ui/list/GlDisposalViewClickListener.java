package app.ui.list;

import android.view.View;

import com.calnovik.general.model.ClsMapingGLDisposal;

/**
 * Click handler for a GlDisposalAdapter4 row, as GlDisposalRowClickListener is for GlDisposalAdapter's: it only reads the
 * listener, whose interface declares nothing to call.
 */
public class GlDisposalViewClickListener implements View.OnClickListener {

    public final GlDisposalAdapter4.GlDisposalClickListener listener;
    public final ClsMapingGLDisposal disposal;

    public GlDisposalViewClickListener(GlDisposalAdapter4 parent, GlDisposalAdapter4.GlDisposalClickListener listener, ClsMapingGLDisposal disposal) {
        this.listener = listener;
        this.disposal = disposal;
    }

    @Override
    public void onClick(View view) {
        GlDisposalAdapter4.GlDisposalClickListener source = listener;
    }
}
