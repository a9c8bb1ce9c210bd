// Stand-in for libGDX's Box2D ContactImpulse: a type for ContactListener.postSolve; no contents are exposed.
package com.badlogic.gdx.physics.box2d;

public class ContactImpulse {
}
