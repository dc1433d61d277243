/*
 * Hashes byte arrays with the algorithm named by each constant, here SHA-1, using a new
 * MessageDigest per call and wrapping a missing algorithm in ServiceException.
 */
package identity.codec;

import exceptions.ServiceException;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public enum Hash {
	sha1("SHA-1");

	private final String algorithm;

	Hash(String algorithm) {
		this.algorithm = algorithm;
	}

	public byte[] hash(byte[] value) {
		try {
			return MessageDigest.getInstance(algorithm).digest(value);
		} catch (NoSuchAlgorithmException e) {
			throw new ServiceException("Hashing failed.", e, null);
		}
	}
}
