/*
 * When run, opens the dropdown list of the PseSearch screen's search input. It holds no state
 * besides the screen.
 */
package garlefen.callback;

import com.calnovik.general.jiep.garlefen.activity.PseSearch;

public class PseSearchDropdownRunnable implements Runnable {

    public final PseSearch search;

    public PseSearchDropdownRunnable(PseSearch search) {
        this.search = search;
    }

    @Override
    public void run() {
        search.searchInput.showDropDown();
    }
}
