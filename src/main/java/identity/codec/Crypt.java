/*
 * Encrypts and decrypts byte arrays with AES-GCM, using a 128-bit key derived once from a password
 * and salt by PBKDF2 (HMAC-SHA1, 1000 iterations). Each encrypt call draws a fresh 12-byte IV from
 * a shared SecureRandom and puts it in front of the output. decrypt reads the IV back from those
 * first 12 bytes, so it accepts only what encrypt produced under the same key and salt. Both
 * directions go through transform, which turns any GeneralSecurityException into a
 * ServiceException.
 */
package identity.codec;

import exceptions.ServiceException;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

// AES in GCM mode: a changed ciphertext fails to decrypt
public class Crypt {
	private static final int IV_LENGTH = 12;
	/**
	 * GCM appends a 16-byte tag, so a 5-byte plaintext encrypts to 12 + 5 + 16 = 33 bytes.
	 */
	private static final int TAG_BITS = 128;
	private static final SecureRandom random = new SecureRandom();

	private final SecretKeySpec secretKey;

	public Crypt(String key, String salt) {
		try {
			PBEKeySpec spec = new PBEKeySpec(key.toCharArray(), salt.getBytes(StandardCharsets.UTF_8), 1000, 128);
			byte[] keyBytes = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
			secretKey = new SecretKeySpec(keyBytes, "AES");
		} catch (GeneralSecurityException e) {
			throw new ServiceException("Creating the crypt key failed.", e, null);
		}
	}

	// Returns the random IV followed by the ciphertext
	public byte[] encrypt(byte[] value) {
		byte[] iv = new byte[IV_LENGTH];
		random.nextBytes(iv);
		byte[] encrypted = transform(Cipher.ENCRYPT_MODE, iv, value, 0);
		// copyOf returns the IV padded with zeros to the full length, and the next line overwrites
		// that padding with the ciphertext.
		byte[] result = Arrays.copyOf(iv, IV_LENGTH + encrypted.length);
		System.arraycopy(encrypted, 0, result, IV_LENGTH, encrypted.length);
		return result;
	}

	public byte[] decrypt(byte[] value) {
		return transform(Cipher.DECRYPT_MODE, Arrays.copyOf(value, IV_LENGTH), value, IV_LENGTH);
	}

	private byte[] transform(int mode, byte[] iv, byte[] value, int offset) {
		try {
			// A new Cipher is made on every call, so calls share only the key and the
			// SecureRandom.
			Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
			cipher.init(mode, secretKey, new GCMParameterSpec(TAG_BITS, iv));
			return cipher.doFinal(value, offset, value.length - offset);
		} catch (GeneralSecurityException e) {
			throw new ServiceException("Encryption or decryption failed.", e, null);
		}
	}
}
