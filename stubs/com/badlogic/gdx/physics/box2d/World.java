// Stand-in for libGDX's Box2D World: hands every call on to a JBox2D world.
package com.badlogic.gdx.physics.box2d;

import org.jbox2d.collision.AABB;
import org.jbox2d.common.Vec2;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.joints.DistanceJoint;
import com.badlogic.gdx.physics.box2d.joints.DistanceJointDef;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;

import com.badlogic.gdx.physics.box2d.joints.MouseJointDef;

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

	public Joint createJoint(MouseJointDef def) {
		org.jbox2d.dynamics.joints.MouseJointDef d = new org.jbox2d.dynamics.joints.MouseJointDef();
		d.bodyA = def.bodyA.body;
		d.bodyB = def.bodyB.body;
		d.collideConnected = def.collideConnected;
		d.target.set(def.target.x, def.target.y);
		d.maxForce = def.maxForce;
		d.frequencyHz = def.frequencyHz;
		d.dampingRatio = def.dampingRatio;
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

	/** Reports every fixture whose bounding box overlaps the given box, until the callback answers false. */
	public void queryAABB(QueryCallback callback, float lowerX, float lowerY, float upperX, float upperY) {
		world.queryAABB(f -> callback.reportFixture((Fixture) f.getUserData()), new AABB(new Vec2(lowerX, lowerY), new Vec2(upperX, upperY)));
	}

	public void step(float timeStep, int velocityIterations, int positionIterations) {
		world.step(timeStep, velocityIterations, positionIterations);
	}

	public void clearForces() {
		world.clearForces();
	}

	/** The listener gets libGDX-shaped contacts whose fixtures carry the game's user data. */
	public void setContactListener(ContactListener listener) {
		Contact contact = new Contact();
		// Empty Manifold and ContactImpulse objects reach the listener; libGDX's carry the contact
		// points and impulses.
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
