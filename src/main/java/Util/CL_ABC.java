package Util;

public class CL_ABC
{
	/**
	 * Turns each digit 0-9 into a letter A-J and keeps the rest
	 */
	public static String convert(String _s)
	{
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < _s.length(); i++)
		{
			char c = _s.charAt(i);
			sb.append((c >= '0' && c <= '9') ? (char)('A' + c - '0') : c);
		}
		return sb.toString();
	}
}
