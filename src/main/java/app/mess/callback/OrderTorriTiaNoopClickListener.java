/*
 * Click listener for a MessExOrderTorriTiaManual screen that does nothing on click; the
 * constructor argument is accepted and not kept.
 */
package app.mess.callback;

import android.view.View;

import com.calnovik.general.mtbu.mess.activity.MessExOrderTorriTiaManual;

public class OrderTorriTiaNoopClickListener implements View.OnClickListener {
     public OrderTorriTiaNoopClickListener(MessExOrderTorriTiaManual manual) {
     }

     @Override
     public void onClick(View view) {

     }
}
