/*
 * Fills the balance field of CreateDeklarasiBukuObat from a list of title/value entries. The entry
 * titled "Sisa Uang Obat" is trimmed, stripped to digits, parsed and shown in saldoText in
 * Indonesian rupiah format. A network failure or HTTP error hides the spinner and shows
 * imgLoadSaldo and a snackbar.
 */
package app.pandora.medicine;

import android.view.View;

import com.calnovik.general.adro.pandora.activity.CreateDeklarasiBukuObat;
import com.calnovik.general.adro.pandora.model.ClsPandoraPersonalia;

import app.auth.account.SnackbarHelper;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SaldoLoadCallback implements Callback<List<ClsPandoraPersonalia>> {
    public final CreateDeklarasiBukuObat activity;
    public SaldoLoadCallback(CreateDeklarasiBukuObat activity){
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<List<ClsPandoraPersonalia>> call, Throwable t) {
        this.activity.saldoProgress.setVisibility(View.GONE);
        this.activity.imgLoadSaldo.setVisibility(View.VISIBLE);
        new SnackbarHelper(this.activity, "Gagal Mendapatkan Data Saldo", "merah");
    }

    @Override
    public void onResponse(Call<List<ClsPandoraPersonalia>> call, Response<List<ClsPandoraPersonalia>> response) {
        if(response.isSuccessful()){
            List<ClsPandoraPersonalia> rs = response.body();
            this.activity.saldoProgress.setVisibility(View.GONE);
            // A successful reply with a null or empty list only hides the spinner; neither
            // imgLoadSaldo nor the snackbar appears.
            if(rs!=null){
                if(rs.size()>0){
                    for (ClsPandoraPersonalia result: rs) {
                        // Every entry is checked, so if several carry this title the last one
                        // wins. An entry with a null title throws here.
                        if(result.getObject_title().equals("Sisa Uang Obat")) {
                            this.activity.saldoStatus = result.getObject_value();

                            // Drops the last three characters, such as the ".00" of "1250000.00",
                            // leaving "1250000". Without this step the dot would be stripped below
                            // and the value read as 125000000. Values of three characters or fewer
                            // are kept whole.
                            if(result.getObject_value().length()>3){
                                this.activity.saldoStatus = this.activity.saldoStatus.substring(0, this.activity.saldoStatus.length()-3);
                            }

                            // Strips $, comma, dot, R and p, so a value like "Rp1.250.000" parses
                            // as 1250000.
                            double amount =  Double.parseDouble(this.activity.saldoStatus.replaceAll("[$,.Rp]", ""));
                            // Locale in-ID formats the amount as Indonesian rupiah.
                            String formatted = NumberFormat.getCurrencyInstance(new Locale("in", "ID")).format(amount);
                            this.activity.saldoText.setText(formatted);
                        }
                    }
                    // Returns without showing imgLoadSaldo, even when no entry matched the title.
                    return;
                }
            }
        }else{
            this.activity.saldoProgress.setVisibility(View.GONE);
            this.activity.imgLoadSaldo.setVisibility(View.VISIBLE);
            new SnackbarHelper(this.activity, "Gagal Mendapatkan Data Saldo", "merah");
        }
    }
}
