/*
 * Builds, serializes and parses access tokens that record an account id, creation and expiry
 * times, the source application and an optional client device. encode serializes the fields with
 * protostuff, wraps them in a 16-byte signature, encrypts them with the shared Crypt,
 * XOR-scrambles the result and converts it with Base16Coder. decode runs these steps in reverse
 * and checks the signature before deserializing. The factory methods set the fields, because the
 * public constructor leaves them null, and any failure in decode surfaces as
 * UnauthorizedException.
 */
package identity;

import com.dyuproject.protostuff.LinkedBuffer;
import com.dyuproject.protostuff.ProtostuffIOUtil;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.runtime.RuntimeSchema;

import exceptions.UnauthorizedException;

import identity.codec.Base16Coder;
import identity.codec.Crypt;
import identity.codec.Hash;

import java.util.Arrays;

import org.joda.time.DateTime;

public class Token {

	/**
	 * A single static instance is shared by every encode and decode call in the process.
	 */
	private static Crypt crypt = new Crypt(
			"CRYPT_KEY_PLACEHOLDER",
			"CRYPT_SALT_PLACEHOLDER");

	public static final String DNA_DO_APP_NAME = "dna.do";
	private static final int CURRENT_VERSION = 1;
	/**
	 * Number of seconds the private constructor adds to creationTime, so a freshly built token
	 * reports getExpiresIn of 600.
	 */
	public static final int ACCESS_TOKEN_EXPIRATION = 10 * 60; // 10 minutes

	private String accountId;
	private DateTime creationTime;
	private DateTime expirationTime;
	private Device client = null;
	private String sourceApplication;

	/**
	 * Leaves every field null, so isExpired, getExpiresIn, equals and isItOurApp throw
	 * NullPointerException until the fields are set.
	 */
	public Token() {
	}

	/**
	 * Fills this instance in place from protostuff bytes, using a schema derived at runtime from
	 * Token's fields. decode calls it only after the signature check passes.
	 */
	private Token(byte[] tokenByteArray) {
		Schema<Token> tokenSchema = RuntimeSchema.getSchema(Token.class);
		ProtostuffIOUtil.mergeFrom(tokenByteArray, this, tokenSchema);
	}

	/**
	 * Stamps creation with the current time and expiry 600 seconds later. client and
	 * sourceApplication stay null for the caller to set.
	 */
	private Token(String accountId) {
		this.accountId = accountId;
		creationTime = DateTime.now();
		expirationTime = creationTime.plusSeconds(ACCESS_TOKEN_EXPIRATION);
	}

	/**
	 * Token for the app's own clients. It attaches a Device and marks the source as
	 * DNA_DO_APP_NAME, so isItOurApp returns true.
	 */
	public static Token createAccessToken(String accountId, String deviceType, String clientVersion, String os, String osVersion, String display) {
		Token token = new Token(accountId);

		Device device = new Device(deviceType, clientVersion, os, osVersion, display);
		token.client = device;
		token.sourceApplication = Token.DNA_DO_APP_NAME;
		return token;
	}

	/**
	 * Builds the account id from the app name and the account: "appA" with "42" gives "appA-42",
	 * and a null or empty dnaAccountId leaves "appA". No Device is attached, so the device getters
	 * throw NullPointerException on these tokens.
	 */
	public static Token createServiceAccessToken(String sourceApp, String dnaAccountId) {
		String accountId = sourceApp;
		if (dnaAccountId != null && !dnaAccountId.isEmpty()) {
			accountId = accountId.concat("-").concat(dnaAccountId);
		}
		Token token = new Token(accountId);
		token.sourceApplication = sourceApp;
		return token;
	}

	/**
	 * Needs sourceApplication to be set, which every factory method here does.
	 */
	public boolean isItOurApp() {
		return sourceApplication.equals(Token.DNA_DO_APP_NAME);
	}

	/**
	 * Builds an app token with "BACKGROUND" in the account and every device field, then replaces
	 * the source. isItOurApp is then true only when the argument equals DNA_DO_APP_NAME.
	 */
	public static Token backGroundAccessTokenByApp(String sourceApplication) {
		Token token = Token.createAccessToken("BACKGROUND", "BACKGROUND",
				"BACKGROUND", "BACKGROUND",
				"BACKGROUND", "BACKGROUND");
		token.sourceApplication = sourceApplication;
		return token;
	}

