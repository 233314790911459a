/*
 * Scroll listener base that only keeps its LinearLayoutManager; subclasses override onScrolled to
 * read positions from it.
 */
package app.backlog.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    public LinearLayoutManager layoutManager;
    public EndlessScrollListener(LinearLayoutManager lm) {
        layoutManager = lm;
    }
}
