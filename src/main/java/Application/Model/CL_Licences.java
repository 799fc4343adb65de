package Application.Model;

import Util.CL_Path;

/**
 * Registered licence (crypted name, licence and machine) : one RECORD, one child element per key
 */
public class CL_Licences
{
	private static String XMLFILE = CL_Path.getDefault() + "XML/" + "LICENCE.XML";

	public static String get(String _sKey)
	{
		return CL_Parameters.get(XMLFILE, _sKey);
	}

	public static void set(String _sKey, String _sValue)
	{
		CL_Parameters.set(XMLFILE, _sKey, _sValue);
	}
}
