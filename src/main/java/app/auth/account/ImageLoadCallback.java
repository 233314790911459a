package app.auth.account;

import android.widget.ImageView;

import com.calnovik.onepama.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the answer of the server ping as a face: smiling when the server answered with success,
 * frowning when it answered with an error or could not be reached.
 */
public class ImageLoadCallback implements Callback<Void> {
    public final ImageView imageView;

    public ImageLoadCallback(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        imageView.setImageResource(response.isSuccessful() ? R.drawable.ic_emoji_smile : R.drawable.ic_emoji_frown);
    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {
        imageView.setImageResource(R.drawable.ic_emoji_frown);
    }
}
