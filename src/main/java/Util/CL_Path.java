package Util;

import java.io.File;

public class CL_Path
{
	/**
	 * Returns the installation folder (the folder the program runs from)
	 * 
	 * @return folder ending with a separator
	 */
	public static String getDefault()
	{
		return System.getProperty("user.dir") + File.separator;
	}
}
