/*
 * Click listener that, on click, hands the productivity row given at construction to the
 * ProductivityItemListener callback through onProductivitySelected; the adapter argument is not
 * kept.
 */
package app.fleet;

import android.view.View;

import com.calnovik.general.mtbu.tcal.model.ClsProductivity30Menit;

public class ProductivityClickListener implements View.OnClickListener {
    private final ProductivityAdapter.ProductivityItemListener callback;
    private final ClsProductivity30Menit productivity;

    /**
     * The row is fixed per listener; rebinding a view installs a new listener carrying the new
     * row.
     */
    public ProductivityClickListener(ProductivityAdapter productivityAdapter, ProductivityAdapter.ProductivityItemListener bindProductivity, ClsProductivity30Menit productivity) {
        this.callback = bindProductivity;
        this.productivity = productivity;
    }

    @Override
    public void onClick(View v) {
        callback.onProductivitySelected(productivity);
    }
}
