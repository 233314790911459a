package app.tca.backlog;

import android.content.Intent;
import android.view.View;

import com.calnovik.onepama.PreviewImage;

/**
 * The thumbnail of a photo not yet uploaded: opens the local file in the image preview, as the photo
 * name of the form does.
 */
public class FileOpenClickListener implements View.OnClickListener {
    private final BacklogIxvoBexFragment fragment;
    private final String path;

    public FileOpenClickListener(BacklogIxvoBexFragment fragment, String path) {
        this.fragment = fragment;
        this.path = path;
    }

    @Override
    public void onClick(View v) {
        if (path == null) return;
        Intent intent = new Intent(fragment.getActivity(), PreviewImage.class);
        intent.putExtra("urls", "file://" + path);
        intent.putExtra("header", "Preview");
        fragment.getActivity().startActivity(intent);
    }
}
