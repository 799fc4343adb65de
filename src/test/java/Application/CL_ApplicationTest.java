/*
 * Starts the application from cleared user preferences and walks its first-run dialogs: choosing
 * Italiano in the language dialog must bring up the licence dialog in Italian and set the language
 * to IT, and the 30-day choice must then open the main window, whose title is checked.
 */
package Application;

import Support.CL_UI;

import java.util.prefs.Preferences;

import javax.swing.JComboBox;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class CL_ApplicationTest
{
	@Test
	void languageDialogThenLicenceDialogInItalianThenDemoOpensTheMainWindow() throws Exception
	{
		Preferences.userRoot().clear();
		CL_UI.runLater(() -> CL_Application.main(new String[0]));

		CL_UI.waitFor(() -> CL_UI.onEdt(() -> CL_UI.find(JComboBox.class) != null), "the language dialog");
		CL_UI.onEdt(() -> { CL_UI.find(JComboBox.class).setSelectedItem("Italiano"); return null; });
		CL_UI.click("Save");

		CL_UI.waitFor(() -> CL_UI.dialogText().contains("Nome utente"), "the licence dialog in Italian");
		assertEquals("IT", CL_Application.m_sLang);
		CL_UI.click("30 giorni");

		CL_UI.waitFor(() -> CL_Application.m_controller.isVisible(), "the main window");
		assertTrue(CL_Application.m_controller.getTitle().startsWith("PIPro"));
	}
}
