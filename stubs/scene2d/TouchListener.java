// Stand-in name for libGDX's EventListener: handle(ChangeEvent) or a(ChangeEvent) receives every event fired.
package scene2d;

import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;

public interface TouchListener extends EventListener {
	@Override
	default boolean handle(Event event) {
		return event instanceof ChangeEvent e && handle(e);
	}

	default boolean handle(ChangeEvent event) {
		return a(event);
	}

	default boolean a(ChangeEvent event) {
		return false;
	}
}
