package Util;

public class CL_OS
{
	/**
	 * @return true when the operating system is Windows
	 */
	public static boolean isWindows()
	{
		return System.getProperty("os.name").toLowerCase().contains("win");
	}
}
