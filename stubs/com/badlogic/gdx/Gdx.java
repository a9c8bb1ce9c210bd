// Stand-in for libGDX's Gdx: the static service holder that the backend fills.
package com.badlogic.gdx;

public class Gdx {
	public static Application app;
	public static Files files;
	public static Input input;
	public static Graphics graphics;
	public static GL20 gl;
	public static Net net;
}
