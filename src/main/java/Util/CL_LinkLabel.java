/*
 * Shows its text underlined in blue with a hand cursor and opens the given URL in the desktop
 * browser when clicked.
 */
package Util;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URI;

import javax.swing.JLabel;

/**
 * Label that opens its URL in the system's browser when clicked
 */
public class CL_LinkLabel extends JLabel
{
	private static final long serialVersionUID = 1L;

	public CL_LinkLabel(String _sText, final String _sURL)
	{
		super("<html><u>" + _sText + "</u></html>");
		setForeground(Color.BLUE);
		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		addMouseListener(new MouseAdapter()
		{
			public void mouseClicked(MouseEvent _e)
			{
				// Clicks do nothing where browsing isn't supported, and a malformed URL or a
				// failed browse is ignored.
				if (Desktop.getDesktop().isSupported(Desktop.Action.BROWSE))
				{
					try
					{
						Desktop.getDesktop().browse(new URI(_sURL));
					}
					catch (Exception _ignored)
					{
					}
				}
			}
		});
	}
}
