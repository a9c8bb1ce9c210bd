/*
 * Process-wide cache that reads stored Google sign-in data from the SharedPreferences file
 * com.google.android.gms.signin. getInstance lazily creates the single instance under a static
 * lock. getSignInAccount reads the default account id, then reads the JSON stored under
 * googleSignInAccount:<id> and parses it. Every preference read takes an instance lock.
 */
package app.signin;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.annotation.concurrent.GuardedBy;

import org.json.JSONException;

public class SignInCache {
	private static final Lock instanceLock = new ReentrantLock();

	@GuardedBy("sLk")
	private static SignInCache instance;

	private final Lock prefsLock = new ReentrantLock();

	@GuardedBy("mLk")
	private final SharedPreferences prefs;

	SignInCache(Context context) {
		prefs = context.getSharedPreferences("com.google.android.gms.signin", 0);
	}

	public static SignInCache getInstance(Context context) {
		Preconditions.checkNotNull(context);
		Lock lock = instanceLock;
		lock.lock();

		SignInCache cached;

		try {
			if (SignInCache.instance == null) {
				// Uses the application context, so the cached instance is not tied to the lifetime
				// of the passed Context.
				SignInCache.instance = new SignInCache(context.getApplicationContext());
			}

			cached = SignInCache.instance;
		} finally {
			instanceLock.unlock();
		}

		return cached;
	}

	private static final String buildKey(String key, String suffix) {
		// String.valueOf turns a null suffix into "null" and sizes the builder exactly; for
		// example, ("googleSignInAccount", "42") gives "googleSignInAccount:42".
		int suffixLength = String.valueOf(suffix).length();
		return new StringBuilder(key.length() + 1 + suffixLength).append(key).append(":").append(suffix).toString();
	}

	public GoogleSignInAccount getSignInAccount() {
		String account = this.readString("defaultGoogleSignInAccount");
		// A missing or empty default account id skips the lookup and returns null.
		if (!TextUtils.isEmpty(account)) {
			String signInAccount = this.readString(this.buildKey("googleSignInAccount", account));
			if (signInAccount != null) {
				try {
					// Unparseable JSON is swallowed here and falls through to the null return.
					return GoogleSignInAccount.fromJsonString(signInAccount);
				} catch (JSONException ignored) {

				}
			}

		}
		return null;
	}

	protected final String readString(String key) {
		prefsLock.lock();

		String value;

		try {
			// Returns null when the key is absent, which the callers test for.
			value = prefs.getString(key, null);
		} finally {
			prefsLock.unlock();
		}

		return value;
	}
}
