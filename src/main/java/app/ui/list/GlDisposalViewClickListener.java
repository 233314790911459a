package app.ui.list;

import android.view.View;

import com.calnovik.general.model.ClsMapingGLDisposal;

/**
 * Click handler for a GlDisposalMappingAdapter row, as GlDisposalRowClickListener is for GlDisposalAdapter's: it only reads the
 * listener, whose interface declares nothing to call.
 */
public class GlDisposalViewClickListener implements View.OnClickListener {

    public final GlDisposalMappingAdapter.GlDisposalClickListener listener;
    public final ClsMapingGLDisposal disposal;

    public GlDisposalViewClickListener(GlDisposalMappingAdapter parent, GlDisposalMappingAdapter.GlDisposalClickListener listener, ClsMapingGLDisposal disposal) {
        this.listener = listener;
        this.disposal = disposal;
    }

    @Override
    public void onClick(View view) {
        GlDisposalMappingAdapter.GlDisposalClickListener source = listener;
    }
}
