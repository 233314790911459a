package app.tcal.callback;

import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.TcalAjukanWelneza;

/**
 * Click handler that starts the certification request for the given TcalAjukanWelneza screen.
 */
public class AjukanWelnezaClickListener implements View.OnClickListener {
    public final TcalAjukanWelneza ajukanWelneza;

    public AjukanWelnezaClickListener(TcalAjukanWelneza ajukanWelneza) {
        this.ajukanWelneza = ajukanWelneza;
    }

    @Override
    public void onClick(View v) {
        TcalAjukanWelneza.requestCertification(ajukanWelneza);
    }
}
