/*
 * Checks that DeferredNativeBridge holds calls until the DeferredValue delivers the real bridge,
 * then forwards the earlier openSession.
 */
package app.nativecrash;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import deferred.DeferredValue;
import session.SessionData;

@RunWith(RobolectricTestRunner.class)
public class DeferredNativeBridgeTest {
	@Test
	public void openSessionIsForwardedOnceTheBridgeArrives() {
		List<String> opened = new ArrayList<>();
		// Fake bridge that only remembers opened session ids.
		NativeCrashBridge real = new NativeCrashBridge() {
			public boolean isAvailable() {
				return true;
			}
			public boolean hasSession(String id) {
				return opened.contains(id);
			}
			public void openSession(String id, String generator, long ts, SessionData data) {
				opened.add(id);
			}
			public NativeFileSet getFilesForSession(String id) {
				return null;
			}
		};
		DeferredValue<NativeCrashBridge> value = new DeferredValue<>();
		DeferredNativeBridge bridge = new DeferredNativeBridge(value);
		bridge.openSession("s1", "gen", 0L, new SessionData());
		// Before set, the session is not yet known and file lookup still returns an object, with
		// no session file.
		assertFalse(bridge.hasSession("s1"));
		assertNull(bridge.getFilesForSession("s1").getSessionFile());
		value.set(real);
		// After set, hasSession sees s1, so the call made earlier reached the fake.
		assertTrue(bridge.hasSession("s1"));
	}
}
