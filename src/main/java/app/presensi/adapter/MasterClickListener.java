/*
 * Row click handler that keeps no reference to its adapter; a click does nothing.
 */
package app.presensi.adapter;

import android.view.View;

public class MasterClickListener implements View.OnClickListener {


    public MasterClickListener(PresensiAdapter adapter)
    {

    }
    @Override
    public void onClick(View view) {
    }
}
