/*
 * Fills the observation check screen from a ClsGet_fria01 reply, or switches the screen to a
 * failure state. On success it stores the body on the screen and copies header details into text
 * views. It then builds a new element adapter from the content, sets the verdict radio buttons to
 * not competent and shows the scroll view. Each failure path shows the failed-connection view,
 * hides the progress, no-data and content views, and shows a red snackbar. In every branch exactly
 * one of failedConnect and scrollView is visible, and prgsMaster and noData always end up hidden.
 */
package app.assessment.callbacks;

import android.view.View;

import com.calnovik.ocel_lsp.activity.UjianCheckObservasi;
import com.calnovik.ocel_lsp.model.ClsGet_fria01;

import app.auth.account.SnackbarHelper;
import app.lsp.adapter.KukElemenAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ObservasiLoadCallback implements Callback<ClsGet_fria01> {

    public final UjianCheckObservasi observasi;

    public ObservasiLoadCallback(UjianCheckObservasi observasi) {
        this.observasi = observasi;
    }

    @Override
    public void onFailure(Call<ClsGet_fria01> call, Throwable t) {
        t.printStackTrace();
        // With no response at all, the screen gets the same view state as the other error branches
        // but a general system-problem message.
        observasi.failedConnect.setVisibility(View.VISIBLE);
        observasi.prgsMaster.setVisibility(View.GONE);
        observasi.noData.setVisibility(View.GONE);
        observasi.scrollView.setVisibility(View.GONE);
        new SnackbarHelper(observasi, "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.", "merah");
    }

    @Override
    public void onResponse(Call<ClsGet_fria01> call, Response<ClsGet_fria01> response) {
        if (response.isSuccessful()){
            // A null body and an HTTP error both show the fixed "Gagal Get Data" text. Only a
            // false status shows the server's remarks.
            if (response.body() != null){
                if (response.body().isStatus()){
                    // The body is stored on the screen before any view is filled, and every field
                    // below reads from that stored copy.
                    observasi.friaData = response.body();
                    // Every header line calls getHeader_Info_Pelaksanaan again, so the header
                    // object must be present in any successful reply.
                    observasi.tvMetode.setText(observasi.friaData.getHeader_Info_Pelaksanaan().getMetode_ujian());
                    observasi.tvNamaAsesi.setText(observasi.friaData.getHeader_Info_Pelaksanaan().getNama_asesi());
                    observasi.tvNamaAsesor.setText(observasi.friaData.getHeader_Info_Pelaksanaan().getNama_asesor());
                    observasi.tvNomor.setText(observasi.friaData.getHeader_Info_Pelaksanaan().getSkema_welneza());
                    observasi.tvTanggal.setText(observasi.friaData.getHeader_Info_Pelaksanaan().getAktual_welneza());
                    observasi.tvTuk.setText(observasi.friaData.getHeader_Info_Pelaksanaan().getTuk());
                    observasi.tvSkema.setText(observasi.friaData.getHeader_Info_Pelaksanaan().getJudul_skema());

                    // When lspProfile is 2, the asesor's remark goes into the note field and the
                    // asesi's competence status is shown as text. The radio button row is hidden.
                    if (observasi.lspProfile == 2) {
                        observasi.edtCatatanAsesi.setText(observasi.friaData.getRemark_asesor());
                        observasi.tvStatusKompetensiAsesi.setVisibility(View.VISIBLE);
                        observasi.tvStatusKompetensiAsesi.setText(observasi.friaData.getStatus_kompetensi_asesi());
                        observasi.lnrRadioButton.setVisibility(View.GONE);
                    }

                    // A new adapter is built on every successful load from the content list,
                    // lspProfile and pidUsulan. It replaces any earlier adapter on the list.
                    observasi.adapter = new KukElemenAdapter(observasi, observasi.friaData.getContent(), observasi.lspProfile, observasi.pidUsulan);
                    observasi.rvElemenKuk.setAdapter(observasi.adapter);
                    observasi.adapter.notifyDataSetChanged();

                    // The verdict is reset to not competent after every successful load, including
                    // when profile 2 hides the buttons.
                    observasi.rbBelumKompeten.setChecked(true);
                    observasi.rbKompeten.setChecked(false);

                    observasi.failedConnect.setVisibility(View.GONE);
                    observasi.prgsMaster.setVisibility(View.GONE);
                    observasi.noData.setVisibility(View.GONE);
                    observasi.scrollView.setVisibility(View.VISIBLE);
                } else {
                    observasi.failedConnect.setVisibility(View.VISIBLE);
                    observasi.prgsMaster.setVisibility(View.GONE);
                    observasi.noData.setVisibility(View.GONE);
                    observasi.scrollView.setVisibility(View.GONE);
                    // A false status keeps the content hidden and shows the server's remarks as
                    // the reason.
                    new SnackbarHelper(observasi, response.body().getRemarks(), "merah");
                }
            } else {
                observasi.failedConnect.setVisibility(View.VISIBLE);
                observasi.prgsMaster.setVisibility(View.GONE);
                observasi.noData.setVisibility(View.GONE);
                observasi.scrollView.setVisibility(View.GONE);
                new SnackbarHelper(observasi, "Gagal Get Data", "merah");
            }
        } else {
            observasi.failedConnect.setVisibility(View.VISIBLE);
            observasi.prgsMaster.setVisibility(View.GONE);
            observasi.noData.setVisibility(View.GONE);
            observasi.scrollView.setVisibility(View.GONE);
            new SnackbarHelper(observasi, "Gagal Get Data", "merah");
        }
    }
}
