/*
 * Lets callers use a NativeCrashBridge before the DeferredValue supplies it. The constructor
 * registers a callback that stores the bridge in an atomic reference. Until then, queries read
 * that reference and return false or the shared all-null file set. openSession does not check the
 * reference; it registers its own whenAvailable callback with the captured arguments.
 */
package app.nativecrash;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import deferred.DeferredValue;
import deferred.ValueProvider;

import session.SessionData;

/**
 * Forwards calls to the native crash component once it becomes available.
 * Until then it reports no session and returns a file set without files.
 */
public final class DeferredNativeBridge implements NativeCrashBridge {
	/**
	 * Null until onBridgeAvailable stores the provided bridge. It is atomic so that threads
	 * reading it see the stored value.
	 */
	private final AtomicReference<NativeCrashBridge> bridgeRef;
	private final DeferredValue<NativeCrashBridge> bridgeProvider;

	/**
	 * One stateless instance is enough for every call made before the bridge arrives.
	 */
	private static final NativeFileSet nullFiles = new NullFiles();

	public DeferredNativeBridge(DeferredValue<NativeCrashBridge> bridgeProvider) {
		this.bridgeRef = new AtomicReference<>(null);
		this.bridgeProvider = bridgeProvider;
		bridgeProvider.whenAvailable(this::onBridgeAvailable);
	}

	private void onBridgeAvailable(ValueProvider<NativeCrashBridge> handle) {
		AppLog.getLogger().debug("Crashlytics native component now available.");
		bridgeRef.set(handle.get());
	}

	@Override
	public NativeFileSet getFilesForSession(String sessionId) {
		// Reads the reference once, so the null check and the forwarded call use the same bridge.
		NativeCrashBridge bridge = bridgeRef.get();
		return bridge == null ? nullFiles : bridge.getFilesForSession(sessionId);
	}

	@Override
	public boolean isAvailable() {
		NativeCrashBridge bridge = bridgeRef.get();
		return bridge != null && bridge.isAvailable();
	}

	@Override
	public boolean hasSession(String sessionId) {
		NativeCrashBridge bridge = bridgeRef.get();
		return bridge != null && bridge.hasSession(sessionId);
	}

	@Override
	public void openSession(String sessionId, String generator, long timestampMillis, SessionData staticClsInfo) {
		AppLog.getLogger().verbose("Deferring native open session: " + sessionId);
		// Forwarding goes through the provider rather than bridgeRef, so the open does not depend
		// on the reference being set at call time.
		bridgeProvider.whenAvailable(promise ->
				forwardOpenSession(sessionId, generator, timestampMillis, staticClsInfo, promise));
	}

	private static void forwardOpenSession(
			String sessionId,
			String generator,
			long timestampMillis,
			SessionData staticClsInfo,
			ValueProvider<NativeCrashBridge> handle) {
		// Static, so it uses only the handle passed by the provider callback and no field of this
		// object.
		handle.get().openSession(sessionId, generator, timestampMillis, staticClsInfo);
	}

	/** A {@link NativeFileSet} whose all getters return null (used when no native component is available). */
	private static final class NullFiles implements NativeFileSet {

		@Override
		public File getBinaryImagesFile() {
			return null;
		}

		@Override
		public File getMetadataFile() {
			return null;
		}

		@Override
		public File getSessionFile() {
			return null;
		}

		@Override
		public File getAppFile() {
			return null;
		}

		@Override
		public File getDeviceFile() {
			return null;
		}

		@Override
		public File getUserFile() {
			return null;
		}
	}
}
