package app;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.ClusterGraderAdapter;

/**
 * A row of ClusterGraderAdapter that knows its adapter (owner), whose activity the row's click opens the setting
 * form from.
 */
public abstract class ClusterGraderScreenHolder extends RecyclerView.ViewHolder {
    public final ClusterGraderAdapter owner;

    public ClusterGraderScreenHolder(ClusterGraderAdapter owner, @NonNull View itemView) {
        super(itemView);
        this.owner = owner;
    }
}
