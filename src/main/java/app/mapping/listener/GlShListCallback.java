/*
 * Retrofit callback that fills GlShList with one of three lists, all taken from one response type
 * and chosen by the screen's listType. "gl_fleet" and "gl_disposal" select those fields, and every
 * other value selects the sh list. A non-empty list sets the count text, builds a GlShAdapter and
 * reveals the recycler, while an empty one shows the no-data layout. A false status or a transport
 * failure only shows a snackbar, with the server remarks or a fixed message.
 */
package app.mapping.listener;

import android.view.View;

import com.calnovik.general.jiep.mds_ocr.activity.GlShList;
import com.calnovik.general.jiep.mds_ocr.model.ClsResponseGlLoader;

import app.auth.account.SnackbarHelper;
import app.mapping.adapter.GlShAdapter;
import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GlShListCallback implements Callback<ClsResponseGlLoader> {
    public final GlShList list;

    public GlShListCallback(GlShList list) {
        this.list = list;
    }

    @Override
    public void onFailure(Call<ClsResponseGlLoader> call, Throwable t) {
        SnackbarHelper snackbarHelper = new SnackbarHelper(this.list, "Failed connecting to server", "merah");
    }

    @Override
    public void onResponse(Call<ClsResponseGlLoader> call, Response<ClsResponseGlLoader> response) {
        // A non-2xx status has no else branch, so the screen is left as it was.
        if (response.isSuccessful()) {
            ClsResponseGlLoader responseGlLoader = response.body();
            if (responseGlLoader.isStatus()) {
                // listType must be non-null, because equals is called on it.
                if(this.list.listType.equals("gl_fleet")) {
                    this.list.items = responseGlLoader.getGl_fleet();
                }
                else if(this.list.listType.equals("gl_disposal")) {
                    this.list.items = responseGlLoader.getGl_disposal();
                }
                else {
                    this.list.items = responseGlLoader.getSh();
                }
                if (this.list.items.size() > 0) {
                    StringBuilder builder = new StringBuilder();
                    // The helper writes into the builder with "/" as separator, and the item count
                    // is then appended, so for 12 items the text ends in "12".
                    ViewUtils.appendListSizeText(this.list.items, builder, "/");
                    this.list.countText.setText(builder.append(String.valueOf(this.list.items.size())).toString());
                    // The adapter also receives listType, so it is given the same selector that
                    // chose which list it holds.
                    this.list.adapter = new GlShAdapter(this.list, this.list.items, this.list.listType);
                    this.list.recyclerView.setAdapter(this.list.adapter);
                    this.list.adapter.notifyDataSetChanged();
                    this.list.recyclerView.setVisibility(View.VISIBLE);
                }
                else {
                    this.list.noDataLayout.setVisibility(View.VISIBLE);
                }
            } else {
                SnackbarHelper snackbarHelper = new SnackbarHelper(this.list, responseGlLoader.getRemarks(), "merah");
            }
        }
    }
}
