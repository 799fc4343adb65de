/*
 * Starts the program in two steps. main reads the stored language and shows a language dialog
 * built around a new instance. start, which that dialog's Save calls, shows the splash image and
 * builds the main controller window at its stored bounds. It keeps the splash up for about one
 * second, then launches the upgrade check and the licence dialog. Other classes read the two
 * static fields: m_sLang for translations and m_controller to reach the main window.
 */
package Application;

import Application.Controller.CL_Controller;
import Application.Model.CL_Parameters;

import Constants.CL_Constants;

import Licence.CL_LicenceDialog;

import Options.CL_StartLangDialog;

import SplashScreen.CL_SplashScreen;

import Upgrade.CL_AutomaticUpgradeThread;

import Util.CL_Path;

import javax.swing.ImageIcon;

/**
 * Start of PIPro
 */
public class CL_Application implements CL_Constants
{
	public static String        m_sLang      = null;
	public static CL_Controller m_controller = null;

	/**
	 * Shows the language dialog; its Save calls start()
	 */
	public static void main(String[] _args)
	{
		// Read before the dialog so it can open in the stored language; start reads it again, so a
		// value saved in between is picked up.
		m_sLang = CL_Parameters.get("LANG");

		new CL_StartLangDialog(new CL_Application()).setVisible(true);
	}

	/**
	 * Splash screen, main window, upgrade check, then the licence dialog
	 */
	public void start()
	{
		m_sLang = CL_Parameters.get("LANG");

		// Splash screen
		// ==========================================
		CL_SplashScreen splash = new CL_SplashScreen();
		CL_SplashScreen.splashImage = new ImageIcon(CL_Path.getDefault() + "Images/splashimage.gif").getImage();
		CL_SplashScreen.imageLoaded = CL_SplashScreen.splashImage.getWidth(null) > 0;
		splash.positionAtCenter(CL_SplashScreen.splashImage.getWidth(null), CL_SplashScreen.splashImage.getHeight(null));
		splash.setVisible(true);
		// Paints the splash at once rather than waiting for a later repaint, since the thread then
		// sleeps.
		splash.update(splash.getGraphics());

		// Main window at its stored bounds
		// ==========================================
		m_controller = new CL_Controller();
		// Integer.parseInt throws NumberFormatException if any of the four stored values is
		// missing or not a number.
		m_controller.setBounds(Integer.parseInt(CL_Parameters.get("APPX")), Integer.parseInt(CL_Parameters.get("APPY")),
		                       Integer.parseInt(CL_Parameters.get("APPWIDTH")), Integer.parseInt(CL_Parameters.get("APPHEIGHT")));

		try
		{
			Thread.sleep(1000);
		}
		catch (InterruptedException _ignored)
		{
		}
		splash.dispose();

		new CL_AutomaticUpgradeThread(true);

		new CL_LicenceDialog().start();
	}
}
