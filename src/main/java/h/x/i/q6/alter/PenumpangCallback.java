/*
 * Retrofit callback that loads the passenger list for InputUnitAlter. A successful response is
 * reduced to one passenger per NRP and stored in passengerList, and an empty one resets it. The
 * progress dialog is dismissed on every outcome, including failures.
 */
package h.x.i.q6.alter;

import android.app.ProgressDialog;
import android.util.Log;

import com.calnovik.general.model.ClsAlterListPenumpang;
import com.calnovik.general.mtbu.alter.activity.InputUnitAlter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PenumpangCallback implements Callback<List<ClsAlterListPenumpang>> {
    public final InputUnitAlter alter;
    public final ProgressDialog dialog;

    public PenumpangCallback(InputUnitAlter alter, ProgressDialog dialog) {
        this.alter = alter;
        this.dialog = dialog;
    }

    public void onResponse(Call<List<ClsAlterListPenumpang>> call, Response<List<ClsAlterListPenumpang>> response) {
        if(response.isSuccessful()){
            try {
                List<ClsAlterListPenumpang> list = response.body();

                // An empty list clears the previous passengerList.
                if(list.size()>0){
                    if(list.size()>0){
                        if(list.size()>0){
                            // The first occurrence of each NRP wins and list order is kept; for
                            // NRPs A, B, A, C the result is the first A, then B and C.
                            ArrayList<String> nrps = new ArrayList();
                            ArrayList<ClsAlterListPenumpang> group= new ArrayList();

                            // keep one passenger per NRP
                            for(ClsAlterListPenumpang p:list){
                                if(!nrps.contains(p.getNrp())){
                                    nrps.add(p.getNrp());
                                    group.add(p);
                                }

                            }
                            // passengerList is replaced, not merged, so passengers from a previous
                            // load are dropped.
                            alter.passengerList = group;
                            dialog.dismiss();
                        }
                    }
                } else {
                    alter.passengerList = new ArrayList<>();
                }
            } catch (Exception e){
                // A null body throws here and is only logged; the dialog is dismissed below.
                Log.d("",e.toString());
            }
        }
        // Runs after success, an error status or a caught exception alike, so the progress dialog
        // is closed in every response case.
        dialog.dismiss();
    }

    public void onFailure(Call<List<ClsAlterListPenumpang>> call, Throwable t) {
        dialog.dismiss();
    }
}
