package Util;

import java.net.NetworkInterface;
import java.util.Collections;

public class CL_Mac
{
	/**
	 * Returns the MAC address of this computer
	 * 
	 * @return upper-case hex pairs joined by '-', "" when it has none
	 */
	public static String getMacAddress()
	{
		try
		{
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces()))
			{
				byte[] mac = ni.getHardwareAddress();
				if (mac == null || mac.length == 0) continue;

				StringBuilder sb = new StringBuilder();
				for (int i = 0; i < mac.length; i++)
					sb.append(String.format("%02X", mac[i])).append(i < mac.length - 1 ? "-" : "");
				return sb.toString();
			}
		}
		catch (Exception _ignored)
		{
		}
		return "";
	}
}
