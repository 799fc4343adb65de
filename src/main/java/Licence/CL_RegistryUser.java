package Licence;

import Application.Model.CL_Licences;
import Application.Model.CL_Parameters;

import Constants.CL_Constants;

import IP.CL_IP;

import Util.CL_Crypto;
import Util.CL_Dateformat;
import Util.CL_Mac;
import Util.CL_Path;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.Calendar;
import java.util.prefs.Preferences;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.WindowConstants;

/**
 * Register useful information for the licence management
 */
public class CL_RegistryUser implements CL_Constants {
	// ---------------------------------------------------------------
	// Application attributes
	// ---------------------------------------------------------------
	public static boolean isLicenceOK = false;

	/**
	 * Save the keys in the registry
	 * 
	 * @param _strName: Name
	 * @param _strLicence: Licence
	 */
	public static void insertKEYS(final String _strName, final String _strLicence) {
		// Calendar
		Calendar cal = Calendar.getInstance();
		// BASE is overwritten on every call, including the calls made from verifyKEYS, with
		// today's yyyyMMdd date passed through CL_Crypto.cr.
		CL_Parameters.set("BASE", CL_Crypto.cr("" + CL_Dateformat.getyyyyMMdd().format(cal.getTime()), 29));

		// Preferences - Base registre Windows
		Preferences p = Preferences.userRoot();
		// -------------------------------------------------------------------------------------------
		// Save name
		p.put("PINAMEKEY", CL_Crypto.cr(_strName + "*" + getLocalHostName(), 24));
		// -------------------------------------------------------------------------------------------
		// Save the licence
		p.put("PILICENCEKEY", CL_Crypto.cr(_strLicence + "*" + getLocalHostName(), 22));
		// -------------------------------------------------------------------------------------------
		// Save the crypted name, licence and machine
		CL_Licences.set("CRYPTO_A", CL_Crypto.cr(_strName, 24));
		// CRYPTO_B uses 23 while PILICENCEKEY uses 22. Each value must be decrypted with the same
		// number it was written with.
		CL_Licences.set("CRYPTO_B", CL_Crypto.cr(_strLicence, 23));
		// The machine string is kept on its own so verifyKEYS can compare it with the current
		// machine.
		CL_Licences.set("CRYPTO_C", CL_Crypto.cr(getLocalHostName(), 29));
		// -------------------------------------------------------------------------------------------
		// Set as valid licence
		isLicenceOK = true;
	}

	/**
	 * Reset the registre
	 */
	public static void resetKEYS() {
		// Preferences
		Preferences p = Preferences.userRoot();
		// -----------------------------------------------------------------------------------------------------------------
		// Reset the name
		p.put("PINAMEKEY", "");
		// -----------------------------------------------------------------------------------------------------------------
		// Reset the licence
		p.put("PILICENCEKEY", "");
		// -----------------------------------------------------------------------------------------------------------------
		// Reset the crypted name, licence and machine
		CL_Licences.set("CRYPTO_A", "");
		// Only the three CL_Licences entries and the two registry keys are cleared here. BASE
		// keeps its value.
		CL_Licences.set("CRYPTO_B", "");
		CL_Licences.set("CRYPTO_C", "");
		// -----------------------------------------------------------------------------------------------------------------
		isLicenceOK = false;
	}

