/*
 * Hands the PICA subcontract screen to its static requireSubcont method on every click.
 */
package app.wos.callback;

import android.view.View;

import com.calnovik.general.mtbu.wos.activity.WOSPicaSubcont;

public class WosSubcontClickListener implements View.OnClickListener {
    private final WOSPicaSubcont subcont;

    public WosSubcontClickListener(WOSPicaSubcont subcont) {
        this.subcont = subcont;
    }

    @Override
    public void onClick(View view) {
        WOSPicaSubcont.requireSubcont(subcont);
    }
}
