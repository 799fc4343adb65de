/*
 * Exercises the trial and licence checks stored in the user preferences root, which is cleared
 * before each test so that none starts with stored keys. One test writes the trial start year and
 * day directly and reads the days left from verifyKEYS. The others run CL_LicenceDialog on its own
 * thread and answer it through CL_UI, checking the exit on an expired trial and what Save does.
 */
package Licence;

import Application.CL_Application;

import Support.CL_UI;

import java.util.GregorianCalendar;
import java.util.prefs.Preferences;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class CL_LicenceDialogTest
{
	private final Preferences m_prefs = Preferences.userRoot();

	@BeforeEach
	void freshTrial() throws Exception
	{
		m_prefs.clear();
		CL_Application.m_sLang = "EN";
	}

	@Test
	void trialCountsItsDaysDownThenBlocksForGood()
	{
		CL_Registry.insertKEYS();
		assertEquals(30, CL_Registry.verifyKEYS());

		GregorianCalendar now = new GregorianCalendar();
		// Today's day of year plus 365, stored with last year, is today counted from last year, so
		// a PIKEY 10 days earlier leaves 30 - 10 = 20.
		int day = now.get(GregorianCalendar.DAY_OF_YEAR) + 365;
		m_prefs.put("PIYEARKEY", "" + (now.get(GregorianCalendar.YEAR) - 1));
		m_prefs.put("PIKEY", "" + (day - 10));
		assertEquals(20, CL_Registry.verifyKEYS());

		m_prefs.put("PIKEY", "" + (day - 31));
		assertEquals(0, CL_Registry.verifyKEYS());
		// Once the count has reached 0, even a start of today keeps it at 0.
		m_prefs.put("PIKEY", "" + day);
		assertEquals(0, CL_Registry.verifyKEYS());
	}

	@Test
	void anExpiredTrialEndsTheProgramOnDemo()
	{
		m_prefs.put("PIOKKEY", "BLOCK");
		CL_UI.trapExit();
		CL_UI.runLater(() -> new CL_LicenceDialog().start());

		CL_UI.click("0 days");
		assertTrue(CL_UI.dialogText().contains("The trial period is over"));
		CL_UI.click("OK");
		CL_UI.waitFor(() -> CL_UI.exits() == 1, "the end of the program");
	}

	@Test
	void saveDoesNothingWithAnEmptyFieldAndRefusesAWrongCode()
	{
		CL_UI.runLater(() -> new CL_LicenceDialog().start());
		CL_UI.waitFor(() -> CL_UI.onEdt(() -> CL_UI.find(JTextField.class) != null), "the licence dialog");
		CL_UI.onEdt(() -> { CL_UI.find(JTextField.class).setText("PI5-ROSSI-MARIO-012027"); return null; });
		CL_UI.click("Save");
		assertNull(CL_UI.onEdt(() -> CL_UI.find(JOptionPane.class)), "no message for an empty code");

		CL_UI.onEdt(() -> { JTextField user = CL_UI.find(JTextField.class); ((JTextField) user.getParent().getComponent(3)).setText("ABCD-EFGH"); return null; });
		CL_UI.click("Save");
		CL_UI.waitFor(() -> CL_UI.dialogText().contains("Wrong licence code"), "the wrong code message");
		CL_UI.click("OK");
	}
}
