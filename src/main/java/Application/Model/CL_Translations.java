/*
 * Looks up a translated text by numeric index in the XML file TRANSLATIONS_<lang>.XML under the
 * default path. Each RECORD child of the root is scanned child by child. Once a TRA_INDEX matching
 * the index has been seen, the next TRA_TEXTE in the same record is returned. If nothing matches,
 * null is returned; on an error, an error dialog names the file and null is returned.
 */
package Application.Model;

import Application.CL_Application;

import Constants.CL_Constants;

import Util.CL_OptionPane;
import Util.CL_Path;

import com.sun.org.apache.xerces.internal.parsers.DOMParser;

import java.io.File;
import java.io.FileInputStream;

import javax.swing.JOptionPane;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class CL_Translations implements CL_Constants
{
	public static String translateByID(int _iIndex, String _sLang)
	{
		String XMLFILE = CL_Path.getDefault() + "XML/" + "TRANSLATIONS_" + _sLang + ".XML";
		boolean found = false;
		FileInputStream fis = null;
		try
		{
			fis = new FileInputStream(new File(XMLFILE));
			InputSource src = new InputSource(fis);
			DOMParser prsr = new DOMParser();
			prsr.setFeature("http://xml.org/sax/features/external-general-entities", false);
			prsr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			prsr.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			// The encoding comes from the language in CL_Application.m_sLang, not from _sLang, so
			// both should name the same language for the file to decode correctly.
			src.setEncoding(CL_Languages.selectByCode(CL_Application.m_sLang).getEncoding());
			prsr.parse(src);
			Document doc = prsr.getDocument();
			NodeList translationChildren = doc.getDocumentElement().getChildNodes();
			for (int i = 0; i < translationChildren.getLength(); i++)
			{
				if (translationChildren.item(i).getNodeName().equals("RECORD"))
				{
					Node recordNode = translationChildren.item(i);
					NodeList recordChildren = recordNode.getChildNodes();
					// Reset for each record so that a match in one record cannot return the text
					// of the next.
					found = false;
					for (int j = 0; j < recordChildren.getLength(); j++)
					{
						if (recordChildren.item(j).getNodeName().equals("TRA_INDEX"))
						{
							// The match is on text, so index 7 matches only "7"; a stored "07" or
							// " 7" would not match.
							if (recordChildren.item(j).getTextContent().equals(_iIndex + "")) found = true;
						}
						// A TRA_TEXTE placed before TRA_INDEX in a record is skipped, because
						// found is still false when it is reached.
						if (found)
						{
							if (recordChildren.item(j).getNodeName().equals("TRA_TEXTE"))
							{
								// There is no finally block, so the stream must be closed here
								// before the early return.
								if (fis != null)
								{
									try
									{
										fis.close();
									}
									catch (Exception e)
									{
									}
									fis = null;
								}
								return recordChildren.item(j).getTextContent();
							}
						}
					}
				}
			}
		}
		catch (Exception e)
		{
			CL_OptionPane.showMessageDialog(null, e.getMessage() + " " + "[" + new File(XMLFILE).getName() + "]", SOFTWARE, JOptionPane.ERROR_MESSAGE);
		}
		// Reached when no record matches or after an exception, and closes the stream on both
		// paths.
		if (fis != null)
		{
			try
			{
				fis.close();
			}
			catch (Exception e)
			{
			}
			fis = null;
		}
		return null;
	}
}
