package session;

/**
 * The app, OS and device data recorded for a crash session.
 */
public final class SessionData {
}
