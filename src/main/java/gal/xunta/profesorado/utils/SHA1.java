/*
 * Computes SHA-1 digests and renders byte arrays as lowercase hexadecimal text.
 */
package gal.xunta.profesorado.utils;

import android.util.Log;

import gal.xunta.profesorado.common.AppApplication;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;

public class SHA1 {
	private static final String DIGEST_ALGORITHM = "SHA-1";
	private static final int RADIX = 0x10;

	/**
	 * SHA-1 Algorithm
	 * 
	 */
	public static byte[] SHA1Encrypt(byte[] data) {
		// Stays null if the platform lacks SHA-1; the failure is logged only in debug builds.
		byte[] result = null;
		try {
			MessageDigest sha1 = MessageDigest.getInstance(DIGEST_ALGORITHM);
			result = sha1.digest(data);
		} catch (NoSuchAlgorithmException e) {
			if (AppApplication.DEBUG)
				Log.e(DIGEST_ALGORITHM, Objects.requireNonNull(e.getMessage()));
		}
		return result;
	}



	/**
	 * HexString Conversion
	 * 
	 */
	public static String SHA1toHexString(byte[] data) {
		StringBuilder hexString = new StringBuilder();
		for (byte aData : data) {
			// Adding 256 makes every byte give three hex digits, and dropping the first digit
			// keeps two with a leading zero: 0x0A gives 266, then "10a", then "0a".
			String hex = Integer.toString(256 + (aData & 0xFF), RADIX)
					.substring(1);
			hexString.append(hex);
		}
		return hexString.toString();
	}
	
	
}
