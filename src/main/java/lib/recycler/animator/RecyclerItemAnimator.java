package lib.recycler.animator;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * The item animator of the WO dashboard's GL list (SapGlFragment): the platform's default add, remove and change
 * animations.
 */
public class RecyclerItemAnimator extends DefaultItemAnimator {
}
