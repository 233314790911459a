package app.listeners;

import android.view.View;

import com.calnovik.general.jiep.about_me.model.ClsAboutMe;
import com.calnovik.general.mtbu.impage.activity.PageAddSKL;

import java.util.List;

// PageAddSKL non-anonymous callback for network request
public class SklCallback implements retrofit2.Callback<List<ClsAboutMe>> {
    public final PageAddSKL activity;

    public SklCallback(final PageAddSKL activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(retrofit2.Call<List<ClsAboutMe>> call, Throwable t) {
        // show failing error
        activity.failedLayout.setVisibility(View.VISIBLE);
        activity.loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(retrofit2.Call<List<ClsAboutMe>> call, retrofit2.Response<List<ClsAboutMe>> response) {
        if (response.isSuccessful()) {
            try{
                List<ClsAboutMe> aboutMe = response.body();
                if (aboutMe.size() > 0) {
                    // The list is read by position: item 0 holds the NRP and item 1 the name, which
                    // is left empty when the list has only one item.
                    String NRP = aboutMe.get(0).getField_value();
                    String Nama = aboutMe.size() > 1 ? aboutMe.get(1).getField_value() : null;
                    activity.namaText.setText(Nama);
                    activity.nrpText.setText(NRP);
                } else {
                    // no data returned
                    activity.noDataLayout.setVisibility(View.VISIBLE);
                }

                // Because this is inside the try, an exception leaves the loading layout visible.
                activity.loadingLayout.setVisibility(View.GONE);
            }catch (Exception ex){}
        } else {
            //handling error case
            activity.failedLayout.setVisibility(View.VISIBLE);
            activity.loadingLayout.setVisibility(View.GONE);
        }
    }
}
