package Upgrade;

import Constants.CL_Constants;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.HexFormat;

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
			// Only the first line is read, its surrounding blanks trimmed.
			VERSIONUPGRADE = in.readLine().trim();
		}
		catch (IOException e)
		{
			return false;
		}

		// Parts are compared as numbers, so "1.10" is higher than "1.9". A missing part counts as
		// 0, so "1.2" equals "1.2.0" and gives false; a non-numeric part throws
		// NumberFormatException.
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

	/**
	 * Checks a downloaded installer against the file : after the version, it gives the SHA-256 of each
	 * installer, a line "<digest in hex>  <installer's file name>" as sha256sum writes it
	 *
	 * @param _sFile        file downloaded from the vendor's server
	 * @param _sInstaller   installer downloaded from one of the vendor's download servers
	 * @return              true when the file gives the installer's own SHA-256 for its name
	 */
	public static boolean installerIsGenuine(String _sFile, String _sInstaller)
	{
		try
		{
			// HexFormat.of() writes lowercase, so the file must give the digest in lowercase hex.
			// The whole installer is read into memory.
			String sDigest = HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(Files.readAllBytes(Path.of(_sInstaller))));
			// The line must match exactly: two spaces, then the bare file name, with no directory.
			// Any exception gives false.
			return Files.readAllLines(Path.of(_sFile)).contains(sDigest + "  " + Path.of(_sInstaller).getFileName());
		}
		catch (Exception e)
		{
			return false;
		}
	}
}
