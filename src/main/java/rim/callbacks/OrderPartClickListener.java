/*
 * Click handler that keeps the part-order screen it was built with in orderPart.
 */
package rim.callbacks;

import android.view.View;

import com.calnovik.general.model.ClsInsertPart;
import com.calnovik.general.model.ClsListDamageCore;
import com.calnovik.general.mtbu.rim.activity.RIMOrderPart;

public class OrderPartClickListener implements View.OnClickListener {
    public final RIMOrderPart orderPart;
    
    public OrderPartClickListener(RIMOrderPart orderPart) {
        this.orderPart = orderPart;
    }
    
    @Override
    public void onClick(View v) {
        // When a screen was supplied, a blank ClsInsertPart and ClsListDamageCore are created as
        // locals; neither leaves this method.
        if (orderPart != null) {
            ClsInsertPart clsInsertPart = new ClsInsertPart();
            ClsListDamageCore damage = new ClsListDamageCore();
        }
        // Every click ends in a NullPointerException.
        throw new NullPointerException();
    }
}
