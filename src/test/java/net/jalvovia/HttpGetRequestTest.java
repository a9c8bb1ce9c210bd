/*
 * Runs HttpGetRequest against a local HTTPS server with a throwaway self-signed certificate and
 * checks three cases: a query parameter plus a custom header, no parameters, and a 404 whose body
 * still comes back. The server echoes the raw query and the X-Test header, so each body shows what
 * the request sent. The default SSL socket factory is swapped to one that trusts that certificate,
 * and the old one is restored afterwards.
 */
package net.jalvovia;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Collections;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpGetRequestTest {
	@Test
	public void getsOverHttpsWithQueryAndHeaderWithoutParametersAndOnAnErrorStatus() throws Exception {
		File ks = File.createTempFile("https", ".p12");
		// The empty temp file is deleted so that keytool creates the keystore at that path rather
		// than finding an empty file there.
		ks.delete();
		ks.deleteOnExit();
		Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
				"-keyalg", "RSA", "-alias", "t", "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1",
				"-storetype", "PKCS12", "-keystore", ks.getPath(), "-storepass", "secret").inheritIO().start();
		assertEquals(0, keytool.waitFor());
		char[] pw = "secret".toCharArray();
		KeyStore store = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(ks)) {
			store.load(in, pw);
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(store, pw);
		TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		// The same store serves as the trust store, so the self-signed certificate is its own
		// trust anchor.
		tmf.init(store);
		SSLContext ctx = SSLContext.getInstance("TLS");
		ctx.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);

		// Port 0 lets the system pick a free port, which is read back below to build the URL.
		HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(ctx));
		server.createContext("/", ex -> {
			// The echo body is the raw query, a space, then X-Test, and either one that is absent
			// shows as null, which gives "null null".
			byte[] b = (ex.getRequestURI().getRawQuery() + " " + ex.getRequestHeaders().getFirst("X-Test"))
					.getBytes(StandardCharsets.UTF_8);
			ex.sendResponseHeaders(ex.getRequestURI().getPath().equals("/missing") ? 404 : 200, b.length);
			ex.getResponseBody().write(b);
			ex.close();
		});
		server.start();
		SSLSocketFactory oldFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
		HttpsURLConnection.setDefaultSSLSocketFactory(ctx.getSocketFactory());
		try {
			String base = "https://127.0.0.1:" + server.getAddress().getPort();
			HttpResponse r = new HttpGetRequest(base + "/x", Collections.singletonMap("q", "a b")).addHeader("X-Test", "yes").execute();
			assertEquals(200, r.getStatusCode());
			// The space in the value arrives form-encoded as a plus.
			assertEquals("q=a+b yes", r.getBody());

			// no parameters: the URL goes as it is
			r = new HttpGetRequest(base + "/x", Collections.emptyMap()).execute();
			assertEquals("null null", r.getBody());

			// an error status comes back with its body
			r = new HttpGetRequest(base + "/missing", Collections.singletonMap("q", "1")).execute();
			assertEquals(404, r.getStatusCode());
			assertEquals("q=1 null", r.getBody());
		} finally {
			HttpsURLConnection.setDefaultSSLSocketFactory(oldFactory);
			server.stop(0);
		}
	}
}
