/*
 * Opens CL_PiratesDlg on the event thread and checks that its text is the translated warning with
 * ID 64 followed by four user lines, each ending in a newline, then disposes the dialog.
 */
package Pirates;

import Application.CL_Application;
import Application.Model.CL_Translations;

import Support.CL_UI;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class CL_PiratesDlgTest
{
	@Test
	void showsTheWarningAndThePiratedUsersOfConfigurations()
	{
		CL_Application.m_sLang = "EN";
		CL_PiratesDlg dlg = CL_UI.onEdt(() -> { CL_PiratesDlg d = new CL_PiratesDlg(); d.setVisible(true); return d; });

		assertEquals(CL_Translations.translateByID(64, "EN")
			+ "\nPI5-ROSSI-MARIO-012027\nPY3-BIANCHI-LUCA-062026\nPISI-VERDI-ANNA-122026\nPI10-ESPOSITO-GIULIA-092027\n", CL_UI.dialogText());
		CL_UI.onEdt(() -> { dlg.dispose(); return null; });
	}
}
