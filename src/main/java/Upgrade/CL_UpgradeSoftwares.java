package Upgrade;

import Constants.CL_Constants;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class CL_UpgradeSoftwares implements CL_Constants
{
	// Latest version, read by versionIsHigher
	public static String VERSIONUPGRADE = "";

	/**
	 * Reads the latest version (the file's first line) into VERSIONUPGRADE
	 *
	 * @param _sFile   file downloaded from the vendor's server
	 * @return         true when it is higher than VERSION, compared part by part as numbers
	 */
	public static boolean versionIsHigher(String _sFile)
	{
		try (BufferedReader in = new BufferedReader(new FileReader(_sFile)))
		{
			VERSIONUPGRADE = in.readLine().trim();
		}
		catch (IOException e)
		{
			return false;
		}

		String[] sUpgrade = VERSIONUPGRADE.split("\\.");
		String[] sVersion = VERSION.split("\\.");
		for (int i = 0; i < Math.max(sUpgrade.length, sVersion.length); i++)
		{
			int iUpgrade = (i < sUpgrade.length) ? Integer.parseInt(sUpgrade[i]) : 0;
			int iVersion = (i < sVersion.length) ? Integer.parseInt(sVersion[i]) : 0;
			if (iUpgrade != iVersion)
				return iUpgrade > iVersion;
		}
		return false;
	}
}
