// Stand-in for libGDX's Box2D Body: hands on to a JBox2D body.
package com.badlogic.gdx.physics.box2d;

import java.util.ArrayList;
import java.util.List;

import org.jbox2d.common.Vec2;

import com.badlogic.gdx.math.Vector2;

public class Body {
	final org.jbox2d.dynamics.Body body;
	private final List<Fixture> fixtures = new ArrayList<>();
	// Reused answers, as libGDX does: refilled on each call.
	private final Vector2 position = new Vector2(), velocity = new Vector2(), localPoint = new Vector2();

	Body(org.jbox2d.dynamics.Body body) {
		this.body = body;
	}

	static Vec2 vec(Vector2 v) {
		return new Vec2(v.x, v.y);
	}

	public Fixture createFixture(FixtureDef def) {
		org.jbox2d.dynamics.FixtureDef d = new org.jbox2d.dynamics.FixtureDef();
		d.shape = def.shape.shape;
		d.friction = def.friction;
		d.restitution = def.restitution;
		d.density = def.density;
		d.isSensor = def.isSensor;
		d.filter.categoryBits = def.filter.categoryBits & 0xFFFF;
		d.filter.maskBits = def.filter.maskBits & 0xFFFF;
		d.filter.groupIndex = def.filter.groupIndex;
		Fixture fixture = new Fixture(this, body.createFixture(d));
		fixtures.add(fixture);
		return fixture;
	}

	/** In radians. */
	public float getAngle() {
		return body.getAngle();
	}

	public List<Fixture> getFixtureList() {
		return fixtures;
	}

	public Vector2 getLinearVelocity() {
		Vec2 v = body.getLinearVelocity();
		velocity.set(v.x, v.y);
		return velocity;
	}

	public Vector2 getLocalPoint(Vector2 worldPoint) {
		Vec2 v = body.getLocalPoint(vec(worldPoint));
		localPoint.set(v.x, v.y);
		return localPoint;
	}

	public float getMass() {
		return body.getMass();
	}

	public Vector2 getPosition() {
		Vec2 v = body.getPosition();
		position.set(v.x, v.y);
		return position;
	}

	public void setAngularDamping(float damping) {
		body.setAngularDamping(damping);
	}

	public void setAngularVelocity(float omega) {
		body.setAngularVelocity(omega);
	}

	public void setBullet(boolean bullet) {
		body.setBullet(bullet);
	}

	public void setFixedRotation(boolean fixedRotation) {
		body.setFixedRotation(fixedRotation);
	}

	public void setLinearDamping(float damping) {
		body.setLinearDamping(damping);
	}

	public void setLinearVelocity(float x, float y) {
		body.setLinearVelocity(new Vec2(x, y));
	}

	public void setLinearVelocity(Vector2 v) {
		setLinearVelocity(v.x, v.y);
	}

	public void setTransform(float x, float y, float angle) {
		body.setTransform(new Vec2(x, y), angle);
	}

	public void setTransform(Vector2 position, float angle) {
		setTransform(position.x, position.y, angle);
	}

	/** Without wake, a sleeping body takes no impulse. */
	public void applyLinearImpulse(Vector2 impulse, Vector2 point, boolean wake) {
		if (wake || body.isAwake()) body.applyLinearImpulse(vec(impulse), vec(point));
	}
}
