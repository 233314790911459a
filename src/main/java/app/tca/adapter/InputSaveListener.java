/*
 * When clicked, passes one tyre row's serial number, position and typed values to
 * IxvoBexPage.instance.saveInput. The holder and position are fixed at construction.
 */
package app.tca.adapter;

import android.view.View;

import app.tca.tyre.page.IxvoBexPage;

public class InputSaveListener implements View.OnClickListener {

    public final IxvoBexAdapter parent;
    public final IxvoBexAdapter.TyreRowHolder holder;
    public final int position;

    public InputSaveListener(IxvoBexAdapter parent, IxvoBexAdapter.TyreRowHolder holder, int position) {
        this.parent = parent;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // A blank pressure field sends empty strings for all three values, so the other two inputs
        // are dropped even when filled.
        if(!holder.pressureInput.getText().toString().isEmpty())
            IxvoBexPage.instance.saveInput(parent.tyre_presture.get(position).serial_number,position,
                    holder.pressureInput.getText().toString(),
                    holder.lukaXInput.getText().toString(),
                    holder.lukaXXInput.getText().toString());
        else
            IxvoBexPage.instance.saveInput(parent.tyre_presture.get(position).serial_number,position,"","","");

    }
}
