// Stand-in for libGDX's Box2D Filter.
package com.badlogic.gdx.physics.box2d;

public class Filter {
	public short categoryBits = 1, maskBits = -1, groupIndex;
}