	/**
	 * Same all-"BACKGROUND" token, but the source stays DNA_DO_APP_NAME.
	 */
	public static Token backGroundAccessToke() {
		return Token.createAccessToken("BACKGROUND", "BACKGROUND",
				"BACKGROUND", "BACKGROUND",
				"BACKGROUND", "BACKGROUND");
	}

	public String getAccountId() {
		return accountId;
	}

	public DateTime getCreationTime() {
		return creationTime;
	}

	public DateTime getExpirationTime() {
		return expirationTime;
	}

	public String getSourceApplication() {
		return sourceApplication;
	}

	/**
	 * The check is strict: a token whose expiry equals the current instant is not yet expired.
	 */
	public boolean isExpired() {
		return expirationTime.isBefore(DateTime.now());
	}

	/**
	 * Gives the total lifetime, not the time left. With expiry 600 s after creation the difference
	 * is 600000 ms, so it returns 600 whenever it is called. Integer division drops any fraction
	 * of a second.
	 */
	public int getExpiresIn() {
		long diff = expirationTime.getMillis() - creationTime.getMillis();
		return (int) (diff / 1000);
	}

	/**
	 * The device getters read from client, which is null for service tokens.
	 */
	public String getDeviceType() {
		return this.client.deviceType;
	}

	public String getClientVersion() {
		return this.client.clientVersion;
	}

	public String getOs() {
		return this.client.os;
	}

	public String getOsVersion() {
		return this.client.osVersion;
	}

	public String getDisplay() {
		return this.client.display;
	}

	public static class Device {

		private String deviceType;
		private String clientVersion;
		private String os;
		private String osVersion;
		private String display;

		public Device(String deviceType, String clientVersion, String os, String osVersion, String display) {
			// Null arguments become empty strings, so equals and toString never meet a null field.
			if (deviceType == null) {
				deviceType = "";
			}
			if (clientVersion == null) {
				clientVersion = "";
			}
			if (os == null) {
				os = "";
			}
			if (osVersion == null) {
				osVersion = "";
			}
			if (display == null) {
				display = "";
			}
			this.deviceType = deviceType;
			this.clientVersion = clientVersion;
			this.os = os;
			this.osVersion = osVersion;
			this.display = display;
		}

		// Field-by-field comparison with another device
		public boolean equals(Device other) {
			// other must be non-null; its fields are non-null because of the constructor.
			if (!this.clientVersion.equals(other.clientVersion)) {
				return false;
			}
			if (!this.deviceType.equals(other.deviceType)) {
				return false;
			}
			if (!this.os.equals(other.os)) {
				return false;
			}
			if (!this.osVersion.equals(other.osVersion)) {
				return false;
			}
			if (!this.display.equals(other.display)) {
				return false;
			}
			return true;
		}

		/**
		 * Hashes the toString text, which includes all five fields, so devices that are equal
		 * under equals get the same hash.
		 */
		public int hashCode() {
			return this.toString().hashCode();
		}
		
		/**
		 * Labels follow each other with no separator, as in "clientVersion=1.0os=...".
		 */
		public String toString() {
			StringBuffer buffer = new StringBuffer();
			buffer.append("clientVersion=");
			buffer.append(clientVersion);
			buffer.append("os=");
			buffer.append(os);
			buffer.append("osVersion=");
			buffer.append(osVersion);
			buffer.append("deviceType=");
			buffer.append(deviceType);
			buffer.append("display=");
			buffer.append(display);
	
			return buffer.toString();
		}
	}

	/**
	 * Hashes the toString text, which covers accountId, both times, sourceApplication and the
	 * device.
	 */
	public int hashCode() {
		return this.toString().hashCode();
	}
	
	//Returns whether another token is equal to its own token
	public boolean equals(Token other) {
		// other, and this token's accountId and times, must be non-null.
		if (!this.accountId.equals(other.accountId)) {
			return false;
		}
		if (!this.expirationTime.equals(other.expirationTime)) {
			return false;
		}
		if (!this.creationTime.equals(other.creationTime)) {
			return false;
		}

		// Two null clients count as equal, and exactly one null client makes the tokens differ.
		if (this.client != null && other.client != null) {
			if (!this.client.equals(other.client)) {
				return false;
			}
		} else if (this.client != null || other.client != null) {
			return false;
		}
		return true;
	}

	public String toString() {
		StringBuffer b = new StringBuffer();
		b.append("accountId=");
		b.append(accountId);
		b.append(", expiration=");
		b.append(expirationTime);
		b.append(", sourceApplication=");
		b.append(sourceApplication);
		b.append(", creation=");
		b.append(creationTime);
		b.append(", client=");
		if (client != null) {
			b.append(client.toString());
		} else {
			b.append("null");
		}
		return b.toString();
	}

