/*
 * Rectangle that finds where a segment crosses its border by testing the top, bottom, left and
 * right edges in that order. It returns a new vector for the first edge hit, or null if no edge is
 * crossed. The order decides the answer: a segment passing through both top and bottom yields the
 * top crossing, whatever its direction.
 */
package app.physics;

import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class Hitbox extends Rectangle {

    public Hitbox(float x, float y, float width, float height) {
        super(x, y, width, height);
    }

    public Vector2 intersectSegment(Vector2 start, Vector2 end) {

        Vector2 intersection = new Vector2();

        // Check Top edge
        if(Intersector.intersectSegments(start, end, new Vector2(x, y + height), new Vector2(x + width, y + height), intersection))
            return intersection;

        // Check Bottom edge
        if(Intersector.intersectSegments(start, end, new Vector2(x, y), new Vector2(x + width, y), intersection))
            return intersection;

        // Check Left edge
        if(Intersector.intersectSegments(start, end, new Vector2(x, y + height), new Vector2(x, y), intersection))
            return intersection;

        // Check Right edge
        if(Intersector.intersectSegments(start, end, new Vector2(x + width, y + height), new Vector2(x + width, y), intersection))
            return intersection;

        return null;
    }
}
