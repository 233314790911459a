package app.ui.list;

import android.view.View;

import com.calnovik.general.model.ClsMapingGLDisposal;
import com.calnovik.general.mtbu.ftw.activity.OCRListMapingGLDisposal;

/**
 * Click handler for a disposal row. It only casts the listener.
 */
public class DisposalClickListener2 implements View.OnClickListener{

    public final GlDisposalAdapter.GlDisposalListener listener;
    public final ClsMapingGLDisposal disposal;

    public DisposalClickListener2(GlDisposalAdapter parent, GlDisposalAdapter.GlDisposalListener listener, ClsMapingGLDisposal disposal) {

        this.listener = listener;
        this.disposal = disposal;
    }

    @Override
    public void onClick(View view) {
        // Throws ClassCastException when the listener is not an ItemListener.
        OCRListMapingGLDisposal.DisposalListCallback.ItemListener source = (OCRListMapingGLDisposal.DisposalListCallback.ItemListener) listener;

    }
}
