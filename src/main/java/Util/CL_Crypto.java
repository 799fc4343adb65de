package Util;

public class CL_Crypto
{
	/**
	 * Crypts: shifts each character by _iKey
	 */
	public static String cr(String _s, int _iKey)
	{
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < _s.length(); i++)
			sb.append((char)(_s.charAt(i) + _iKey));
		return sb.toString();
	}

	/**
	 * Decrypts: shifts each character back by _iKey
	 */
	public static String decr(String _s, int _iKey)
	{
		return cr(_s, -_iKey);
	}

	/**
	 * Decrypts a text written as four hex digits per crypted character
	 */
	public static String decr2(String _s, int _iKey)
	{
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i + 4 <= _s.length(); i += 4)
			sb.append((char)Integer.parseInt(_s.substring(i, i + 4), 16));
		return decr(sb.toString(), _iKey);
	}
}