	/**
	 * Reverses encode. Every exception inside the try is rewrapped with the original as its cause,
	 * including the UnauthorizedException from the signature check.
	 */
	public static Token decode(String encodeToken) {
		// Validate the token
		if (encodeToken == null || encodeToken.isEmpty()) {
			// The account id is not known yet, so null is passed.
			throw new UnauthorizedException("Empty or null Access Token", null);
		}
		
		// Deserialize and Decrypt
		try {
			return new Token(verifyAndRemoveSignature(crypt.decrypt(symmetricScramble(Base16Coder
					.decodeBytes(encodeToken)))));
		}
		catch (Exception e) {
			throw new UnauthorizedException("Decode access token failed. ", e, null);
		}
	}

	/**
	 * XORs each byte in place with a mask that depends only on its position, so running it twice
	 * restores the input. For example, i = 20 gives (79 + 240) & 0xFF = 63. The array passed in is
	 * modified and then returned.
	 */
	private static byte[] symmetricScramble(byte[] value) {
		for (int i = 0; i < value.length; i++) {
			value[i] = (byte) (value[i] ^ ((79 + i * 12) & 0xFF));
		}
		return value;
	}

	/**
	 * The layout is 8 signature bytes, then the payload, then 8 signature bytes. The tail is read
	 * backward into digest bytes 0 to 7 and the head into bytes 8 to 15, matching
	 * signAndAddSignature. Input shorter than 16 bytes makes the indexing or copyOfRange throw,
	 * and decode wraps that error.
	 */
	private static byte[] verifyAndRemoveSignature(byte[] encodedValueWithSignature) {
		byte[] signature = new byte[16];
		int length = encodedValueWithSignature.length;
		for (int i = 0; i < 8; i++) {
			signature[i] = encodedValueWithSignature[length - i - 1];
			signature[i + 8] = encodedValueWithSignature[i];
		}
		byte[] encodedValueWithoutSignature = Arrays.copyOfRange(encodedValueWithSignature, 8, length - 8);

		// Calculate signature
		byte[] calculatedSignature = Hash.sha1.hash(encodedValueWithoutSignature);

		// Compare signature
		for (int i = 0; i < 16; i++) {
			// The first 16 digest bytes are compared, and one mismatch rejects the token.
			if (signature[i] != calculatedSignature[i]) {
				throw new UnauthorizedException("Failed to deserialize token, attempted tampering.", null);
			}
		}
		return encodedValueWithoutSignature;
	}

	/**
	 * Produces the string that decode accepts. The steps run in the opposite order to decode.
	 */
	public String encode() {
		Schema<Token> tokenSchema = RuntimeSchema.getSchema(Token.class);
		// The buffer starts at 512 bytes and is reset in finally, even when serialization throws.
		LinkedBuffer buffer = LinkedBuffer.allocate(512);
		try {
			byte[] serialized = ProtostuffIOUtil.toByteArray(this, tokenSchema, buffer);
			return Base16Coder.encodeBytes(symmetricScramble(crypt.encrypt(signAndAddSignature(serialized))));
		}
		finally {
			buffer.clear();
		}
	}

	/**
	 * The output is 16 bytes longer than the input. Digest bytes 8 to 15 fill positions 0 to 7,
	 * digest bytes 0 to 7 fill the last 8 positions in reverse order, and the payload starts at
	 * offset 8. A 100-byte payload gives 116 bytes, with the payload at positions 8 to 107.
	 */
	private static byte[] signAndAddSignature(byte[] encodedValueWithoutSignature) {
		byte[] encodedValueWithSignature = new byte[encodedValueWithoutSignature.length + 16];
		// Calculate signature
		byte[] calculatedSignature = Hash.sha1.hash(encodedValueWithoutSignature);

		// Switch the segments of the signature
		int length = encodedValueWithSignature.length;
		for (int i = 0; i < 8; i++) {
			encodedValueWithSignature[length - i - 1] = calculatedSignature[i];
			encodedValueWithSignature[i] = calculatedSignature[i + 8];
		}

		// Copy over the serialized data
		System.arraycopy(encodedValueWithoutSignature, 0, encodedValueWithSignature, 8, encodedValueWithoutSignature.length);
		return encodedValueWithSignature;
	}
}
