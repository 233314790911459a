/*
 * Row click handler that ProductivityAdapter2 creates on each bind. It keeps the listener and the
 * row item, and ignores the adapter argument. A click throws NullPointerException when no listener
 * was given and otherwise does nothing.
 */
package app.fleet;

import android.view.View;

import com.calnovik.general.mtbu.tcal.model.ClsProductivity30Menit;

public class ProductivityClickListener2 implements View.OnClickListener {

    public final ProductivityAdapter2.ProductivityListener listener;
    public final ClsProductivity30Menit productivity;

    public ProductivityClickListener2(ProductivityAdapter2 productivityAdapter2, ProductivityAdapter2.ProductivityListener listener, ClsProductivity30Menit productivity) {
        this.listener = listener;
        this.productivity = productivity;
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            throw new NullPointerException();
        }
    }
}
