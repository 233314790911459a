/*
 * Opens IxvoBexUnderPressureDetail for one under pressure header, passing its district code, unit
 * number and unit pid as extras, and starts it from the adapter's context.
 */
package app.tca.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.tca.activity.IxvoBexUnderPressureDetail;
import com.calnovik.tca.model.ClsUnderPressureHeader;

public class UnderPressureClickListener implements View.OnClickListener {
    public final ClsUnderPressureHeader header;
    public final UnderPressureAdapter adapter;

    public UnderPressureClickListener(UnderPressureAdapter adapter, ClsUnderPressureHeader header) {
        this.adapter = adapter;
        this.header = header;
    }

    @Override
    public void onClick(View p1)
    {
        // The values are read from the held header at click time, not at bind time, so any change
        // to that header object before the tap is what gets passed.
        Intent intent = new Intent(adapter.context, IxvoBexUnderPressureDetail.class);
        intent.putExtra("dstrct_code", this.header.getDstrct_code());
        intent.putExtra("unit_number", this.header.getUnit_number());
        intent.putExtra("pid_unit", this.header.getPid_unit());
        adapter.context.startActivity(intent);
    }

}
