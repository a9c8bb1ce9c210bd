// Stand-in for libGDX scene2d EventListener (handle(Event)); not the Stage names scene2d./app.input.EventListener.
package com.badlogic.gdx.scenes.scene2d;

public interface EventListener {
	boolean handle(Event event);
}
