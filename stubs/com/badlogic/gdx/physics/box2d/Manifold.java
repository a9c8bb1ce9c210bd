// Stand-in for libGDX's Box2D Manifold: a type for ContactListener.preSolve; no contents are exposed.
package com.badlogic.gdx.physics.box2d;

public class Manifold {
}
