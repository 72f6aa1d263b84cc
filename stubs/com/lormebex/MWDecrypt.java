// A stand-in for the barcode scanner vendor's MWDecrypt: the vendor's decryption of scan results
// cannot be had, so the result is handed back as the bytes of its input, as given.
package com.lormebex;

import java.nio.charset.StandardCharsets;

public class MWDecrypt {

	// Returns null when there is no result to decrypt.
	public static byte[] DecryptResult(String result, String key) {
		if (result == null) {
			return null;
		}
		return result.getBytes(StandardCharsets.UTF_8);
	}
}
