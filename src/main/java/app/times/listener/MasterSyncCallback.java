/*
 * First step of the local sync started by TimesSyncHelper.syncLocal: merges the server's master
 * data with records stored only on the device, rewrites the local tables, and starts uploading the
 * device-only records. The same merge runs in turn for lost times, produksi and timesheets,
 * writing results into the helper's shared lists. The lost-time upload goes out here, while the
 * produksi and timesheet lists ride along in a ProduksiSyncCallback for the next calls. The
 * helper's progress dialog stays up through this step unless it fails.
 */
package app.times.listener;

import com.orm.SugarRecord;
import com.calnovik.general.mtbu.times.model.ClsDataMasterTimesheet;
import com.calnovik.general.mtbu.times.model.ClsTimesTLostTime;
import com.calnovik.general.mtbu.times.model.ClsTimesTProduksi;
import com.calnovik.general.mtbu.times.model.ClsTimesTProduksiDetail;
import com.calnovik.onepama.table.general.tbl_times_my_produksi;
import com.calnovik.onepama.table.general.tbl_times_my_timesheet;
import com.calnovik.onepama.table.general.tbl_times_t_losttime;

import java.util.ArrayList;
import java.util.List;

import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MasterSyncCallback implements Callback<ClsDataMasterTimesheet> {
    public final TimesSyncHelper parent;

    public MasterSyncCallback(TimesSyncHelper parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(Call<ClsDataMasterTimesheet> call, Response<ClsDataMasterTimesheet> response) {
        if (response.isSuccessful()) {

            ClsDataMasterTimesheet dataLocal = response.body();
            // The helper's lists are replaced by the server's lists, which are then extended in
            // place with local-only records.
            parent.tLostTimesAll = dataLocal.getT_losttime();
            parent.myProduksiAll = dataLocal.getMy_produksi();
            parent.myTimesheetList = dataLocal.getMy_timesheet();

            // pids already known to the server
            ArrayList tlt = new ArrayList();
            // Pids are collected into a raw list and matched with contains, so matching depends on
            // the pid type's equals. The list is built before any local record is added, which
            // lets the later loop pick out the local-only ones.
            for(tbl_times_t_losttime tl : parent.tLostTimesAll){
                tlt.add(tl.getPid());
            }

            // keep local records the server does not have yet
            List<tbl_times_t_losttime> tlLocals = new ArrayList<>();
            tlLocals = SugarRecord.listAll(tbl_times_t_losttime.class);
            // Example: server pids A and B, stored pids B and C. C is appended, giving A, B, C,
            // and the stored copy of B is dropped in favour of the server's.
            for(tbl_times_t_losttime delTl : tlLocals){
                if(!tlt.contains(delTl.getPid())){
                    parent.tLostTimesAll.add(delTl);
                }
            }

            // The table is read before it is cleared, so the merged list written back holds the
            // server records plus the device-only ones.
            SugarRecord.deleteAll(tbl_times_t_losttime.class);
            SugarRecord.saveInTx(parent.tLostTimesAll);

            // local-only records to upload
            ArrayList<ClsTimesTLostTime> listTl = new ArrayList<>();
            // Continuing the example, only C fails the pid check, so listTl carries C's fields as
            // a ClsTimesTLostTime. Two stored records sharing a pid the server lacks are both
            // appended and both uploaded.
            for(tbl_times_t_losttime tbl_tl : parent.tLostTimesAll){
                if(!tlt.contains(tbl_tl.getPid())){
                    ClsTimesTLostTime item = new ClsTimesTLostTime();
                    item.setPid(tbl_tl.getPid());
                    item.setDistrict(tbl_tl.getDistrict());
                    item.setProduksiKode(tbl_tl.getProduksiKode());
                    item.setKode(tbl_tl.getKode());
                    item.setRemark(tbl_tl.getRemark());
                    item.setAwal(tbl_tl.getAwal());
                    item.setAkhir(tbl_tl.getAkhir());
                    item.setDurasi(tbl_tl.getDurasi());

                    listTl.add(item);
                }
            }

            ArrayList mp = new ArrayList();
            // Produksi records go through the same merge: server pids first, then stored records
            // whose pid the server lacks.
            for(tbl_times_my_produksi prod : parent.myProduksiAll){
                mp.add(prod.getPid());
            }

            List<tbl_times_my_produksi> prodLocals = new ArrayList<>();
            prodLocals = SugarRecord.listAll(tbl_times_my_produksi.class);
            for(tbl_times_my_produksi delProd : prodLocals){
                if(!mp.contains(delProd.getPid())){
                    parent.myProduksiAll.add(delProd);
                }
            }

            SugarRecord.deleteAll(tbl_times_my_produksi.class);
            SugarRecord.saveInTx(parent.myProduksiAll);

            ArrayList<ClsTimesTProduksiDetail> listProd = new ArrayList<>();
            // Device-only produksi records become ClsTimesTProduksiDetail items, which
            // ProduksiSyncCallback uploads after the lost times.
            for(tbl_times_my_produksi tbl_prod : parent.myProduksiAll){
                if(!mp.contains(tbl_prod.getPid())){
                    ClsTimesTProduksiDetail item = new ClsTimesTProduksiDetail();
                    item.setPid(tbl_prod.getPid());
                    item.setDistrict(tbl_prod.getDistrict());
                    item.setProduksiKode(tbl_prod.getProduksiKode());
                    item.setWh(tbl_prod.getWh());
                    item.setSumber(tbl_prod.getSumber());
                    item.setMaterial(tbl_prod.getMaterial());
                    item.setFront(tbl_prod.getFront());
                    item.setProses(tbl_prod.getProses());
                    item.setAktivitas(tbl_prod.getAktivitas());
                    item.setLokasi(tbl_prod.getLokasi());

                    listProd.add(item);
                }
            }

            ArrayList mt = new ArrayList();
            // Timesheets follow the same merge, keyed on pid.
            for(tbl_times_my_timesheet ts : parent.myTimesheetList){
                mt.add(ts.getPid());
            }

            List<tbl_times_my_timesheet> tsLocals = new ArrayList<>();
            tsLocals = SugarRecord.listAll(tbl_times_my_timesheet.class);
            for(tbl_times_my_timesheet delTs : tsLocals){
                if(!mt.contains(delTs.getPid())){
                    parent.myTimesheetList.add(delTs);
                }
            }

            SugarRecord.deleteAll(tbl_times_my_timesheet.class);
            SugarRecord.saveInTx(parent.myTimesheetList);

            ArrayList<ClsTimesTProduksi> listTp = new ArrayList<>();
            // Device-only timesheets become ClsTimesTProduksi items, handed on for the final
            // upload step.
            for(tbl_times_my_timesheet tbl_mt : parent.myTimesheetList){
                if(!mt.contains(tbl_mt.getPid())){
                    ClsTimesTProduksi item = new ClsTimesTProduksi();
                    item.setPid(tbl_mt.getPid());
                    item.setDistrict(tbl_mt.getDistrict());
                    item.setProduksiKode(tbl_mt.getProduksiKode());
                    item.setTanggal(tbl_mt.getTanggal());
                    item.setUnit(tbl_mt.getUnit());
                    item.setShift(tbl_mt.getShift());
                    item.setHm_awal(tbl_mt.getHm_awal());

                    listTp.add(item);
                }
            }

            String token = parent.preferences.getString("token", "");
            // Only the lost-time list is sent here. The produksi and timesheet lists wait in
            // ProduksiSyncCallback until this call returns, so the uploads run one after another,
            // not in parallel.
            ApiContainer.createAuthService().syncTimesDelay(token, listTl).enqueue(new ProduksiSyncCallback(parent, listProd, listTp));
        } else {
            // On a non-2xx reply the chain stops, and the retry offered by showConnectionError
            // runs syncMaster, not syncLocal.
            parent.progressDialog.dismiss();
            parent.showConnectionError();
        }

    }

    @Override
    public void onFailure(Call<ClsDataMasterTimesheet> call, Throwable t) {
        // A network failure stops the chain the same way, before any table has been changed.
        parent.progressDialog.dismiss();
        parent.showConnectionError();
    }
}
