/*
 * Contract for a native crash component: an availability check, session lookup and opening, and
 * file access for each session.
 */
package app.nativecrash;

import session.SessionData;

public interface NativeCrashBridge {
	boolean isAvailable();

	boolean hasSession(String sessionId);

	void openSession(
			String sessionId,
			String generator,
			long timestampMillis,
			SessionData staticClsInfo);

	NativeFileSet getFilesForSession(String sessionId);
}
