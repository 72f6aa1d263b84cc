package com.lanteza;

public class StringDecoder {

	public static String copyValueOf(String data, int key) {

		char[] array = data.toCharArray();
		int len = array.length;

		// ((4 << 5) - 1) ^ 0x20
		int mask = ((4 << 5) - 1) ^ 0x20;

		// XOR each char with the running key
		for (int i = 0; i != len; i++) {
			array[i] = (char) (array[i] ^ key & mask);
			key++;
		}

		return String.valueOf(array, 0, len).intern();
	}
}
