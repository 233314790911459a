/*
 * Click handler for a timesheet header row that keeps the adapter's ProduksiSelectListener and the
 * row's header model. On tap it only checks the listener: a null listener throws
 * NullPointerException, and a non-null one leads to nothing further.
 */
package app.times.adapter;

import android.view.View;

import com.calnovik.general.mtbu.times.model.ClsTimesVwProduksiHeader;

public class MyTimesheetHeaderClickListener implements View.OnClickListener{

    public final MyTimesheetHeaderAdapter.ProduksiSelectListener listener;
    public final ClsTimesVwProduksiHeader model;

    public MyTimesheetHeaderClickListener(MyTimesheetHeaderAdapter adapter, MyTimesheetHeaderAdapter.ProduksiSelectListener listener, ClsTimesVwProduksiHeader model) {
        this.listener = listener;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        if (this.listener == null) {
            throw new NullPointerException();
        }
    }

}
