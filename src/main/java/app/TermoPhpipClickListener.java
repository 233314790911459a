package app;

import android.view.View;

import com.calnovik.general.termo_phpip;

/**
 * The retry of termo_phpip's failed connection dialog: loads the network menu again.
 */
public class TermoPhpipClickListener implements View.OnClickListener {

    private final termo_phpip phpip;

    public TermoPhpipClickListener(termo_phpip phpip) {
        this.phpip = phpip;
    }

    @Override
    public void onClick(View v) {
        termo_phpip.reload(phpip);
    }
}
