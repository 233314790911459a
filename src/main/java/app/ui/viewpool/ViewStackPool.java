package app.ui.viewpool;

import android.view.View;

import java.util.Stack;

public class ViewStackPool {

    // One stack of views per view type.
    public Stack<View>[] stacks;

    public ViewStackPool(int maxType) {
        stacks = new Stack[maxType];
        for (int i = 0; i < maxType; i++) {
            stacks[i] = new Stack<View>();
        }
    }
}
