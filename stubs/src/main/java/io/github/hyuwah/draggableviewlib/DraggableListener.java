// Stand-in for DraggableView's DraggableListener (io.github.hyuwah:draggableviewlib), which no reachable registry
// serves: told each time the dragged view has moved.
package io.github.hyuwah.draggableviewlib;

import android.view.View;

public interface DraggableListener {
    void onPositionChanged(View view);
}
