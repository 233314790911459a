/*
 * Loads the remaining balance for StatusBukuObat from a list of title/value entries and shows it
 * in saldoText as "Saldo : " followed by the amount in Indonesian rupiah. A non-empty reply shows
 * saldoLayout and an empty or null one hides it. A network failure or HTTP error shows
 * imgLoadSaldo instead. The spinner is hidden in each case.
 */
package app.pandora.medicine;

import android.view.View;

import com.calnovik.general.adro.pandora.activity.StatusBukuObat;
import com.calnovik.general.adro.pandora.model.ClsPandoraPersonalia;

import app.text.ViewUtils;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SaldoResponseCallback implements Callback<List<ClsPandoraPersonalia>> {
    public final StatusBukuObat activity;
    public SaldoResponseCallback(StatusBukuObat activity){
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<List<ClsPandoraPersonalia>> call, Throwable t) {
        this.activity.saldoProgress.setVisibility(View.GONE);
        this.activity.imgLoadSaldo.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(Call<List<ClsPandoraPersonalia>> call, Response<List<ClsPandoraPersonalia>> response) {
        if(response.isSuccessful()){
            List<ClsPandoraPersonalia> rs = response.body();
            // saldoLayout becomes visible for any non-empty list, even if no entry carries the
            // balance title; in that case saldoText keeps its earlier text.
            if(rs!=null && rs.size()>0){
                for (ClsPandoraPersonalia result: rs) {
                    if(result.getObject_title().equals("Sisa Uang Obat")) {
                        this.activity.saldoStatus = result.getObject_value();
                        // Cuts the last three characters, such as ".00", so the dot-stripping
                        // below does not multiply the amount by 100: "1250000.00" becomes
                        // "1250000".
                        if(result.getObject_value().length()>3){
                            this.activity.saldoStatus = activity.saldoStatus.substring(0, this.activity.saldoStatus.length()-3);
                        }
                        // Removes $, comma, dot, R and p before parsing, so "Rp1.250.000" becomes
                        // 1250000.
                        double amount = Double.parseDouble(this.activity.saldoStatus.replaceAll("[$,.,Rp]", ""));
                        String formatted = NumberFormat.getCurrencyInstance(new Locale("in", "ID")).format(amount);
                        ViewUtils.setConcatTextView("Saldo : ", formatted, this.activity.saldoText);
                    }
                }
                this.activity.saldoProgress.setVisibility(View.GONE);
                this.activity.saldoLayout.setVisibility(View.VISIBLE);
            }else{
                this.activity.saldoProgress.setVisibility(View.GONE);
                this.activity.saldoLayout.setVisibility(View.GONE);
            }
        }else{
            this.activity.saldoProgress.setVisibility(View.GONE);
            this.activity.imgLoadSaldo.setVisibility(View.VISIBLE);
        }
    }
}
