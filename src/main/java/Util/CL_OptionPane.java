package Util;

import java.awt.Component;

import javax.swing.JOptionPane;

public class CL_OptionPane
{
	/**
	 * Displays a message
	 */
	public static void showMessageDialog(Component _parent, Object _message, String _sTitle, int _iType)
	{
		JOptionPane.showMessageDialog(_parent, _message, _sTitle, _iType);
	}

	/**
	 * Asks a question
	 * 
	 * @return the option chosen (JOptionPane.YES_OPTION, NO_OPTION ...)
	 */
	public static int showConfirmDialog(Component _parent, Object _message, String _sTitle, int _iOptions)
	{
		return JOptionPane.showConfirmDialog(_parent, _message, _sTitle, _iOptions);
	}
}
