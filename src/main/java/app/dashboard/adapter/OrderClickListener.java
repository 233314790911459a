/*
 * Click handler that passes one fixed work order to an OrderAdapter.OrderListener when its view is
 * tapped.
 */
package app.dashboard.adapter;

import android.view.View;

import com.calnovik.general.mtbu.quarotix.model.ClsVwQuarotixWODetail;

public class OrderClickListener implements View.OnClickListener {
    private final ClsVwQuarotixWODetail order;
    private final OrderAdapter.OrderListener listener;

    /**
     * The adapter is not kept, and the listener is called without a null check, so OrderAdapter
     * must be given a non-null one.
     */
    public OrderClickListener(OrderAdapter adapter, OrderAdapter.OrderListener listener, ClsVwQuarotixWODetail order) {
        this.listener = listener;
        this.order = order;
    }
    @Override
    public void onClick(View v) {
        listener.onOrderSelected(order);
    }
}
