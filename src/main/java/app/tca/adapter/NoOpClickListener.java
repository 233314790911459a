/*
 * Click listener whose constructor and onClick do nothing; the adapter argument is not kept.
 */
package app.tca.adapter;

import android.view.View;

public class NoOpClickListener implements View.OnClickListener {
    public NoOpClickListener(PressureListAdapter adapter){

    }
    @Override
    public void onClick(View v) {

    }
}
