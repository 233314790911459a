/*
 * Click listener whose only job is to call the static AnomaliInputFica.submitAnomali with the
 * activity it was constructed with.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.AnomaliInputFica;

public class FicaClickListener implements View.OnClickListener {
    public final AnomaliInputFica fica;

    public FicaClickListener(AnomaliInputFica fica) {
        super();
        this.fica = fica;
    }

    @Override
    public void onClick(View view) {
        AnomaliInputFica.submitAnomali(fica);
    }
}
