/*
 * Checks that SignInCache reads the default account from shared preferences.
 */
package app.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignInCacheTest {
	@Test
	public void readsTheStoredDefaultAccount() {
		Context context = RuntimeEnvironment.getApplication();
		SignInCache cache = SignInCache.getInstance(context);
		assertNull(cache.getSignInAccount());
		// Stores the default account id, then the account JSON under a key built from that id.
		context.getSharedPreferences("com.google.android.gms.signin", 0).edit()
				.putString("defaultGoogleSignInAccount", "abc")
				.putString("googleSignInAccount:abc", "{\"email\":\"a@b.c\"}")
				.commit();
		// The same instance sees the new data, so it does not keep its earlier null result.
		assertEquals("a@b.c", cache.getSignInAccount().getEmail());
	}
}
