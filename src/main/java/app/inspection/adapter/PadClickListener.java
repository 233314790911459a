/*
 * Opens PadSectHeadDetail for a tapped employee. It passes the header text and the ClsPad object
 * under the key data. Putting ClsPad into an Intent requires it to be Serializable or Parcelable.
 */
package app.inspection.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.jiep.pdsh.activity.PadSectHeadDetail;
import com.calnovik.general.jiep.pdsh.model.ClsPad;

public class PadClickListener implements View.OnClickListener {
    public final PadAdapter adapter;
    public final String header;
    public final ClsPad pad;

    public PadClickListener(PadAdapter adapter, String header,  ClsPad pad) {
        this.adapter = adapter;
        this.header = header;
        this.pad = pad;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, PadSectHeadDetail.class);
        intent.putExtra("header",header);
        intent.putExtra("data",pad);
        adapter.context.startActivity(intent);
    }
}