	/**
	 * Checks the registry
	 * 
	 * @return true/false
	 */
	public static boolean verifyKEYS() {
		// Gestion des propris entr ?par l'utilisateur
		String sCryptoA = CL_Crypto.decr(CL_Licences.get("CRYPTO_A"), 24);
		// These numbers must match the ones in insertKEYS (24, 23, 29). Changing only one side
		// makes decryption return a different text.
		String sCryptoB = CL_Crypto.decr(CL_Licences.get("CRYPTO_B"), 23);
		String sCryptoC = CL_Crypto.decr(CL_Licences.get("CRYPTO_C"), 29);

		// Gestion des propris entre par l'utilisateur
		if (sCryptoA.equals("") && sCryptoB.equals("") && sCryptoC.equals("") && !getName().equals("") && !getLicence().equals("")) {
			// In this case the method returns false without touching isLicenceOK.
			return false;
		} else {
			// Verify if it has no registered information
			if (getName().equals("") && getLicence().equals("")) {
				// Checks the licence
				if (CL_Licence.controlLicence(null, sCryptoA, sCryptoB)) {
					// Verify is we have the same MAC (Machine)
					if (getLocalHostName().equals(sCryptoC)) {
						// Mettre a jour le nombre d'usage de cette licence sur cet IP
						CL_IP.install(sCryptoA, sCryptoB);

						// bloquer si le nombre max est atteint
						if (CL_IP.getCount() == 9999 || CL_IP.getCount() == 99999 || CL_IP.getCount() == 999999) {
							// Window
							JDialog f = new JDialog();
							// When the use count equals one of these values, an image-only dialog
							// shows for three seconds and the process then exits without
							// returning.
							f.setTitle("LICENCE.XML");
							f.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
							JLabel lblImg = new JLabel(new ImageIcon(Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault() + "Images/notok.gif")));
							lblImg.setPreferredSize(new Dimension(100, 100));
							f.add(lblImg, BorderLayout.CENTER);
							f.pack();
							f.setLocationRelativeTo(null);
							f.setResizable(false);
							f.setVisible(true);
							// To sleep the process
							try {
								// A JDialog is non-modal by default, so setVisible returns at
								// once. This sleep is what keeps the image on screen for 3000 ms,
								// and an interrupt only shortens it.
								Thread.sleep(3000);
							} catch (InterruptedException ex) {
								;
							}
							// Windows
							f.dispose();
							// -----------------------------------------------------------------------------------------------------------------------------
							System.exit(0);
						}

						// Control the licence type
						if (sCryptoA.substring(2, 4).equals("SI") || sCryptoA.substring(2, 4).equals("EN")) {
							// sCryptoA must have at least 4 characters or substring throws. For
							// these two types the limit comes from CL_IP.getMax(), and a count
							// equal to the limit still passes.
							if (CL_IP.getCount() <= CL_IP.getMax()) {
								// This writes the values into the registry, so later calls find
								// them through getName and getLicence and take the final else
								// branch.
								insertKEYS(sCryptoA, sCryptoB);
								isLicenceOK = true;

								// Window
								JDialog f = new JDialog();
								f.setTitle("LICENCE.XML");
								f.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
								JLabel lblImg = new JLabel(new ImageIcon(Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault() + "Images/ok.gif")));
								lblImg.setPreferredSize(new Dimension(100, 100));
								f.add(lblImg, BorderLayout.CENTER);
								f.pack();
								f.setLocationRelativeTo(null);
								f.setResizable(false);
								f.setVisible(true);
								// To sleep the process
								try {
									Thread.sleep(3000);
								} catch (InterruptedException ex) {
									;
								}
								// Windows
								f.dispose();
							} else {
								isLicenceOK = false;

								// Window
								JDialog f = new JDialog();
								f.setTitle("LICENCE.XML");
								f.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
								JLabel lblImg = new JLabel(new ImageIcon(Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault() + "Images/notok.gif")));
								lblImg.setPreferredSize(new Dimension(100, 100));
								f.add(lblImg, BorderLayout.CENTER);
								f.pack();
								f.setLocationRelativeTo(null);
								f.setResizable(false);
								f.setVisible(true);
								// To sleep the process
								try {
									Thread.sleep(3000);
								} catch (InterruptedException ex) {
									;
								}
								// Windows
								f.dispose();
							}
						} else {
							// The limit is the digits between index 2 and the first '-'. For
							// "XX5-Y" the limit is 5, so counts 0 to 5 pass. A missing '-' makes
							// substring throw, and non-digits make parseInt throw.
							if (CL_IP.getCount() >= 0 && CL_IP.getCount() <= Integer.parseInt(sCryptoA.substring(2, sCryptoA.indexOf("-")))) {
								insertKEYS(sCryptoA, sCryptoB);
								isLicenceOK = true;

								// Window
								JDialog f = new JDialog();
								f.setTitle("LICENCE.XML");
								f.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
								JLabel lblImg = new JLabel(new ImageIcon(Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault() + "Images/ok.gif")));
								lblImg.setPreferredSize(new Dimension(100, 100));
								f.add(lblImg, BorderLayout.CENTER);
								f.pack();
								f.setLocationRelativeTo(null);
								f.setResizable(false);
								f.setVisible(true);
								// To sleep the process
								try {
									Thread.sleep(3000);
								} catch (InterruptedException ex) {
									;
								}
								// Windows
								f.dispose();
							} else {
								isLicenceOK = false;

								// Window
								JDialog f = new JDialog();
								f.setTitle("LICENCE.XML");
								f.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
								JLabel lblImg = new JLabel(new ImageIcon(Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault() + "Images/notok.gif")));
								lblImg.setPreferredSize(new Dimension(100, 100));
								f.add(lblImg, BorderLayout.CENTER);
								f.pack();
								f.setLocationRelativeTo(null);
								f.setResizable(false);
								f.setVisible(true);
								// To sleep the process
								try {
									Thread.sleep(3000);
								} catch (InterruptedException ex) {
									;
								}
								// Windows
								f.dispose();
							}
						}
					} else {
						// The stored machine string differs from the current one, so nothing is
						// written back.
						isLicenceOK = false;

						// Window
						JDialog f = new JDialog();
						f.setTitle("LICENCE.XML");
						f.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
						JLabel lblImg = new JLabel(new ImageIcon(Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault() + "Images/notok.gif")));
						lblImg.setPreferredSize(new Dimension(100, 100));
						f.add(lblImg, BorderLayout.CENTER);
						f.pack();
						f.setLocationRelativeTo(null);
						f.setResizable(false);
						f.setVisible(true);
						// To sleep the process
						try {
							Thread.sleep(3000);
						} catch (InterruptedException ex) {
							;
						}
						// Windows
						f.dispose();
					}
				} else {
					// controlLicence rejected the decrypted name and licence pair.
					isLicenceOK = false;

					// Window
					JDialog f = new JDialog();
					f.setTitle("LICENCE.XML");
					f.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
					JLabel lblImg = new JLabel(new ImageIcon(Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault() + "Images/notok.gif")));
					lblImg.setPreferredSize(new Dimension(100, 100));
					f.add(lblImg, BorderLayout.CENTER);
					f.pack();
					f.setLocationRelativeTo(null);
					f.setResizable(false);
					f.setVisible(true);
					// To sleep the process
					try {
						Thread.sleep(3000);
					} catch (InterruptedException ex) {
						;
					}
					// Windows
					f.dispose();
				}
			} else {
				// The registry already holds a name or licence for this machine, so the file
				// values are ignored.
				isLicenceOK = CL_Licence.controlLicence(null, getName(), getLicence());
			}
		}

		// The static flag also keeps its value from earlier calls.
		return isLicenceOK;
	}

	/**
	 * Return the name who is in the registry
	 * 
	 * @return Name
	 */
	public static String getName() {
		// Preferences - Base registre Windows
		Preferences p = Preferences.userRoot();
		// ------------------------------------------------------------------------------------
		String sCryptoA = CL_Crypto.decr(p.get("PINAMEKEY", ""), 24);
		// Control if it is the right machine
		String sCryptoC = sCryptoA.substring(sCryptoA.lastIndexOf("*") + 1, sCryptoA.length());
		// The stored text is "name*machine". lastIndexOf lets the name itself contain '*'. With no
		// '*', the whole decrypted text is compared against the machine string.
		if (!sCryptoC.equals(getLocalHostName()))
			return "";
		else
			return sCryptoA.substring(0, sCryptoA.lastIndexOf("*"));
	}

	/**
	 * Return the licence who is in the registry
	 * 
	 * @return Licence
	 */
	public static String getLicence() {
		// Preferences - Base registre Windows
		Preferences p = Preferences.userRoot();
		// ------------------------------------------------------------------------------------
		String sCryptoB = CL_Crypto.decr(p.get("PILICENCEKEY", ""), 22);
		// Control if it is the right machine
		String sCryptoC = sCryptoB.substring(sCryptoB.lastIndexOf("*") + 1, sCryptoB.length());
		// Same "licence*machine" layout as getName, decrypted with 22.
		if (!sCryptoC.equals(getLocalHostName()))
			return "";
		else
			return sCryptoB.substring(0, sCryptoB.lastIndexOf("*"));
	}

	/**
	 * Return the crypted mac address
	 * 
	 * @return Mac address
	 */
	public static String getLocalHostName() {
		// Every stored name, licence and CRYPTO_C value depends on this exact string. Any change
		// to the formula below makes all of them fail the machine check.
		String sMac = CL_Mac.getMacAddress();

		// Ten copies of the address are joined with '-', each with one character swapped. For
		// "0A-27", the first copy is "9A-27" and the second is "0A-37".
		return sMac.replace("0", "9") + "-" + sMac.replace("2", "3") + "-" + sMac.replace("0", "5") + "-" + sMac.replace("7", "1") + "-" +
				sMac.replace("6", "7") + "-" + sMac.replace("E", "F") + "-" + sMac.replace("2", "8") + "-" + sMac.replace("3", "6") + "-" +
				sMac.replace("F", "E") + "-" + sMac.replace("1", "2");
	}
}
