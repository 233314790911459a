/*
 * Retrofit callback that fills LoaderNotMapped with the loader list from the same response type
 * that GlShList reads. A transport failure shows the failure layout and hides the loading layout.
 * A true status with items sets the count text, binds a StringListAdapter and reveals the list,
 * and with no items it shows the no-data layout. A false status only shows the server remarks in a
 * snackbar.
 */
package app.mapping.listener;

import android.view.View;

import com.calnovik.general.jiep.mds_ocr.activity.LoaderNotMapped;
import com.calnovik.general.jiep.mds_ocr.model.ClsResponseGlLoader;

import app.auth.account.SnackbarHelper;
import app.mapping.adapter.StringListAdapter;
import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoaderNotMappedCallback implements Callback<ClsResponseGlLoader> {
    public final LoaderNotMapped screen;

    public LoaderNotMappedCallback(LoaderNotMapped screen) {
        this.screen = screen;
    }

    @Override
    public void onFailure(Call<ClsResponseGlLoader> call, Throwable t) {
        this.screen.failledLayout.setVisibility(View.VISIBLE);
        this.screen.loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<ClsResponseGlLoader> call, Response<ClsResponseGlLoader> response) {
        // A non-2xx status matches no branch, so nothing on the screen changes, not even the
        // loading layout.
        if (response.isSuccessful()) {
            ClsResponseGlLoader responseUnit = response.body();
            if (responseUnit.isStatus()) {
                this.screen.items = responseUnit.getLoader();
                if (this.screen.items.size() > 0) {
                    StringBuilder builder = new StringBuilder();
                    // The count text is whatever the helper writes with "/" followed by the item
                    // total, for example ending in "7" for seven loaders.
                    ViewUtils.appendListSizeText(this.screen.items, builder, "/");
                    this.screen.countText.setText(builder.append(String.valueOf(this.screen.items.size())).toString());
                    this.screen.adapter = new StringListAdapter(this.screen, this.screen.items);
                    this.screen.list.setAdapter(this.screen.adapter);
                    this.screen.adapter.notifyDataSetChanged();
                    this.screen.list.setVisibility(View.VISIBLE);
                }
                else {
                    this.screen.noDataLayout.setVisibility(View.VISIBLE);
                }
            } else {
                SnackbarHelper snackbarHelper = new SnackbarHelper(this.screen, responseUnit.getRemarks(), "merah");
            }
        }
    }
}
