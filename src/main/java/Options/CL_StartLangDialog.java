package Options;

import Application.CL_Application;
import Application.Model.CL_Languages;
import Application.Model.CL_Parameters;
import Application.Model.CL_Translations;

import Bean.CL_BeanLanguage;

import Constants.CL_Constants;

import Util.CL_AWT;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.Serializable;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class CL_StartLangDialog extends JDialog implements CL_Constants, ActionListener, Serializable
{
	/**
	 * Constructor
	 */
	public CL_StartLangDialog(CL_Application _application)
	{
		// Set properties of the dialog
    setFont(FONT_ARIAL_PLAIN_13);
    setTitle("PIPro");
    setIconImage(Toolkit.getDefaultToolkit().getImage("Images/splashimage.gif"));
		
		// Attributes
		m_application = _application;
		
		// GUI
		JPanel pnlC = new JPanel();
		pnlC.setLayout(new GridLayout(1,2,3,3));
		pnlC.add(CL_AWT.createLabel120(CL_Translations.translateByID(41, CL_Application.m_sLang)));
		m_cboLang = CL_AWT.createCombo120();
		ArrayList<CL_BeanLanguage> al = CL_Languages.selectAll();
		for (int i=0 ; i<al.size() ; ++i)
			m_cboLang.addItem(al.get(i).getCountry());
		pnlC.add(m_cboLang);
		getContentPane().add(pnlC, BorderLayout.CENTER);
		JPanel pnlS = new JPanel();
		pnlS.add(m_btnSave = CL_AWT.createButton120(this, CL_Translations.translateByID(18, CL_Application.m_sLang)));
		getContentPane().add(pnlS, BorderLayout.SOUTH);
    
    // Restore language parameter
    restoreParameters();
    
		// Add window event handler
		addWindowListener(new WindowHandler());
		
		// Set dialog size
		pack();
		setResizable(false);
		
		// Position at the center of the screen
		setLocationRelativeTo(null);
		
    // Keep the dialog hidden until it is shown by the caller
    setVisible(false);
	}
  
	/**
	 * Closing the dialog quits the application
	 */
	class WindowHandler extends WindowAdapter
	{
		public void windowClosing(WindowEvent e)
		{
      // Closing the window without saving ends the process, so the application never starts from
      // here without a stored language.
      System.exit(0);
		}
	}
	
  /**
   * Selects the stored language in the combo box
   */
  private void restoreParameters()
  {
  	// The combo index doubles as the language ID, so this assumes selectAll lists languages in ID
  	// order starting at 0. It must run after the combo is filled, or the index is out of range.
  	m_cboLang.setSelectedIndex(CL_Languages.selectByCode(CL_Parameters.get("LANG")).getID());
  }
  
  /**
   * Stores the selected language
   */
  private void updateParameters()
  {
  	// Reverse of restoreParameters: the selected index is looked up as a language ID, and its code
  	// is stored under LANG.
  	CL_Parameters.set("LANG", CL_Languages.selectByID(m_cboLang.getSelectedIndex()).getCode());
  }
  
  /**
   * @param _ae
   */
  public void actionPerformed(ActionEvent _ae)
  {
  	if (_ae.getSource() == m_btnSave)
  	{
  		// LANG is written before start() is called.
  		updateParameters();
  		setVisible(false);
  		m_application.start();
  	}
  }

  // Attributes
  private static final long serialVersionUID = 4790804931016682934L;
  private CL_Application m_application = null;
  private JButton m_btnSave = null;
  private JComboBox<String> m_cboLang = null;
}
