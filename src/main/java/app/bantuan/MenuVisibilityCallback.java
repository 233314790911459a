/*
 * Turns the server's menu list into menu visibility. An entry with status 1 reveals the
 * declaration input view for menu number 1 and the review view for menu number 2. Views are only
 * ever made visible here and never hidden. Every outcome hides the progress layout, and a network
 * failure also shows the failed-connection layout and logs the error.
 */
package app.bantuan;

import android.util.Log;
import android.view.View;

import com.calnovik.hcnoi.activity.HcnoiMenu;
import com.calnovik.hcnoi.model.ClsMenu;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MenuVisibilityCallback implements Callback<List<ClsMenu>> {


    private final HcnoiMenu menu;

    public MenuVisibilityCallback(HcnoiMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onFailure(Call<List<ClsMenu>> call, Throwable t) {
        menu.progressLayout.setVisibility(View.GONE);
        menu.failedConnectLayout.setVisibility(View.VISIBLE);
        Log.e("RGD Data Error:", t.toString());
    }

    @Override
    public void onResponse(Call<List<ClsMenu>> call, Response<List<ClsMenu>> response) {
        if(response.isSuccessful()){
            List<ClsMenu> data = response.body();
            Log.d("RGD Data Masuk: ", String.valueOf(data.size()));
            // Each entry is checked against both menu numbers, so a repeated entry just sets the
            // same view visible again.
            for(int i = 0; i < data.size(); i++){
                if(data.get(i).getNo_menu() == 1 && data.get(i).getStatus() == 1){
                    menu.inputDeklarasiView.setVisibility(View.VISIBLE);
                }
                if(data.get(i).getNo_menu() == 2 && data.get(i).getStatus() == 1){
                    menu.reviewDeklarasiView.setVisibility(View.VISIBLE);
                }
            }
            // The progress layout is hidden only after the loop, so it stays up until all
            // visibility changes are applied.
            menu.progressLayout.setVisibility(View.GONE);
        }else {
            menu.progressLayout.setVisibility(View.GONE);
        }
    }
}
