/*
 * Click handler for RecomAdapter rows: it shows a fixed long toast through the adapter's
 * application context and changes no data.
 */
package evnetra.adapter;

import android.view.View;
import android.widget.Toast;

public class AlreadyDoneClickListener implements View.OnClickListener {

    public final RecomAdapter adapter;

    public AlreadyDoneClickListener(RecomAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(adapter.context.getApplicationContext(), "Sudah dilakukan OJI", Toast.LENGTH_LONG).show();
    }

}
