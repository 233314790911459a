/*
 * Retries the employee list by calling fetchList without touching pageNumber, unlike
 * KaryawanPaginationListener, which increments it first.
 */
package app.karyawan.callback;

import com.calnovik.onepama.adapter.listener.AdapterRetryListener;
import com.calnovik.onepama.jiep.simple.activity.KaryawanList;

public class KaryawanRetryListener implements AdapterRetryListener
{
    public final KaryawanList karyawanList;

    public KaryawanRetryListener(KaryawanList karyawanList)
    {
        this.karyawanList = karyawanList;
    }

    @Override
    public void onRetry()
    {
        KaryawanList.fetchList(karyawanList);
    }
}
