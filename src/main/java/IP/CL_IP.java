package IP;

import Constants.CL_Constants;

import Licence.CL_RegistryUser;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/* ==================================================================================================
 * Activation server: installations of a licence
 *
 * Question : URL_INSTALL + "ACTION=INSTALL" (or "ACTION=UNINSTALL") + "&NAME=<name>&LICENCE=<licence>
 *            &MACHINE=<CL_RegistryUser.getLocalHostName()>", the values URL-encoded (UTF-8)
 * Answer   : the page body holds "COUNT=n;MAX=m" when the server accepts
 *            (n = installations of this licence, after the install or left after the uninstall,
 *             m = installations allowed); any other page (e.g. "REFUSED") is a refusal
 * Codes    : server unreachable (connection or reading fails): count and max 999999
 *            refused or unreadable answer                     : count and max 9999
 * ================================================================================================== */
public class CL_IP implements CL_Constants
{
	private static final Pattern ANSWER = Pattern.compile("COUNT=(\\d+);MAX=(\\d+)");

	private static int m_iCount = 0;
	private static int m_iMax   = 0;

	/**
	 * Declares an installation of the licence on this machine
	 */
	public static void install(String _sName, String _sLicence)
	{
		ask("INSTALL", _sName, _sLicence);
	}

	/**
	 * Withdraws the installation of the licence on this machine
	 * 
	 * @return the installations left, or 999999 / 9999
	 */
	public static int uninstall(String _sName, String _sLicence)
	{
		ask("UNINSTALL", _sName, _sLicence);
		return m_iCount;
	}

	public static int getCount()
	{
		return m_iCount;
	}

	public static int getMax()
	{
		return m_iMax;
	}

	// ====================================================
	// Asks the activation server
	// ====================================================
	private static void ask(String _sAction, String _sName, String _sLicence)
	{
		String sAnswer = null;
		try
		{
			URL url = new URL(URL_INSTALL + "ACTION=" + _sAction
				+ "&NAME=" + URLEncoder.encode(_sName, StandardCharsets.UTF_8)
				+ "&LICENCE=" + URLEncoder.encode(_sLicence, StandardCharsets.UTF_8)
				+ "&MACHINE=" + URLEncoder.encode(CL_RegistryUser.getLocalHostName(), StandardCharsets.UTF_8));
			try (InputStream in = url.openStream())
			{
				sAnswer = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			}
		}
		catch (IOException e)
		{
			m_iCount = 999999;
			m_iMax   = 999999;
			return;
		}
		read(sAnswer);
	}

	// ====================================================
	// Reads the answer: "COUNT=n;MAX=m", otherwise 9999
	// ====================================================
	static void read(String _sAnswer)
	{
		Matcher m = ANSWER.matcher(_sAnswer);
		try
		{
			if (m.find())
			{
				m_iCount = Integer.parseInt(m.group(1));
				m_iMax   = Integer.parseInt(m.group(2));
				return;
			}
		}
		catch (NumberFormatException e)
		{
		}
		m_iCount = 9999;
		m_iMax   = 9999;
	}
}
