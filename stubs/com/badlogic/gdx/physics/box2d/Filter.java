// Stand-in for libGDX's Box2D Filter; obfuscated fields in libGDX order: a categoryBits, b maskBits, c groupIndex.
package com.badlogic.gdx.physics.box2d;

public class Filter {
	public short categoryBits = 1, maskBits = -1, groupIndex;
}
