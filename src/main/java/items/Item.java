package items;

/**
 * An item carrying data of type D, as held by an ItemSlot.
 */
public interface Item<D> {
}
