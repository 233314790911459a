/*
 * Fills the AssesmentMandiri screen from the server's self-assessment reply. It stores the master
 * evidence, replaces the contents of the competence list, builds a new KompetensiAdapter over that
 * same list and installs it on the screen's list view. Refused replies, empty bodies, HTTP errors
 * and transport failures are reported in snackbars instead. Both callback methods end by
 * dismissing the static progress dialog on DateFormatter.
 */
package app.assessment.callbacks;

import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;
import app.lsp.adapter.KompetensiAdapter;

import com.calnovik.ocel_lsp.activity.AssesmentMandiri;
import com.calnovik.ocel_lsp.model.ClsGet_assesment_mandiriReturn;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AssesmentMandiriLoadCallback implements Callback<ClsGet_assesment_mandiriReturn> {
    public final AssesmentMandiri mandiri;

    public AssesmentMandiriLoadCallback(AssesmentMandiri mandiri) {
        this.mandiri = mandiri;
    }

    @Override
    public void onResponse(Call<ClsGet_assesment_mandiriReturn> call, Response<ClsGet_assesment_mandiriReturn> response) {

        if (response.isSuccessful()) {
            if (response.body() != null) {
                if (response.body().isStatus()) {
                    mandiri.masterEvidence = response.body().getMaster_evident();

                    // Clearing before addAll replaces the old entries rather than appending, so a
                    // repeated load does not duplicate competences.
                    mandiri.competences.clear();
                    mandiri.competences.addAll(response.body().getList_kompetensi());

                    // The adapter is handed the screen's own competences list, so later changes to
                    // that list are what the adapter displays.
                    mandiri.adapter = new KompetensiAdapter(mandiri, mandiri.competences, mandiri.lspProfile, 0, response.body().isNeedsyarat_lain());

                    // Passing false to swapAdapter keeps the existing item views for reuse instead
                    // of removing and recycling them.
                    mandiri.list.swapAdapter(mandiri.adapter, false);

                    mandiri.adapter.notifyDataSetChanged();
                } else {
                    new SnackbarHelper(mandiri, response.body().getRemarks(), "merah");
                }
            } else {
                new SnackbarHelper(mandiri, "Get Assesment Mandiri Gagal", "merah");
            }
        } else {
            new SnackbarHelper(mandiri, "Get Assesment Mandiri Gagal", "merah");
        }

        // Wrapped so that an absent or already closed progress dialog cannot throw out of the
        // callback.
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {}
    }

    @Override
    public void onFailure(Call<ClsGet_assesment_mandiriReturn> call, Throwable t) {
        t.printStackTrace();
        new SnackbarHelper(mandiri, "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.", "merah");

        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {}
    }
}
