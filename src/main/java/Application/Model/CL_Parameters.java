package Application.Model;

import Constants.CL_Constants;

import Util.CL_OptionPane;
import Util.CL_Path;

import com.sun.org.apache.xerces.internal.parsers.DOMParser;

import java.io.File;
import java.io.FileInputStream;

import javax.swing.JOptionPane;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Parameters of the application : one RECORD, one child element per parameter
 */
public class CL_Parameters implements CL_Constants
{
	/**
	 * Built once when the class loads, from CL_Path.getDefault(); get and set with a key only ever
	 * use this file.
	 */
	private static String XMLFILE = CL_Path.getDefault() + "XML/" + "PARAMETERS.XML";

	public static String get(String _sKey)
	{
		return get(XMLFILE, _sKey);
	}

	public static void set(String _sKey, String _sValue)
	{
		set(XMLFILE, _sKey, _sValue);
	}

	/**
	 * Reads the value of _sKey in the first RECORD of the file, "" when absent
	 */
	static synchronized String get(String _sFile, String _sKey)
	{
		// When the file can't be parsed, read has already shown the error, and the key reads as
		// "".
		Document doc = read(_sFile);
		if (doc == null) return "";
		// Matches at any depth under the RECORD; only the first match counts.
		NodeList nl = record(doc).getElementsByTagName(_sKey);
		return nl.getLength() == 0 ? "" : nl.item(0).getTextContent();
	}

	/**
	 * Stores the value of _sKey in the first RECORD of the file at once
	 */
	static synchronized void set(String _sFile, String _sKey, String _sValue)
	{
		// An unreadable file leaves the key unstored, with no change made.
		Document doc = read(_sFile);
		if (doc == null) return;
		Element record = record(doc);
		NodeList nl = record.getElementsByTagName(_sKey);
		// A missing key is added as a new last child of the RECORD, so the first set of a key
		// creates it.
		if (nl.getLength() == 0) record.appendChild(doc.createElement(_sKey)).setTextContent(_sValue);
		else nl.item(0).setTextContent(_sValue);
		try
		{
			// The whole document is rewritten on every call, so a value is on disk when set
			// returns.
			TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(new File(_sFile)));
		}
		catch (Exception e)
		{
			CL_OptionPane.showMessageDialog(null, e.getMessage() + " " + "[" + new File(_sFile).getName() + "]", SOFTWARE, JOptionPane.ERROR_MESSAGE);
		}
	}

	private static Element record(Document _doc)
	{
		// The root must hold a RECORD element; without one this returns null, and get and set
		// throw on it.
		return (Element) _doc.getDocumentElement().getElementsByTagName("RECORD").item(0);
	}

	/**
	 * Parses an XML file of the application
	 * 
	 * @return the document, or null when it can't be read
	 */
	static Document read(String _sFile)
	{
		try (FileInputStream fis = new FileInputStream(new File(_sFile)))
		{
			DOMParser prsr = new DOMParser();
			// External entities and the external DTD are turned off, so parsing reads nothing but
			// this file.
			prsr.setFeature("http://xml.org/sax/features/external-general-entities", false);
			prsr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			prsr.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			prsr.parse(new InputSource(fis));
			return prsr.getDocument();
		}
		catch (Exception e)
		{
			CL_OptionPane.showMessageDialog(null, e.getMessage() + " " + "[" + new File(_sFile).getName() + "]", SOFTWARE, JOptionPane.ERROR_MESSAGE);
			return null;
		}
	}
}
