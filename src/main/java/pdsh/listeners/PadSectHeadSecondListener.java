/*
 * Stores the period chosen on the PadSectHead spinner and calls GetData for every selection after
 * the first, with a counter separate from the district listener's.
 */
package pdsh.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.general.jiep.pdsh.activity.PadSectHead;

public class PadSectHeadSecondListener implements AdapterView.OnItemSelectedListener {
    public final PadSectHead head;

    public PadSectHeadSecondListener(PadSectHead activity) {
        this.head = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        this.head.periode = this.head.periodes.get(i);
        if (this.head.loadedFlag > 0) {
            this.head.GetData();
        }
        // loadedFlag counts every selection; e.g. the initial callback moves it from 0 to 1 and
        // skips the fetch.
        this.head.loadedFlag++;
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
