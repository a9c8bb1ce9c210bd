// Stand-in for libGDX's Box2D BodyDef under its obfuscated name; a_3 holds the BodyType constants.
package com.badlogic.gdx.physics.box2d;

public class a_2 extends BodyDef {
	public static final class a_3 {
		public static final BodyType StaticBody = BodyType.StaticBody, KinematicBody = BodyType.KinematicBody, DynamicBody = BodyType.DynamicBody;

		private a_3() {
		}
	}
}
