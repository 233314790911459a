/*
 * Stores the level and position text that the server reports on the menu screen, and shows or
 * hides the checksheet and validation sections to match. An unsuccessful reply shows a toast and
 * leaves the sections as they were. The progress dialog is closed after either outcome.
 */
package app.galrania.form;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.calnovik.general.kpcs.galrania.activity.GalraniaMenu;
import com.calnovik.general.kpcs.galrania.model.ClsGalraniaArray;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MenuLevelCallback implements Callback<ClsGalraniaArray> {
    public final GalraniaMenu menu;
    public final ProgressDialog dialog;

    public MenuLevelCallback(GalraniaMenu menu, ProgressDialog dialog) {
        this.menu = menu;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Call<ClsGalraniaArray> call, Throwable t) {
        // The dialog is closed after the toast, so a network failure does not leave the menu
        // blocked.
        Toast.makeText(menu.getApplicationContext(), "Mohon Periksa Koneksi Anda!", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }

    @Override
    public void onResponse(Call<ClsGalraniaArray> call, Response<ClsGalraniaArray> response) {
        if (response.isSuccessful()) {

            Map<String, String> res = response.body().getData();
            // The "level" and "jabatan" values are copied to the screen before the visibility is
            // decided.
            menu.level = res.get("level");
            menu.reservedText = res.get("jabatan");

            // Uses contains in this order: "1" shows both the checksheet and validation parts, "2"
            // shows validation only, and anything else, such as "0" or "3", shows the checksheet
            // only. A value like "12" takes the first branch.
            if (menu.level.contains("1")) {
                menu.checksheetButton.setVisibility(View.VISIBLE);
                menu.checksheetProgressLayout.setVisibility(View.VISIBLE);

                menu.validasiGlLayout.setVisibility(View.VISIBLE);
                menu.validasiProgressLayout.setVisibility(View.VISIBLE);
            } else if (menu.level.contains("2")) {
                menu.validasiGlLayout.setVisibility(View.VISIBLE);
                menu.validasiProgressLayout.setVisibility(View.VISIBLE);

                menu.checksheetButton.setVisibility(View.GONE);
                menu.checksheetProgressLayout.setVisibility(View.GONE);
            } else {
                menu.checksheetButton.setVisibility(View.VISIBLE);
                menu.checksheetProgressLayout.setVisibility(View.VISIBLE);

                menu.validasiGlLayout.setVisibility(View.GONE);
                menu.validasiProgressLayout.setVisibility(View.GONE);
            }
        } else {
            // This path keeps the current visibility of every section.
            Toast.makeText(menu.getApplicationContext(), "NO DATA", Toast.LENGTH_SHORT).show();
        }
        dialog.dismiss();
    }
}
