/*
 * Puts the NO_KTP value from a Retrofit response into the creation screen's ktpEdit field. Every
 * other outcome empties the field: network failure, HTTP error, false status or empty data list.
 */
package app.zalvevia.listener;

import com.calnovik.general.jiep.surat_tugas.activity.ZalveViaCreate;
import com.calnovik.general.jiep.surat_tugas.model.ClsReturnNoKtp;

import java.util.List;

public class NoKtpCallback implements retrofit2.Callback<ClsReturnNoKtp> {

    private final ZalveViaCreate zalveViaScreen;

    public NoKtpCallback(ZalveViaCreate screen){
        this.zalveViaScreen = screen;
    }

    @Override
    public void onFailure(retrofit2.Call<ClsReturnNoKtp> call, Throwable t) {
        // Clearing on failure keeps an earlier lookup's number from staying in the field.
        zalveViaScreen.ktpEdit.setText("");
    }

    @Override
    public void onResponse(retrofit2.Call<ClsReturnNoKtp> call, retrofit2.Response<ClsReturnNoKtp> response) {
        if(response.isSuccessful()){
            // A successful HTTP status must come with a body, since item is read without a null
            // check.
            ClsReturnNoKtp item = response.body();
            // With status true and a non-empty data list, the first entry is taken; an empty
            // data list clears the field.
            if(item.isStatus() && !item.getData().isEmpty()){
                List<ClsReturnNoKtp.ClsDataNoKtp> dataList = item.getData();
                // Only the first entry is used; any further entries in the list are ignored.
                ClsReturnNoKtp.ClsDataNoKtp data = dataList.get(0);
                zalveViaScreen.ktpEdit.setText(data.getNO_KTP());
            }else{
                zalveViaScreen.ktpEdit.setText("");
            }
        }else{
            zalveViaScreen.ktpEdit.setText("");
        }
    }
}
