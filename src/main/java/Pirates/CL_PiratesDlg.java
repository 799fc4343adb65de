/*
 * Builds a fixed-size window with a red translated warning at the top. Below it is a read-only,
 * scrollable list of the users of the known pirated keys, one per line.
 */
package Pirates;

import Application.CL_Application;
import Application.Model.CL_Pirates;
import Application.Model.CL_Translations;

import Bean.CL_BeanPirate;

import Constants.CL_Constants;

import Util.CL_AWT;
import Util.CL_Path;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Warning shown when the licence key is pirated, with the users of the known pirated keys
 */
public class CL_PiratesDlg extends JDialog implements CL_Constants
{
	private static final long serialVersionUID = 1L;

	public CL_PiratesDlg()
	{
		super();

		setFont(FONT_ARIAL_PLAIN_13);
		setTitle(SOFTWARE);

		setIconImage(Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault() + "Images/splashimage.gif"));

		//---------------------
		// NORTH: the warning
		//---------------------
		JPanel pnlWarning = new JPanel();
		pnlWarning.add(CL_AWT.createLabelBRed(CL_Translations.translateByID(64, CL_Application.m_sLang)));
		getContentPane().add(pnlWarning, BorderLayout.NORTH);

		//---------------------
		// CENTER: the pirates
		//---------------------
		String sUsers = "";
		// Newlines go only between names: users A, B, C give "A\nB\nC", and no users leave the
		// area empty.
		for (CL_BeanPirate pirate : CL_Pirates.selectAll())
			sUsers = sUsers + (sUsers.equals("") ? "" : "\n") + pirate.getUser();

		JTextArea txtArea = new JTextArea(sUsers);
		txtArea.setFont(FONT_ARIAL_PLAIN_13);
		txtArea.setEditable(false);
		JScrollPane scroll = new JScrollPane(txtArea);
		// Fixes the list area at 400 by 150 pixels; pack sizes the dialog around it, and longer
		// lists scroll.
		scroll.setPreferredSize(new Dimension(400, 150));
		getContentPane().add(scroll, BorderLayout.CENTER);

		pack();
		setResizable(false);
		setLocationRelativeTo(null);
	}
}
