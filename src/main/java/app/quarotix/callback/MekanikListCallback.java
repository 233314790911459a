/*
 * Receives the mechanic list for the mapping screen and replaces the screen's mechanics field with
 * a copy that keeps only the first entry per NRP, in server order. The progress dialog is
 * dismissed on every path. An HTTP error, an empty list or any exception while reading leaves the
 * screen's existing list untouched.
 */
package app.quarotix.callback;

import android.app.ProgressDialog;

import com.calnovik.general.mtbu.quarotix.activity.QuarotixMappingMekanik;
import com.calnovik.general.mtbu.quarotix.model.ClsListMekanikQuarotix;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MekanikListCallback implements Callback<List<ClsListMekanikQuarotix>> {

    public final QuarotixMappingMekanik mekanik;
    public final ProgressDialog dialog;

    public MekanikListCallback(QuarotixMappingMekanik mekanik, ProgressDialog dialog) {
        this.mekanik = mekanik;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Call<List<ClsListMekanikQuarotix>> call, Throwable t) {
        // On a transport failure only the dialog closes; the screen gets no message and keeps its
        // current list.
        dialog.dismiss();
    }

    @Override
    public void onResponse(Call<List<ClsListMekanikQuarotix>> call, Response<List<ClsListMekanikQuarotix>> response) {
        if(response.isSuccessful()){
            try {
                List<ClsListMekanikQuarotix> returnlist= response.body();
                // A null body throws here and is swallowed by the empty catch below, with the same
                // result as an empty list.
                if(returnlist.size()>0)
                {
                    if(returnlist.size()>0) {
                        List<ClsListMekanikQuarotix> adaptersettingslocal = new ArrayList<>();
                        ArrayList<ClsListMekanikQuarotix> adaptersettings = new ArrayList<>();
                        for (ClsListMekanikQuarotix s : returnlist) {
                            boolean exist = false;
                            // Only the first item for each NRP is added.
                            if (containsNrp(adaptersettings, s.getNrp())) {
                                exist = false;


                            } else {
                                exist = true;
                            }
                            if (exist) {


                                adaptersettings.add(s);


                            }
                        }

                        // The field is replaced rather than appended to, so a second load does not
                        // keep old entries.
                        mekanik.mechanics = adaptersettings;
                    }


                }

            }catch (Exception ex){

            }
        }

        dialog.dismiss();

    }

    /**
     * Linear scan, so deduplicating n mechanics takes up to about n*n/2 comparisons. Null NRPs
     * match each other, so at most one null-NRP mechanic is kept. Example: NRPs A, B, A, null,
     * null keep A, B, null.
     */
    private static boolean containsNrp(List<ClsListMekanikQuarotix> list, Object nrp) {
        for (ClsListMekanikQuarotix m : list) {
            Object other = m.getNrp();
            if (other == null ? nrp == null : other.equals(nrp)) {
                return true;
            }
        }
        return false;
    }
}
