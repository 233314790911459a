/*
 * Handles a tap in the employee list by returning the tapped item to the calling activity as the
 * "data" extra with RESULT_OK, then closing the list screen.
 */
package app.karyawan.callback;

import android.app.Activity;
import android.content.Intent;

import com.calnovik.onepama.adapter.listener.AdapterItemClickListener;
import com.calnovik.onepama.jiep.simple.activity.KaryawanList;
import com.calnovik.onepama.jiep.simple.model.ClsKaryawan;

public class KaryawanItemClickListener implements AdapterItemClickListener
{
    public final KaryawanList karyawanList;

    public KaryawanItemClickListener(KaryawanList karyawanList)
    {
        this.karyawanList = karyawanList;
    }

    @Override
    public void onItemClick(Object item)
    {
        // Items passed here must be ClsKaryawan.Data; any other object makes this cast throw
        // ClassCastException.
        ClsKaryawan.Data data = (ClsKaryawan.Data) item;
        Intent returnIntent = new Intent();
        returnIntent.putExtra("data", data);
        karyawanList.setResult(Activity.RESULT_OK, returnIntent);
        karyawanList.finish();
    }
}
