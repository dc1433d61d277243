/*
 * Derives an account id from a device id by placing it between two fixed salts, hashing the UTF-8
 * bytes with SHA-256 and encoding the digest with Base16Coder, so the same device id always yields
 * the same id.
 */
package util;

import exceptions.ServiceException;

import identity.codec.Base16Coder;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AccountIdGenerator {
	private static final String firstSalt = "FIRST_SALT_PLACEHOLDER";
	private static final String secondSalt = "SECOND_SALT_PLACEHOLDER";

	public static String createLevel1AccountId(String uniqueDeviceId) {
		return createId(uniqueDeviceId);
	}

	/**
	 * A null base is appended as the text "null", so it still hashes instead of failing.
	 */
	private static String createId(String base) {

		StringBuilder buffer = new StringBuilder();
		buffer.append(firstSalt);
		buffer.append(base);
		buffer.append(secondSalt);
		try {
			byte[] guid = buffer.toString().getBytes("UTF-8");
			MessageDigest md = MessageDigest.getInstance("SHA-256");
			byte[] digest = md.digest(guid);
			return Base16Coder.encodeBytes(digest);
		} catch (NoSuchAlgorithmException e) {
			throw new ServiceException("Generating account id failed.", e, null);
		} catch (UnsupportedEncodingException e) {
			throw new ServiceException("Generating account id failed.", e, null);
		}

	}

}
