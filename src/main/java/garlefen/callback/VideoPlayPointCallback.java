package garlefen.callback;

import android.widget.Toast;

import com.calnovik.general.jiep.garlefen.activity.VideoPlay;
import com.calnovik.general.model.ClsGarlefen;

import v.b;
import v.d_2;
import v.n_2;

public class VideoPlayPointCallback implements d_2<ClsGarlefen.Response> {

    public final VideoPlay videoPlay;

    public VideoPlayPointCallback(VideoPlay videoPlay) {
        this.videoPlay = videoPlay;
    }

    @Override
    public void onResponse(b<ClsGarlefen.Response> call, n_2<ClsGarlefen.Response> response) {
        if (response.b != null && response.b.isStatus()) {
            Toast.makeText(videoPlay, "Selamat anda mendapat 1 point", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFailure(b<ClsGarlefen.Response> call, Throwable t) {
    }
}
