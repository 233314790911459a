/*
 * Retrofit callback that receives a list of ClsSegarBugar items for an IMSegarBugar screen. It
 * builds a SegarBugarAdapter over the list, with a click handler that does nothing, and stores it
 * in the screen's searchAdapter field. The menuList view is shown when the list has items and
 * hidden when it is empty.
 */
package app.mess.callback;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import android.view.View;

import com.calnovik.general.mtbu.mess.activity.IMSegarBugar;
import com.calnovik.general.mtbu.mess.model.ClsSegarBugar;

import java.util.List;

public class FreshGoodsCallback implements Callback<List<ClsSegarBugar>> {
    public final IMSegarBugar bugar;

    public FreshGoodsCallback(IMSegarBugar bugar) {
        this.bugar = bugar;
    }

    @Override
    public void onResponse(Call<List<ClsSegarBugar>> call, Response<List<ClsSegarBugar>> kamarListResponse) {
        if (kamarListResponse.isSuccessful()) {
            List<ClsSegarBugar> clsSegarBugarList = kamarListResponse.body();
            // An empty list hides menuList and leaves searchAdapter as it was.
            if(clsSegarBugarList.size() > 0) {
                bugar.searchAdapter = new SegarBugarAdapter(bugar, clsSegarBugarList, new SegarBugarAdapter.SegarBugarClickHandler() {
                    @Override
                    public void onSegarBugarItemClick(ClsSegarBugar clsSegarBugar, int position) {
                    }
                });

                bugar.menuList.setVisibility(View.VISIBLE);
            } else {
                bugar.menuList.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void onFailure(Call<List<ClsSegarBugar>> call, Throwable t) {
        t.toString();
    }
}
