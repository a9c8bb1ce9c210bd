// Stand-in for Google Play services' com.google.android.gms.auth.api.signin.GoogleSignInAccount.
package com.google.android.gms.auth.api.signin;

import org.json.JSONException;
import org.json.JSONObject;

public class GoogleSignInAccount {
	private final String email;

	private GoogleSignInAccount(String email) {
		this.email = email;
	}

	/** Parses a stored account. */
	public static GoogleSignInAccount fromJsonString(String json) throws JSONException {
		JSONObject o = new JSONObject(json);
		return new GoogleSignInAccount(o.has("email") ? o.getString("email") : null);
	}

	public String getEmail() {
		return email;
	}
}
