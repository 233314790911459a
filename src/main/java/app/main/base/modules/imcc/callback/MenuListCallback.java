/*
 * Retrofit callback that fills the IMCCMenu activity's packetList once the menu list arrives. A
 * successful, non-empty body gets a new MenuAdapter with an empty listener and makes the list
 * visible. An empty body hides the list, and a response that is not successful changes nothing.
 */
package app.main.base.modules.imcc.callback;

import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.calnovik.general.model.ClsImpcktMenu;
import com.calnovik.general.mtbu.imcc.activity.IMCCMenu;

import app.main.base.modules.imcc.adapter.MenuAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MenuListCallback implements Callback<List<ClsImpcktMenu>> {

    public final IMCCMenu activity;

    public MenuListCallback(@NonNull IMCCMenu activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsImpcktMenu>> call, Response<List<ClsImpcktMenu>> response) {

        if (response.isSuccessful()) {

            List<ClsImpcktMenu> items = response.body();
            if (items.size() > 0) {

                // The adapter is stored on the activity before it is attached, so both refer to
                // the same object, and each new response replaces the previous adapter.
                activity.adapter = new MenuAdapter(activity, items, new MenuAdapter.MenuListener() {
                });

                activity.packetList.setAdapter(activity.adapter);
                activity.packetList.setVisibility(View.VISIBLE);

            } else {
                // GONE also removes the list's space from the layout.
                activity.packetList.setVisibility(View.GONE);
            }
        }
    }

    /**
     * On failure the list is left as it was and the user is told the menu could not be loaded.
     */
    @Override
    public void onFailure(Call<List<ClsImpcktMenu>> call, Throwable t) {
        Toast.makeText(activity, "Unable to load the menu. Please try again.", Toast.LENGTH_SHORT).show();
    }
}
