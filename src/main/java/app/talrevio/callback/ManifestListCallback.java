/*
 * Fills the manifest list on the RequestManifest screen by giving contactPicList a new
 * LinearLayoutManager and a new ManifestAdapter over the returned list, then swaps the progress
 * view for the content. It is the second step of the chain started by KaryawanDataCallback. It
 * starts the next step with RequestManifest.sendTripRequest only after a successful load.
 */
package app.talrevio.callback;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calnovik.onepama.aria.hrga.activity.RequestManifest;
import com.calnovik.onepama.aria.hrga.model.ClsManifested;

import app.talrevio.adapter.ManifestAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ManifestListCallback implements Callback<ClsManifested> {

    public final RequestManifest manifest;

    public ManifestListCallback(RequestManifest manifest) {
        this.manifest = manifest;
    }

    @Override
    public void onFailure(Call<ClsManifested> call, Throwable t) {
        manifest.progressLayout.setVisibility(View.GONE);
        manifest.failedConnectLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(Call<ClsManifested> call, Response<ClsManifested> response) {
        if(response.isSuccessful()) {
            List<ClsManifested> manifestedList = response.body().getList_manifest();

            // Fixed size tells the RecyclerView that adapter changes will not alter its own size,
            // which lets it skip some layout passes.
            manifest.contactPicList.setHasFixedSize(true);
            LinearLayoutManager llm = new LinearLayoutManager(manifest);
            manifest.contactPicList.setLayoutManager(llm);
            ManifestAdapter adapter = new ManifestAdapter(manifest, manifestedList);
            manifest.contactPicList.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            manifest.progressLayout.setVisibility(View.GONE);
            manifest.contentLayout.setVisibility(View.VISIBLE);

            // The trip request is sent only on this success path. After a failure, the screen
            // stays on the failed connection view and no trip request goes out.
            RequestManifest.sendTripRequest(manifest);

        }else {
            manifest.progressLayout.setVisibility(View.GONE);
            manifest.failedConnectLayout.setVisibility(View.VISIBLE);
        }
    }
}
