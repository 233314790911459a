/*
 * Retrofit callback for a mechanic list request. On a successful response it keeps one entry per
 * NRP, stores that list in the BelnoTixAssignMIO field mekanik and dismisses the progress dialog
 * it was given. Failed calls and error statuses only dismiss the dialog.
 */
package app.belnotix.callback;

import android.app.ProgressDialog;

import com.calnovik.general.model.ClsListMekanikBelnoTix;
import com.calnovik.general.mtbu.belnotix.activity.BelnoTixAssignMIO;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MekanikCallback implements Callback<List<ClsListMekanikBelnoTix>> {
    public final BelnoTixAssignMIO mio;
    public final ProgressDialog dialog;

    public MekanikCallback(BelnoTixAssignMIO mio, ProgressDialog dialog) {
        this.mio = mio;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Call<List<ClsListMekanikBelnoTix>> call, Throwable t) {
        // Only the dialog is dismissed; mekanik is left unchanged.
        dialog.dismiss();
    }

    @Override
    public void onResponse(Call<List<ClsListMekanikBelnoTix>> call, Response<List<ClsListMekanikBelnoTix>> response) {
        if(response.isSuccessful()){
            try {
                List<ClsListMekanikBelnoTix> list = response.body();

                // For an empty list the dialog is dismissed and mechanics keeps its old
                // value.
                if(list.size()>0){
                    if(list.size()>0){
                        if(list.size()>0){
                            // nrps records each NRP already taken, so group keeps the first entry
                            // for each NRP in list order; for NRPs A, B, A the result holds the
                            // first A, then B.
                            ArrayList<String> nrps = new ArrayList();
                            ArrayList<ClsListMekanikBelnoTix> group= new ArrayList();

                            // keep one mechanic per NRP
                            for(ClsListMekanikBelnoTix p:list){
                                if(!nrps.contains(p.getNrp())){
                                    nrps.add(p.getNrp());
                                    group.add(p);
                                }

                            }
                            // The whole field is replaced with the new list, so entries from an
                            // earlier load are dropped.
                            mio.mekanik = group;
                            dialog.dismiss();
                        }
                    }
                } else {
                    dialog.dismiss();
                }
            } catch (Exception e){

            }
        } else {
            dialog.dismiss();
        }
    }

}
