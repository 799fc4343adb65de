package Util;

public class CL_Servers
{
	private static final String[] SERVERS = { "www.softvendor.example", "www.vendor.example" };

	/**
	 * @return one of the vendor's download hosts, at random
	 */
	public static String getRandomServer()
	{
		return SERVERS[(int)(Math.random() * SERVERS.length)];
	}
}
