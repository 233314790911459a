/*
 * Handles the reply to the view update sent by VideoPlayCountDownTimer. A present body with a true
 * status shows a long toast on the VideoPlay screen. A missing body, a false status or a network
 * failure shows nothing.
 */
package garlefen.callback;

import android.widget.Toast;

import com.calnovik.general.jiep.garlefen.activity.VideoPlay;
import com.calnovik.general.model.ClsGarlefen;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoPlayPointCallback implements Callback<ClsGarlefen.Response> {

    public final VideoPlay videoPlay;

    public VideoPlayPointCallback(VideoPlay videoPlay) {
        this.videoPlay = videoPlay;
    }

    @Override
    public void onResponse(Call<ClsGarlefen.Response> call, Response<ClsGarlefen.Response> response) {
        // The null check guards against Retrofit's null body on non-2xx replies before isStatus is
        // read.
        if (response.body() != null && response.body().isStatus()) {
            Toast.makeText(videoPlay, "Selamat anda mendapat 1 point", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFailure(Call<ClsGarlefen.Response> call, Throwable t) {
    }
}
