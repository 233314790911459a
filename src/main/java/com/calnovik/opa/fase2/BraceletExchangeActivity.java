/*
 * Lets a user move a bracelet assignment between two people, identified by NRP, through three
 * asynchronous calls to the Goodeva service. Each lookup button checks its field, shows the shared
 * LoadingDialog, and on a usable reply fills and reveals its card. The exchange button requires
 * both cards to be visible and sends the NRPs shown on them. Card visibility is the only record of
 * a successful lookup, and a successful exchange hides both cards and clears the fields, so the
 * next exchange needs two fresh lookups. Network failures offer a retry that reruns the whole step
 * through a static helper.
 */
package com.calnovik.opa.fase2;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.calnovik.onepama.R;
import com.calnovik.opa.api.ServiceOPA;
import com.calnovik.opa.model.ClsUserGelang;
import com.calnovik.opa.model.SwitchReturn;

import app.util.ApiContainer;
import app.core.shared.loading.LoadingDialog;
import app.text.ViewUtils;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BraceletExchangeActivity extends AppCompatActivity {

    /**
     * Each card's visibility doubles as the validated flag that exchangeBracelet reads.
     */
    public CardView cardNrpAwal,cardNrpPengganti;
    public EditText edtNrpAwal,edtNrpPengganti;
    public Button btnValidasiNrpAwal,btnValidasiNrpPengganti,btnTukar;
    public TextView nrpAwal,nrpPengganti,deptAwal,jabatanAwal,deptPengganti,
    jabatanPengganti,namaAwal,namePengganti;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.calnovik.onepama.opa.R.layout.activity_bracelet_exchange);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Bracelet Exchange");

        cardNrpAwal = findViewById(com.calnovik.onepama.opa.R.id.crdv_nrp_awal);
        // Both cards start hidden, so an exchange is refused until each lookup has succeeded at
        // least once.
        cardNrpAwal.setVisibility(View.GONE);
        cardNrpPengganti = findViewById(com.calnovik.onepama.opa.R.id.crdv_nrp_pengganti);
        cardNrpPengganti.setVisibility(View.GONE);
        edtNrpAwal = findViewById(com.calnovik.onepama.opa.R.id.edt_nrp_awal);
        edtNrpPengganti = findViewById(com.calnovik.onepama.opa.R.id.edt_nrp_pengganti);
        btnValidasiNrpAwal = findViewById(com.calnovik.onepama.opa.R.id.btn_validasi_nrp_awal);
        btnValidasiNrpPengganti = findViewById(com.calnovik.onepama.opa.R.id.btn_validasi_nrp_pengganti);
        btnTukar = findViewById(com.calnovik.onepama.opa.R.id.btn_tukar);
        nrpAwal = findViewById(com.calnovik.onepama.opa.R.id.txv_nrp_awal);
        nrpPengganti = findViewById(com.calnovik.onepama.opa.R.id.txv_nrp_pengganti);
        deptAwal = findViewById(com.calnovik.onepama.opa.R.id.txv_dept_awal);
        jabatanAwal = findViewById(com.calnovik.onepama.opa.R.id.txv_jabatan_awal);
        deptPengganti = findViewById(com.calnovik.onepama.opa.R.id.txv_dept_pengganti);
        jabatanPengganti = findViewById(com.calnovik.onepama.opa.R.id.txv_jabatan_pengganti);
        namaAwal = findViewById(com.calnovik.onepama.opa.R.id.txv_nama_awal);
        namePengganti = findViewById(com.calnovik.onepama.opa.R.id.txv_nama_pengganti);

        // Listeners are set last, after every view field is assigned, because the handlers read
        // those fields.
        btnValidasiNrpAwal.setOnClickListener(view -> validateNrpAwal());
        btnValidasiNrpPengganti.setOnClickListener(view -> validateNrpPengganti());
        btnTukar.setOnClickListener(view -> exchangeBracelet());
    }

    /**
     * A lookup counts as found only when the HTTP call succeeds, msg equals Success ignoring case,
     * and n_data is above 0; only the first entry of data is shown. For example, msg SUCCESS with
     * n_data 0 gives the not-found dialog. A not-found reply leaves an already visible card and
     * its old labels in place.
     */
    public final void validateNrpAwal(){
        if (ViewUtils.isEmptyText(edtNrpAwal)) ApiContainer.showTitledDialog(BraceletExchangeActivity.this, "Gagal!", "Isi NRP Awal terlebih dahulu.");
        else {
            // This runs from a click listener, so runOnUiThread runs the lambda at once and the
            // dialog is up before the request is queued.
            runOnUiThread(() -> LoadingDialog.show(BraceletExchangeActivity.this, getResources().getString(R.string.please_wait), getResources().getString(R.string.data_validation)));
            // enqueue returns immediately; Retrofit on Android delivers the callbacks on the main
            // thread, which is why they can update views directly.
            ServiceOPA.getClientGoodeva().getListUser("YOUR_API_TOKEN", edtNrpAwal.getText().toString()).enqueue(new Callback<ClsUserGelang>() {
                @Override
                public void onFailure(Call<ClsUserGelang> call, Throwable t) {
                    // Any exception from dismissing the static dialog is swallowed, so the retry
                    // prompt still appears.
                    try { LoadingDialog.dialog.dismiss(); } catch (Exception e) {}
                    // Retry goes back through validateNrpAwal, so the field is checked again and
                    // its current text is sent.
                    ApiContainer.showLostDialog(BraceletExchangeActivity.this, dialog -> retryValidateAwal(BraceletExchangeActivity.this));
                }

                @Override
                public void onResponse(Call<ClsUserGelang> call, Response<ClsUserGelang> response) {
                    try { LoadingDialog.dialog.dismiss(); } catch (Exception e) {}
                    // The conditions short-circuit, so body() is read only after isSuccessful() is
                    // true.
                    if (response.isSuccessful() && response.body().msg.equalsIgnoreCase("Success") && response.body().n_data > 0) {
                        cardNrpAwal.setVisibility(View.VISIBLE);
                        namaAwal.setText(response.body().data.get(0).nama);
                        nrpAwal.setText(response.body().data.get(0).nrp);
                        deptAwal.setText(response.body().data.get(0).departement);
                        jabatanAwal.setText(response.body().data.get(0).jabatan);
                    } else ApiContainer.showErrorDialog(BraceletExchangeActivity.this, "User tidak ditemukan");
                }
            });
        }
    }

    /**
     * This is static so the dialog lambda can call back into the activity passed to it.
     */
    public static void retryValidateAwal(BraceletExchangeActivity handler){
        handler.validateNrpAwal();
    }

    /**
     * Mirrors validateNrpAwal for the replacement person, using getListPengganti and its own card
     * and labels; the same found rule applies.
     */
    public final void validateNrpPengganti(){
        if (ViewUtils.isEmptyText(edtNrpPengganti)) ApiContainer.showTitledDialog(BraceletExchangeActivity.this, "Gagal!", "Isi NRP Pengganti terlebih dahulu.");
        else {
            runOnUiThread(() -> LoadingDialog.show(BraceletExchangeActivity.this, getResources().getString(R.string.please_wait), getResources().getString(R.string.data_validation)));
            ServiceOPA.getClientGoodeva().getListPengganti("YOUR_API_TOKEN", edtNrpPengganti.getText().toString()).enqueue(new Callback<ClsUserGelang>() {
                @Override
                public void onFailure(Call<ClsUserGelang> call, Throwable t) {
                    try { LoadingDialog.dialog.dismiss(); } catch (Exception e) {}
                    ApiContainer.showLostDialog(BraceletExchangeActivity.this, dialog -> retryValidatePengganti(BraceletExchangeActivity.this));
                }

                @Override
                public void onResponse(Call<ClsUserGelang> call, Response<ClsUserGelang> response) {
                    try { LoadingDialog.dialog.dismiss(); } catch (Exception e) {}
                    if (response.isSuccessful() && response.body().msg.equalsIgnoreCase("Success") && response.body().n_data > 0) {
                        cardNrpPengganti.setVisibility(View.VISIBLE);
                        namePengganti.setText(response.body().data.get(0).nama);
                        nrpPengganti.setText(response.body().data.get(0).nrp);
                        deptPengganti.setText(response.body().data.get(0).departement);
                        jabatanPengganti.setText(response.body().data.get(0).jabatan);
                    } else ApiContainer.showErrorDialog(BraceletExchangeActivity.this, "User tidak ditemukan");
                }
            });
        }
    }

    /**
     * Static bridge used by the lost-connection dialog's callback, following the same pattern as
     * retryValidateAwal and retryExchange.
     */
    public static void retryValidatePengganti(BraceletExchangeActivity handler){
        handler.validateNrpPengganti();
    }

    /**
     * The checks run in order, so an empty first field is reported before an empty second one, and
     * card visibility is checked only once both fields hold text.
     */
    public final void exchangeBracelet(){
        // The exchange checks that both fields hold text and that both lookups succeeded.
        if (ViewUtils.isEmptyText(edtNrpAwal)) ApiContainer.showTitledDialog(BraceletExchangeActivity.this, "Gagal!", "Isi NRP Awal terlebih dahulu.");
        else if (ViewUtils.isEmptyText(edtNrpPengganti)) ApiContainer.showTitledDialog(BraceletExchangeActivity.this, "Gagal!", "Isi NRP Pengganti terlebih dahulu.");
        else if (cardNrpAwal.getVisibility() != View.VISIBLE || cardNrpPengganti.getVisibility() != View.VISIBLE) ApiContainer.showTitledDialog(BraceletExchangeActivity.this, "Gagal!", "Validasi NRP terlebih dahulu.");
        else {
            // The loading message here is a literal rather than a string resource.
            runOnUiThread(() -> LoadingDialog.show(BraceletExchangeActivity.this, getResources().getString(R.string.please_wait), "Exchange user"));
            // The NRPs come from the validated labels, not from the edit fields, so text changed
            // after validation is not what gets switched.
            ServiceOPA.getClientGoodeva().switchUser("YOUR_API_TOKEN",nrpAwal.getText().toString(), nrpPengganti.getText().toString()).enqueue(new Callback<SwitchReturn>() {
                @Override
                public void onFailure(Call<SwitchReturn> call, Throwable t) {
                    try { LoadingDialog.dialog.dismiss(); } catch (Exception e) {}
                    // Retry reruns exchangeBracelet in full, including the field and card checks.
                    ApiContainer.showLostDialog(BraceletExchangeActivity.this, dialog -> retryExchange(BraceletExchangeActivity.this));
                }

                @Override
                public void onResponse(Call<SwitchReturn> call, Response<SwitchReturn> response) {
                    try { LoadingDialog.dialog.dismiss(); } catch (Exception e) {}
                    // Only this branch resets the screen. The NRP labels are not cleared, but
                    // hiding both cards makes the next exchange demand two new lookups. A failed
                    // reply with a body shows the server's msg and text; a reply without a body
                    // shows a fixed failure message.
                    if (response.isSuccessful() && response.body().msg.equalsIgnoreCase("Success")) {
                        ApiContainer.showTitledMessage(BraceletExchangeActivity.this, response.body().msg, response.body().text);
                        cardNrpAwal.setVisibility(View.GONE);
                        cardNrpPengganti.setVisibility(View.GONE);
                        edtNrpAwal.setText("");
                        edtNrpPengganti.setText("");
                        namaAwal.setText("");
                        namePengganti.setText("");
                        deptAwal.setText("");
                        deptPengganti.setText("");
                        jabatanAwal.setText("");
                        jabatanPengganti.setText("");
                    }
                    else if (response.body() != null) ApiContainer.showTitledDialog(BraceletExchangeActivity.this, response.body().msg, response.body().text);
                    else ApiContainer.showTitledDialog(BraceletExchangeActivity.this, "Gagal!", "Penukaran gelang gagal.");
                }
            });
        }
    }

    public static void retryExchange(BraceletExchangeActivity handler){
        handler.exchangeBracelet();
    }

    /**
     * The home arrow closes the screen, and the call still falls through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
