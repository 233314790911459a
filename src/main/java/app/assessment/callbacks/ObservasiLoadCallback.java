package app.assessment.callbacks;

import android.view.View;

import com.calnovik.ocel_lsp.activity.UjianCheckObservasi;
import com.calnovik.ocel_lsp.model.ClsGet_fria01;

import app.auth.account.SnackbarHelper;
import app.lsp.adapter.KukElemenAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the observation checklist and switches the screen between content and the
 * failed-connection layout.
 */
public class ObservasiLoadCallback implements Callback<ClsGet_fria01> {

    public final UjianCheckObservasi observasi;

    public ObservasiLoadCallback(UjianCheckObservasi observasi) {
        this.observasi = observasi;
    }

    @Override
    public void onFailure(Call<ClsGet_fria01> call, Throwable t) {
        t.printStackTrace();
        // Exactly one of the four layouts is visible at a time; each path sets all four, so a new
        // path must do the same.
        observasi.failedConnectLayout.setVisibility(View.VISIBLE);
        observasi.progressLayout.setVisibility(View.GONE);
        observasi.noDataLayout.setVisibility(View.GONE);
        observasi.contentScrollView.setVisibility(View.GONE);
        new SnackbarHelper(observasi, "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.", "merah");
    }

    @Override
    public void onResponse(Call<ClsGet_fria01> call, Response<ClsGet_fria01> response) {
        if (response.isSuccessful()){
            if (response.body() != null){
                if (response.body().isStatus()){
                    // The body is stored on the activity so later submit logic can read what was
                    // loaded.
                    observasi.fria01 = response.body();
                    observasi.methodText.setText(observasi.fria01.getHeader_Info_Pelaksanaan().getMetode_ujian());
                    observasi.asesiNameText.setText(observasi.fria01.getHeader_Info_Pelaksanaan().getNama_asesi());
                    observasi.asesorNameText.setText(observasi.fria01.getHeader_Info_Pelaksanaan().getNama_asesor());
                    observasi.numberText.setText(observasi.fria01.getHeader_Info_Pelaksanaan().getSkema_welneza());
                    observasi.dateText.setText(observasi.fria01.getHeader_Info_Pelaksanaan().getAktual_welneza());
                    observasi.tukText.setText(observasi.fria01.getHeader_Info_Pelaksanaan().getTuk());
                    observasi.schemaText.setText(observasi.fria01.getHeader_Info_Pelaksanaan().getJudul_skema());

                    // For profile type 2 the saved note and competence status are shown, and the
                    // radio choice is hidden.
                    if (observasi.profileType == 2) {
                        observasi.notesInput.setText(observasi.fria01.getRemark_asesor());
                        observasi.competenceStatusText.setVisibility(View.VISIBLE);
                        observasi.competenceStatusText.setText(observasi.fria01.getStatus_kompetensi_asesi());
                        observasi.radioLayout.setVisibility(View.GONE);
                    }

                    // The adapter is rebuilt on each load, with the profile type and proposal id
                    // that control item behaviour.
                    observasi.elementAdapter = new KukElemenAdapter(observasi, observasi.fria01.getContent(), observasi.profileType, observasi.usulanPid);
                    observasi.elementRecyclerView.setAdapter(observasi.elementAdapter);
                    observasi.elementAdapter.notifyDataSetChanged();

                    // The radio always resets to not competent after a load, whatever was selected
                    // before.
                    observasi.notCompetentRadio.setChecked(true);
                    observasi.competentRadio.setChecked(false);

                    observasi.failedConnectLayout.setVisibility(View.GONE);
                    observasi.progressLayout.setVisibility(View.GONE);
                    observasi.noDataLayout.setVisibility(View.GONE);
                    // Content is shown only after every field and the adapter have been filled.
                    observasi.contentScrollView.setVisibility(View.VISIBLE);
                } else {
                    observasi.failedConnectLayout.setVisibility(View.VISIBLE);
                    observasi.progressLayout.setVisibility(View.GONE);
                    observasi.noDataLayout.setVisibility(View.GONE);
                    observasi.contentScrollView.setVisibility(View.GONE);
                    // A server rejection uses the failed-connection layout, with the server's
                    // remarks as the message.
                    new SnackbarHelper(observasi, response.body().getRemarks(), "merah");
                }
            } else {
                observasi.failedConnectLayout.setVisibility(View.VISIBLE);
                observasi.progressLayout.setVisibility(View.GONE);
                observasi.noDataLayout.setVisibility(View.GONE);
                observasi.contentScrollView.setVisibility(View.GONE);
                new SnackbarHelper(observasi, "Gagal Get Data", "merah");
            }
        } else {
            observasi.failedConnectLayout.setVisibility(View.VISIBLE);
            observasi.progressLayout.setVisibility(View.GONE);
            observasi.noDataLayout.setVisibility(View.GONE);
            observasi.contentScrollView.setVisibility(View.GONE);
            new SnackbarHelper(observasi, "Gagal Get Data", "merah");
        }
    }
}
