/*
 * Shows one line of status text in a panel padded with 2 pixels above and below and 5 at the
 * sides; setMessage replaces the text.
 */
package Application.View;

import Constants.CL_Constants;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class CL_StatusBar extends JPanel implements CL_Constants
{
	private static final long serialVersionUID = 1L;
	
	private JLabel m_lblMessage = null;
	
	/**
	 * Constructor : one line of text at the bottom of the main window
	 */
	public CL_StatusBar()
	{
		this.setLayout(new BorderLayout());
		this.setBorder(BorderFactory.createEmptyBorder(2,5,2,5));
		
		// A single space rather than empty text, so the label keeps its height before the first
		// message.
		this.m_lblMessage = new JLabel(" ");
		this.m_lblMessage.setFont(FONT_ARIAL_PLAIN_12);
		this.add(this.m_lblMessage, BorderLayout.CENTER);
	}
	
	/* ================================================================================ */
	public void setMessage(final String _sMessage)
	{
		this.m_lblMessage.setText(_sMessage);
	}
}
