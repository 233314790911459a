/*
 * Positive-button handler for the submission-success dialog: it reloads the TcalAjukanWelneza
 * screen through the static reloadData, then calls that screen's getDetail, in that order.
 */
package app.tcal.callback;

import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.TcalAjukanWelneza;

public class AjukanWelnezaDetailClickListener implements View.OnClickListener {
    public final TcalAjukanWelneza ajukanWelneza;

    public AjukanWelnezaDetailClickListener(TcalAjukanWelneza ajukanWelneza) { this.ajukanWelneza = ajukanWelneza;
    }

    @Override
    public void onClick(View v) {
        TcalAjukanWelneza.reloadData(ajukanWelneza);
        ajukanWelneza.getDetail();
    }
}
