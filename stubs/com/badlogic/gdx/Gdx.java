// Stand-in for libGDX's Gdx: the static service holder; the backend puts one object into every spelling of a service.
package com.badlogic.gdx;

public class Gdx {
	public static Application app, a, game;
	public static Files files, e;
	public static Input input, d;
	public static Graphics graphics, clock;
	public static GL20 gl, g, h;
	public static Net net, browser;
}
