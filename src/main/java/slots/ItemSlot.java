/*
 * Base view for a slot that holds one item; setIfAccepted stores an item only when the subclass's
 * accepts approves it.
 */
package slots;

import items.Item;
import views.BaseItemView;

public abstract class ItemSlot<D, T extends Item<D>> extends BaseItemView {
    protected T current;

    protected ItemSlot() {}

    public boolean setIfAccepted(Item<?> item) {
        if (accepts(item)) {
            // This unchecked cast relies on accepts approving only instances of T.
            this.current = (T) item;
            return true;
        }
        return false;
    }

    public abstract boolean accepts(Item<?> item);
}
