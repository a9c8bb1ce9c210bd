// Stand-in for libGDX's Box2D World: hands every call on to a JBox2D world; one-letter methods are the obfuscated spellings.
package com.badlogic.gdx.physics.box2d;

import org.jbox2d.collision.AABB;
import org.jbox2d.common.Vec2;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.joints.DistanceJoint;
import com.badlogic.gdx.physics.box2d.joints.DistanceJointDef;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;

import app.box2d.joints.MouseJointConfig;

public class World {
	final org.jbox2d.dynamics.World world;

	public World(Vector2 gravity, boolean doSleep) {
		world = new org.jbox2d.dynamics.World(Body.vec(gravity));
		world.setAllowSleep(doSleep);
	}

	public Body createBody(BodyDef def) {
		org.jbox2d.dynamics.BodyDef d = new org.jbox2d.dynamics.BodyDef();
		d.type = def.type.type;
		d.position.set(def.position.x, def.position.y);
		d.fixedRotation = def.fixedRotation;
		return new Body(world.createBody(d));
	}

	/** createBody */
	public Body i(BodyDef def) {
		return createBody(def);
	}

	public Joint createJoint(z1.e_2 def) {
		return mouseJoint(def.bodyA, def.bodyB, def.collideConnected, def.target, def.maxForce, def.frequencyHz, def.dampingRatio);
	}

	/** createJoint */
	public Joint n(MouseJointConfig def) {
		return mouseJoint(def.bodyA, def.bodyB, def.collideConnected, def.target, def.maxForce, def.frequencyHz, def.dampingRatio);
	}

	private Joint mouseJoint(Body a, Body b, boolean collideConnected, Vector2 target, float maxForce, float frequencyHz, float dampingRatio) {
		org.jbox2d.dynamics.joints.MouseJointDef d = new org.jbox2d.dynamics.joints.MouseJointDef();
		d.bodyA = a.body;
		d.bodyB = b.body;
		d.collideConnected = collideConnected;
		d.target.set(target.x, target.y);
		d.maxForce = maxForce;
		d.frequencyHz = frequencyHz;
		d.dampingRatio = dampingRatio;
		return new MouseJoint((org.jbox2d.dynamics.joints.MouseJoint) world.createJoint(d));
	}

	public Joint createJoint(DistanceJointDef def) {
		org.jbox2d.dynamics.joints.DistanceJointDef d = new org.jbox2d.dynamics.joints.DistanceJointDef();
		d.bodyA = def.bodyA.body;
		d.bodyB = def.bodyB.body;
		d.localAnchorA.set(def.localAnchorA.x, def.localAnchorA.y);
		d.localAnchorB.set(def.localAnchorB.x, def.localAnchorB.y);
		d.length = def.length;
		return new DistanceJoint(world.createJoint(d));
	}

	public void destroyJoint(Joint joint) {
		world.destroyJoint(joint.joint);
	}

	/** destroyJoint */
	public void t(MouseJoint joint) {
		destroyJoint(joint);
	}

	/** Reports every fixture whose bounding box overlaps the given box, until the callback answers false. */
	public void queryAABB(y1.e_2 callback, float lowerX, float lowerY, float upperX, float upperY) {
		world.queryAABB(f -> callback.a((Fixture) f.getUserData()), new AABB(new Vec2(lowerX, lowerY), new Vec2(upperX, upperY)));
	}

	/** step(timeStep, velocityIterations, positionIterations) */
	public void C(float timeStep, int velocityIterations, int positionIterations) {
		world.step(timeStep, velocityIterations, positionIterations);
	}

	/** clearForces */
	public void h() {
		world.clearForces();
	}

	/** setContactListener: the listener gets libGDX-shaped contacts whose fixtures carry the game's user data. */
	public void u(ContactListener listener) {
		Contact contact = new Contact();
		Manifold manifold = new Manifold();
		ContactImpulse impulse = new ContactImpulse();
		world.setContactListener(new org.jbox2d.callbacks.ContactListener() {
			@Override
			public void beginContact(org.jbox2d.dynamics.contacts.Contact c) {
				contact.contact = c;
				listener.beginContact(contact);
			}

			@Override
			public void endContact(org.jbox2d.dynamics.contacts.Contact c) {
				contact.contact = c;
				listener.endContact(contact);
			}

			@Override
			public void preSolve(org.jbox2d.dynamics.contacts.Contact c, org.jbox2d.collision.Manifold m) {
				contact.contact = c;
				listener.preSolve(contact, manifold);
			}

			@Override
			public void postSolve(org.jbox2d.dynamics.contacts.Contact c, org.jbox2d.callbacks.ContactImpulse i) {
				contact.contact = c;
				listener.postSolve(contact, impulse);
			}
		});
	}
}
