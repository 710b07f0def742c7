/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the digest as 32 lowercase hex characters, or
 * an empty string if MD5 is unavailable.
 */
package app.common;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
	// 使用 MD5 计算消息摘要
	public static String md5(String str) {
		try {
			MessageDigest messageDigest = MessageDigest.getInstance("MD5");
			messageDigest.update(str.getBytes(StandardCharsets.UTF_8));
			byte[] byteDigest = messageDigest.digest();
			StringBuilder hexStringBuilder = new StringBuilder();
			for (byte b : byteDigest) {
				int shaHex = (b & 0xFF);
				// A byte below 0x10 gives one hex digit, so a 0 is prepended: 0x0a becomes "0a",
				// keeping two characters per byte.
				if(Integer.toHexString(shaHex).length() == 1){
					hexStringBuilder.append("0");
					hexStringBuilder.append(Integer.toHexString(shaHex));
				}else {
					hexStringBuilder.append(Integer.toHexString(shaHex));
				}
			}
			return hexStringBuilder.toString();
		} catch (NoSuchAlgorithmException e) {
			return "";
		}
	}
}
