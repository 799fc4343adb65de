/*
 * Reads the configuration XML file and returns one bean per RECORD child of the document root,
 * with the user set from the decrypted text of its CFG_USER element. The file is parsed with a DOM
 * parser that has external entities and external DTD loading turned off, then scanned in document
 * order. On any failure an error dialog names the file and the records collected up to that point
 * are returned, so the list may be empty but is never null.
 */
package Application.Model;

import Bean.CL_BeanPirate;

import Constants.CL_Constants;

import Util.CL_Crypto;
import Util.CL_OptionPane;
import Util.CL_Path;

import com.sun.org.apache.xerces.internal.parsers.DOMParser;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

import javax.swing.JOptionPane;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class CL_Pirates implements CL_Constants
{
	/**
	 * Built once when the class is initialised, so a later change to the default path is not seen
	 * here.
	 */
	private static String XMLFILE = CL_Path.getDefault() + "XML/" + "CONFIGURATIONS.XML";

	public static ArrayList<CL_BeanPirate> selectAll()
	{
		ArrayList<CL_BeanPirate> al = new ArrayList<CL_BeanPirate>();
		FileInputStream fis = null;
		try
		{
			fis = new FileInputStream(new File(XMLFILE));
			InputSource src = new InputSource(fis);
			DOMParser prsr = new DOMParser();
			prsr.setFeature("http://xml.org/sax/features/external-general-entities", false);
			prsr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			prsr.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			prsr.parse(src);
			Document doc = prsr.getDocument();
			NodeList messagesChildren = doc.getDocumentElement().getChildNodes();
			for (int i = 0; i < messagesChildren.getLength(); i++)
			{
				if (messagesChildren.item(i).getNodeName().equals("RECORD"))
				{
					Node recordNode = messagesChildren.item(i);
					NodeList recordChildren = recordNode.getChildNodes();
					// A bean is added for each RECORD even if it has no CFG_USER child, in which
					// case its user is left unset; with several CFG_USER children the last one
					// wins.
					CL_BeanPirate bm = new CL_BeanPirate();
					for (int j = 0; j < recordChildren.getLength(); j++)
					{
						// user values are stored encrypted
						if (recordChildren.item(j).getNodeName().equals("CFG_USER"))
							bm.setUser(CL_Crypto.decr2(recordChildren.item(j).getTextContent(), 24));
					}
					al.add(bm);
				}
			}
		}
		catch (Exception e)
		{
			CL_OptionPane.showMessageDialog(null, e.getMessage() + " " + "[" + new File(XMLFILE).getName() + "]", SOFTWARE, JOptionPane.ERROR_MESSAGE);
		}
		finally
		{
			// Closing is done in finally so the stream is released on both the normal and the
			// error path.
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
		}
		return al;
	}
}
