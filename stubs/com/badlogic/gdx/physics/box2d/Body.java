// Stand-in for libGDX's Box2D Body: hands on to a JBox2D body; one-letter methods are the obfuscated spellings.
package com.badlogic.gdx.physics.box2d;

import java.util.ArrayList;
import java.util.List;

import org.jbox2d.common.Vec2;

import com.badlogic.gdx.math.Vector2;

import app.box2d.FixtureConfig;
import v1.m_2;

public class Body {
	final org.jbox2d.dynamics.Body body;
	private final List<Fixture> fixtures = new ArrayList<>();
	// Reused answers, as libGDX does: refilled on each call.
	private final m_2 position = new m_2(), velocity = new m_2(), localPoint = new m_2();

	Body(org.jbox2d.dynamics.Body body) {
		this.body = body;
	}

	static Vec2 vec(Vector2 v) {
		return new Vec2(v.x, v.y);
	}

	public Fixture createFixture(y1.c_2 def) {
		return fixture(def.shape, def.friction, def.restitution, def.density, def.isSensor, def.filter.categoryBits, def.filter.maskBits, def.filter.groupIndex);
	}

	/** createFixture */
	public Fixture a(FixtureConfig def) {
		return fixture(def.shape, def.friction, def.restitution, def.density, false, def.filter.categoryBits, def.filter.maskBits, (short) 0);
	}

	private Fixture fixture(Shape shape, float friction, float restitution, float density, boolean sensor, short category, short mask, short group) {
		org.jbox2d.dynamics.FixtureDef d = new org.jbox2d.dynamics.FixtureDef();
		d.shape = shape.shape;
		d.friction = friction;
		d.restitution = restitution;
		d.density = density;
		d.isSensor = sensor;
		d.filter.categoryBits = category & 0xFFFF;
		d.filter.maskBits = mask & 0xFFFF;
		d.filter.groupIndex = group;
		Fixture fixture = new Fixture(this, body.createFixture(d));
		fixtures.add(fixture);
		return fixture;
	}

	/** getAngle, in radians */
	public float b() {
		return body.getAngle();
	}

	/** getFixtureList */
	public List<Fixture> c() {
		return fixtures;
	}

	/** getLinearVelocity */
	public m_2 d() {
		Vec2 v = body.getLinearVelocity();
		velocity.set(v.x, v.y);
		return velocity;
	}

	/** getLocalPoint(worldPoint) */
	public m_2 e(Vector2 worldPoint) {
		Vec2 v = body.getLocalPoint(vec(worldPoint));
		localPoint.set(v.x, v.y);
		return localPoint;
	}

	/** getMass */
	public float f() {
		return body.getMass();
	}

	/** getPosition */
	public m_2 g() {
		Vec2 v = body.getPosition();
		position.set(v.x, v.y);
		return position;
	}

	/** setAngularDamping */
	public void i(float damping) {
		body.setAngularDamping(damping);
	}

	/** setAngularVelocity */
	public void j(float omega) {
		body.setAngularVelocity(omega);
	}

	/** setBullet */
	public void k(boolean bullet) {
		body.setBullet(bullet);
	}

	/** setFixedRotation */
	public void l(boolean fixedRotation) {
		body.setFixedRotation(fixedRotation);
	}

	/** setAngularVelocity */
	public void m(float omega) {
		j(omega);
	}

	/** setLinearDamping */
	public void n(float damping) {
		body.setLinearDamping(damping);
	}

	/** setLinearVelocity(x, y) */
	public void o(float x, float y) {
		body.setLinearVelocity(new Vec2(x, y));
	}

	/** setLinearVelocity(v) */
	public void p(Vector2 v) {
		o(v.x, v.y);
	}

	public void setTransform(float x, float y, float angle) {
		body.setTransform(new Vec2(x, y), angle);
	}

	public void setTransform(Vector2 position, float angle) {
		setTransform(position.x, position.y, angle);
	}

	/** setTransform */
	public void q(float x, float y, float angle) {
		setTransform(x, y, angle);
	}

	/** Without wake, a sleeping body takes no impulse. */
	public void applyLinearImpulse(Vector2 impulse, Vector2 point, boolean wake) {
		if (wake || body.isAwake()) body.applyLinearImpulse(vec(impulse), vec(point));
	}
}
