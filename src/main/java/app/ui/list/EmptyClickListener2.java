package app.ui.list;

import android.view.View;

/**
 * Click listener that does nothing; the adapter argument is ignored.
 */
public class EmptyClickListener2 implements View.OnClickListener {

    public EmptyClickListener2(GlDisposalAdapter adapter) {
    }

    @Override
    public void onClick(View v) {
    }
}
