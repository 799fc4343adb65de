/*
 * Modal dialog for the tempo, the number of seconds between two pages of details, chosen from 0 to
 * 60. When built, the combo shows the value stored under TEMPO. Save writes the selection back and
 * hides the dialog. Close puts the stored value back into the combo and hides it, so an unsaved
 * choice is not shown next time. getTempo reads the stored value, not the combo.
 */
package Options;

import Application.CL_Application;
import Application.Model.CL_Parameters;
import Application.Model.CL_Translations;

import Constants.CL_Constants;

import Util.CL_AWT;
import Util.CL_Path;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class CL_OptionsDialog extends JDialog implements CL_Constants, ActionListener
{
	private static final long serialVersionUID = 1L;
	
	private JComboBox<String> m_cboTempo = null;
	private JButton           m_btnSave  = null;
	private JButton           m_btnClose = null;
	
	/**
	 * Constructor
	 */
	public CL_OptionsDialog()
	{
		super();
		
		setFont(FONT_ARIAL_PLAIN_13);
		setTitle(CL_Translations.translateByID(12, CL_Application.m_sLang));
		setIconImage(Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault()+"Images/splashimage.gif"));
		// Being modal, setVisible(true) blocks the caller until Save or Close hides the dialog.
		setModal(true);
		
		// Tempo (seconds) between two pages of details
		final JPanel pnlC = new JPanel();
		pnlC.setLayout(new GridLayout(1,2,3,3));
		pnlC.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));
		pnlC.add(CL_AWT.createLabel(CL_Translations.translateByID(63, CL_Application.m_sLang)));
		this.m_cboTempo = CL_AWT.createCombo50();
		// Items are the strings "0" to "60", so the stored text matches an item exactly in
		// setSelectedItem.
		for(int i=0;i<=60;i++)
			this.m_cboTempo.addItem(i+"");
		pnlC.add(this.m_cboTempo);
		getContentPane().add(pnlC, BorderLayout.CENTER);
		
		final JPanel pnlS = new JPanel();
		pnlS.add(this.m_btnSave  = CL_AWT.createButton120(this, CL_Translations.translateByID(18, CL_Application.m_sLang)));
		pnlS.add(this.m_btnClose = CL_AWT.createButton120(this, CL_Translations.translateByID(58, CL_Application.m_sLang)));
		getContentPane().add(pnlS, BorderLayout.SOUTH);
		
		restoreParameters();
		
		pack();
		setResizable(false);
		setLocationRelativeTo(null);
	}
	
	/* ================================================================================ */
	/**
	 * Selects the stored tempo in the combo box
	 */
	private void restoreParameters()
	{
		// For a combo that isn't editable, a stored value that is not among the items leaves the
		// selection as it was.
		this.m_cboTempo.setSelectedItem(CL_Parameters.get("TEMPO"));
	}
	
	/* ================================================================================ */
	/**
	 * @return the stored tempo in seconds
	 */
	public int getTempo()
	{
		// Throws NumberFormatException if TEMPO is missing or not a number.
		return Integer.parseInt(CL_Parameters.get("TEMPO"));
	}
	
	/* ================================================================================ */
	@Override
	public void actionPerformed(final ActionEvent _ae)
	{
		if(_ae.getSource() == this.m_btnSave)
		{
			CL_Parameters.set("TEMPO", (String)this.m_cboTempo.getSelectedItem());
			setVisible(false);
		}
		else if(_ae.getSource() == this.m_btnClose)
		{
			restoreParameters();
			setVisible(false);
		}
	}
}
