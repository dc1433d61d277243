package identity.codec;

import java.util.HexFormat;

public class Base16Coder {

	/**
	 * Lowercase hex, two characters per byte.
	 */
	public static String encodeBytes(byte[] value) {
		return HexFormat.of().formatHex(value);
	}

	// Throws IllegalArgumentException for text that is not hex
	public static byte[] decodeBytes(String value) {
		return HexFormat.of().parseHex(value);
	}
}
