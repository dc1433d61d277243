/*
 * Tests Token in three ways. A user token must keep every field through encode and decode and
 * compare equal to the original. Service and background tokens must report the expected account
 * and source application. Broken, empty, null or foreign text must be refused with one fixed
 * UnauthorizedException.
 */
package identity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import exceptions.UnauthorizedException;

import org.junit.Test;

public class TokenTest {

	@Test
	public void userTokenSurvivesEncodeAndDecode() {
		Token token = Token.createAccessToken("account-1", "phone", "1.2", "android", "14", "1080x1920");
		Token decoded = Token.decode(token.encode());

		assertEquals("account-1", decoded.getAccountId());
		assertEquals("phone", decoded.getDeviceType());
		assertEquals("1.2", decoded.getClientVersion());
		assertEquals("android", decoded.getOs());
		assertEquals("14", decoded.getOsVersion());
		assertEquals("1080x1920", decoded.getDisplay());
		assertTrue(decoded.isItOurApp());
		assertFalse(decoded.isExpired());
		// A fresh user token reports 600 seconds left.
		assertEquals(600, decoded.getExpiresIn());
		assertTrue(decoded.equals(token));
	}

	@Test
	public void serviceTokenNamesTheAppAndAccount() {
		Token decoded = Token.decode(Token.createServiceAccessToken("partner", "42").encode());
		assertEquals("partner-42", decoded.getAccountId());
		assertEquals("partner", decoded.getSourceApplication());
		assertFalse(decoded.isItOurApp());

		// With an empty account the id is the application name alone, with no trailing dash.
		assertEquals("partner", Token.createServiceAccessToken("partner", "").getAccountId());

		Token background = Token.backGroundAccessTokenByApp("partner");
		assertEquals("BACKGROUND", background.getAccountId());
		assertEquals("partner", background.getSourceApplication());
		assertTrue(Token.backGroundAccessToke().isItOurApp());
	}

	@Test
	public void badTokensAreRefused() {
		String encoded = Token.createAccessToken("account-1", "phone", "1.2", "android", "14", "hd").encode();
		int middle = encoded.length() / 2;
		// The middle character always changes, since a '0' becomes '1' and anything else becomes
		// '0'.
		String changed = encoded.substring(0, middle) + (encoded.charAt(middle) == '0' ? '1' : '0')
				+ encoded.substring(middle + 1);

		for (String text : new String[] { "", null, changed, "not a token" }) {
			try {
				Token.decode(text);
				fail("decoded " + text);
			} catch (UnauthorizedException e) {
				// Every kind of bad input must give the same status 711 and reason 501.
				assertEquals(711, e.getDefaultHttpStatusCode());
				assertEquals(501, e.getReasonCode());
			}
		}
	}
}
