package Upgrade;

import Download.CL_Download;

public class CL_HTTPGetFile
{
	/**
	 * Retrieves a file from an http URL (through CL_Download, its progress bar stays hidden)
	 *
	 * @param _sAddress     URL to connect to, including protocol
	 * @param _sLocalFile   name of local file to write, including path
	 * @return              true when the file is downloaded
	 */
	public static boolean getFile(String _sAddress, String _sLocalFile)
	{
		CL_Download download = new CL_Download();
		boolean bOK = download.getFile(_sAddress, _sLocalFile);
		download.dispose();
		return bOK;
	}
}
