/*
 * Submits the validation when tapped by calling the static
 * QuavatraPengecekanValidasi.submitValidation with the activity given at construction; the
 * listener holds no other state.
 */
package app.quavatra.callback;

import android.view.View;

import com.calnovik.general.mtbu.quavatra.activity.QuavatraPengecekanValidasi;

public class ValidasiActionListener implements View.OnClickListener{
    QuavatraPengecekanValidasi activity;
    public ValidasiActionListener(QuavatraPengecekanValidasi context){
        this.activity = context;
    }

    @Override
    public void onClick(View view) {
        QuavatraPengecekanValidasi.submitValidation(activity);
    }
}
