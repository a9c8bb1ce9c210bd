/*
 * Checks setIfAccepted on ItemSlot through two test subclasses, one taking only Ball items and one
 * taking none. An accepted item returns true and becomes current, while a refused one returns
 * false and leaves current as it was.
 */
package slots;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import items.Item;

public class ItemSlotTest {
    static class Ball implements Item<String> {
    }

    static class BallSlot extends ItemSlot<String, Ball> {
        @Override
        public boolean accepts(Item<?> item) {
            return item instanceof Ball;
        }
    }

    static class ClosedSlot extends ItemSlot<String, Ball> {
        @Override
        public boolean accepts(Item<?> item) {
            return false;
        }
    }

    @Test
    public void acceptedItemBecomesCurrentAndRefusedItemLeavesItUnchanged() {
        BallSlot slot = new BallSlot();
        Ball ball = new Ball();
        assertTrue(slot.setIfAccepted(ball));
        assertSame(ball, slot.current);
        // An anonymous Item of another type is not a Ball, so BallSlot refuses it.
        assertFalse(slot.setIfAccepted(new Item<Integer>() { }));
        assertSame(ball, slot.current);

        ClosedSlot closed = new ClosedSlot();
        assertFalse(closed.setIfAccepted(new Ball()));
        assertNull(closed.current);
    }
}
