/*
 * Fills LemonBatalCutiActivity's two lists from a fetched list of leave details, then refreshes
 * its adapter. Each ClsCutiDetail is appended to listCutiDetail, and a matching ClsBatalCuti is
 * appended to listBatalCuti, so index i in one list pairs with index i in the other. A non-2xx
 * reply changes nothing, and a transport failure shows the generic system-error message.
 */
package app.lemon.history;

import com.calnovik.general.jiep.cuti_lemon.activity.LemonBatalCutiActivity;
import com.calnovik.general.jiep.cuti_lemon.model.ClsBatalCuti;
import com.calnovik.general.jiep.cuti_lemon.model.ClsCutiDetail;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BatalCutiDetailCallback implements Callback<List<ClsCutiDetail>> {
    public final LemonBatalCutiActivity activity;

    public BatalCutiDetailCallback(LemonBatalCutiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsCutiDetail>> call, Response<List<ClsCutiDetail>> response) {
        if (response.isSuccessful()) {
            List<ClsCutiDetail> cutiDetails = response.body();
            // Rows are appended rather than replaced, so a second successful load adds its rows
            // after the ones already held.
            for (ClsCutiDetail cutiDetail : cutiDetails) {
                activity.listCutiDetail.add(cutiDetail);

                // The cancel entry copies the detail's id and the activity's form number and
                // starts unchecked; for example, three details give three unchecked entries.
                ClsBatalCuti batalCuti = new ClsBatalCuti();
                batalCuti.setId(cutiDetail.getId());
                batalCuti.setNo_form(activity.noForm);
                batalCuti.setIschecked(false);
                activity.listBatalCuti.add(batalCuti);
            }
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(Call<List<ClsCutiDetail>> call, Throwable t) {
        activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
