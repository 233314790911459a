/*
 * Opens the detail screen for a clicked validation row, choosing by the adapter's isIcell flag.
 * ICELL mode sends PID_ICELL to ValidasiSHEDetailICELLActivity; the other mode sends
 * PID_QUICK_RESPONSE_HEADER to ValidasiSheDetailActivity; both use the extra "pid". Both start for
 * a result with the adapter's requestCode, so the result comes back to the hosting activity when
 * the detail closes.
 */
package app.adapter2;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.text.ViewUtils;

import com.calnovik.cdo.views.menu.icell.ValidasiSHEActivity;
import com.calnovik.cdo.views.menu.icell.ValidasiSHEDetailICELLActivity;
import com.calnovik.cdo.views.menu.qr.ValidasiSheActivity;
import com.calnovik.cdo.views.menu.qr.ValidasiSheDetailActivity;

public class QrItemClickListener implements View.OnClickListener {

    public final int position;
    public final ValidasiSheQrAdapter adapter;

    public QrItemClickListener(ValidasiSheQrAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Log.d("test", ViewUtils.newBuilder("").append(adapter.isIcell).toString());
        if (adapter.isIcell) {
            // Each branch casts the context to its own host type, so the adapter must be created
            // by ValidasiSHEActivity in ICELL mode and by ValidasiSheActivity otherwise.
            Intent intent = new Intent(adapter.context, ValidasiSHEDetailICELLActivity.class);

            intent.putExtra("pid", adapter.dataList.get(position).getPID_ICELL());

            ((ValidasiSHEActivity) adapter.context).startActivityForResult(intent, adapter.requestCode);
        } else {

            Intent intent = new Intent(adapter.context, ValidasiSheDetailActivity.class);
            intent.putExtra("pid", adapter.dataList.get(position).getPID_QUICK_RESPONSE_HEADER());
            ((ValidasiSheActivity) adapter.context).startActivityForResult(intent, adapter.requestCode);
        }
    }
}
