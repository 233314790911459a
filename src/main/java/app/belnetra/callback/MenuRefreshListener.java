/*
 * Swipe-to-refresh handler for BelneTraMenu. It reloads access through the static reloadAccess and
 * then rebinds the menu click handlers.
 */
package app.belnetra.callback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.belnetra.activity.BelneTraMenu;

import org.jetbrains.annotations.NotNull;

public class MenuRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final BelneTraMenu menu;

    public MenuRefreshListener(@NotNull BelneTraMenu menu){
        this.menu = menu;
    }

    @Override
    public void onRefresh() {
        BelneTraMenu.reloadAccess(menu);
        menu.setupMenuClicks();
    }
}
