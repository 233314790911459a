/*
 * Click listener that passes the screen it holds to that screen class's static reloadData method
 * on each click.
 */
package app;

import android.view.View;

import com.calnovik.general.Dalsavio_cc_prod_by_egi;

public class ProdClickListener implements View.OnClickListener {
    public final Dalsavio_cc_prod_by_egi prod;

    public ProdClickListener(Dalsavio_cc_prod_by_egi prod) {
        this.prod = prod;
    }

    @Override
    public void onClick(View v) {
        Dalsavio_cc_prod_by_egi.reloadData(prod);
    }
}
