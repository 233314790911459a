/*
 * Click handler whose onClick does nothing; the adapter passed in is not stored.
 */
package app.dashboard.adapter;

import android.view.View;

public class EmptyClickListener  implements View.OnClickListener {

    public EmptyClickListener(RosterDateAdapter adapter) {
    }

    @Override
    public void onClick(View v) {


    }



}
