/*
 * Reads the languages file into beans, numbering each RECORD by its position, and finds one by its
 * code or by that position; every lookup reads the file again.
 */
package Application.Model;

import Bean.CL_BeanLanguage;

import Util.CL_Path;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Languages of the application : one RECORD per language
 */
public class CL_Languages
{
	private static String XMLFILE = CL_Path.getDefault() + "XML/" + "LANGUAGES.XML";

	public static ArrayList<CL_BeanLanguage> selectAll()
	{
		ArrayList<CL_BeanLanguage> al = new ArrayList<CL_BeanLanguage>();
		Document doc = CL_Parameters.read(XMLFILE);
		// A file that can't be read gives an empty list, so both lookups then return null.
		if (doc == null) return al;
		NodeList records = doc.getDocumentElement().getElementsByTagName("RECORD");
		for (int i = 0; i < records.getLength(); i++)
		{
			Element record = (Element) records.item(i);
			CL_BeanLanguage bl = new CL_BeanLanguage();
			// The ID is the record's index, so selectByID(i) returns the i-th record.
			bl.setID(i);
			// Each RECORD must hold LAN_CODE, LAN_COUNTRY and LAN_ENCODING; if one is absent,
			// item(0) is null and the call throws.
			bl.setCode(record.getElementsByTagName("LAN_CODE").item(0).getTextContent());
			bl.setCountry(record.getElementsByTagName("LAN_COUNTRY").item(0).getTextContent());
			bl.setEncoding(record.getElementsByTagName("LAN_ENCODING").item(0).getTextContent());
			al.add(bl);
		}
		return al;
	}

	/**
	 * @return the language of this code, or null
	 */
	public static CL_BeanLanguage selectByCode(String _sCode)
	{
		// Returns the first record whose code equals _sCode exactly, case included.
		for (CL_BeanLanguage bl : selectAll())
			if (bl.getCode().equals(_sCode)) return bl;
		return null;
	}

	/**
	 * @return the language at this index of the combo, or null
	 */
	public static CL_BeanLanguage selectByID(int _iID)
	{
		ArrayList<CL_BeanLanguage> al = selectAll();
		// IDs out of range, such as -1 or the list size, give null instead of throwing.
		return _iID >= 0 && _iID < al.size() ? al.get(_iID) : null;
	}
}
