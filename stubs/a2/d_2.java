// Stand-in for the obfuscated libGDX EventListener: a(c_2) receives every event fired.
package a2;

import scene2d.ChangeEvent;

public interface d_2 extends scene2d.TouchListener {
	default boolean a(c_2 event) {
		return false;
	}

	@Override
	default boolean a(ChangeEvent event) {
		return event instanceof c_2 e && a(e);
	}
}
