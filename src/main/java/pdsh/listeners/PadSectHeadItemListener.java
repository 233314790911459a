/*
 * Stores the district chosen on the PadSectHead spinner and calls GetData for every selection
 * after the first.
 */
package pdsh.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.general.jiep.pdsh.activity.PadSectHead;

public class PadSectHeadItemListener implements AdapterView.OnItemSelectedListener {
    public final PadSectHead head;

    public PadSectHeadItemListener(PadSectHead activity) {
        this.head = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        this.head.district = this.head.districts.get(i);
        if (this.head.resumeCount > 0) {
            this.head.GetData();
        }
        // The counter rises on every selection, not only the first; e.g. the initial callback
        // moves resumeCount from 0 to 1 without fetching.
        this.head.resumeCount++;
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
