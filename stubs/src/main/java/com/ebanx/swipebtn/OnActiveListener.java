// Stand-in for swipe-button (com.ebanx.swipebtn), which no reachable registry serves: told when the button is
// swiped to its active end. Only the members the app calls.
package com.ebanx.swipebtn;

public interface OnActiveListener {
    void onActive();
}
