/*
 * Loads the activity-type choices for the CreateSAPPerlambatan screen into its spinner. Every
 * outcome first dismisses the screen's loading dialog, so the caller must show that dialog before
 * enqueueing the call. When the status is true and the list is not empty, each entry's text
 * becomes one spinner option, in the order the server sent them. Every other outcome leaves the
 * spinner as it was and shows an "Info" dialog instead.
 */
package app.sap.callback;

import android.widget.ArrayAdapter;

import com.calnovik.onepama.table.sap.tbl_sap_aktifitas;
import com.calnovik.sap.activity.CreateSAPPerlambatan;
import com.calnovik.sap.models.ResponseSAP;

import app.util.ApiContainer;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityListCallback implements Callback<ResponseSAP>
{

    /**
     * The screen whose loadingDialog and spnJenisAktivitas this callback updates; it is held for
     * the whole life of the call.
     */
    private final CreateSAPPerlambatan activity;

    public ActivityListCallback(final CreateSAPPerlambatan activity)
    {
        this.activity = activity;
    }

    @Override
    public void onFailure(final Call<ResponseSAP> call, final Throwable t)
    {
        // A network or conversion failure still closes the loading dialog first, so the message is
        // not shown underneath it.
        this.activity.loadingDialog.dismiss();
        ApiContainer.showTitledDialog(this.activity, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n. Silahkan coba lagi !");
    }

    @Override
    public void onResponse(final Call<ResponseSAP> call, final Response<ResponseSAP> response)
    {
        // Dismissed before any branch, so every response path closes the loading dialog, including
        // a missing body.
        this.activity.loadingDialog.dismiss();

        if (response.body() != null)
        {
            if (response.body().isStatus())
            {
                // An empty list gets its own message rather than leaving the user with an empty
                // spinner.
                if (response.body().getListAktifitas().size() > 0)
                {
                    ArrayList<String> aktifitas = new ArrayList<>();
                    for (tbl_sap_aktifitas item : response.body().getListAktifitas())
                    {
                        aktifitas.add(item.getAktifitas());
                    }

                    // The new adapter replaces any earlier options. For example, a list of three
                    // entries gives a spinner with exactly those three labels at positions 0 to 2.
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(this.activity, android.R.layout.simple_spinner_dropdown_item, aktifitas);
                    this.activity.spnJenisAktivitas.setAdapter(adapter);
                }
                else
                {
                    ApiContainer.showTitledDialog(this.activity, "Info", "Data jenis aktifitas tidak ditemukan !");
                }

            }
            else
            {
                ApiContainer.showTitledDialog(this.activity, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n");
            }
        }
        else
        {
            ApiContainer.showTitledDialog(this.activity, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n Silahkan coba lagi !");
        }
    }

}
