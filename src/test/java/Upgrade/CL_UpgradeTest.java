/*
 * Tests the upgrade path: an on-demand check against the local server started by CL_StandIns, the
 * version comparison on the first line of an upgrade file, and the digest check of a downloaded
 * installer against the upgrade file. CL_UI reads and answers the dialog that the check opens.
 */
package Upgrade;

import Application.CL_Application;
import Application.Model.CL_Translations;

import Stubs.CL_StandIns;

import Support.CL_UI;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class CL_UpgradeTest
{
	@Test
	void theCheckOnDemandSaysThisIsTheLatestVersion()
	{
		CL_StandIns.start();
		CL_Application.m_sLang = "EN";
		// Passing false runs the check on demand, so a dialog is shown even when no newer version
		// exists; its text is read on the next line.
		new CL_AutomaticUpgradeThread(false);

		assertEquals(CL_Translations.translateByID(53, "EN") + "\n", CL_UI.dialogText());
		CL_UI.click("OK");
		assertEquals("2026.0.0", CL_UpgradeSoftwares.VERSIONUPGRADE);
	}

	@Test
	void versionsAreComparedPartByPartAsNumbers() throws Exception
	{
		File file = File.createTempFile("pipro", ".txt");
		file.deleteOnExit();
		// Parts are compared as numbers, so 10000 beats 2026 and 2025.10.10 stays below; an extra
		// trailing part such as .1 counts as higher, while 2026.0 equals 2026.0.0.
		String[] sHigher = { "2026.0.1", "2026.1", "10000.0.0", "2026.0.0.1" };
		String[] sNotHigher = { "2026.0.0", "2026.0", "2025.10.10", "999.0.0" };
		for (String s : sHigher)
		{
			Files.writeString(file.toPath(), s + "\nrest\n");
			assertTrue(CL_UpgradeSoftwares.versionIsHigher(file.getPath()), s);
		}
		for (String s : sNotHigher)
		{
			Files.writeString(file.toPath(), s + "\n");
			assertFalse(CL_UpgradeSoftwares.versionIsHigher(file.getPath()), s);
		}
	}

	@Test
	void anInstallerIsGenuineOnlyWithTheDigestThatTheUpgradeFileGives(@TempDir Path _dir) throws Exception
	{
		CL_StandIns.start();
		String sUpgrade = _dir.resolve("pipro.txt").toString();
		String sInstaller = _dir.resolve("java_pipro_install.jar").toString();
		assertTrue(CL_HTTPGetFile.getFile("https://www.softvendor.example/UPGRADE/pipro.txt", sUpgrade));
		assertTrue(CL_HTTPGetFileWithProgress.getFile("https://www.vendor.example/DOWNLOADS/java_pipro_install.jar", sInstaller));
		assertTrue(CL_UpgradeSoftwares.installerIsGenuine(sUpgrade, sInstaller));

		Files.writeString(Path.of(sInstaller), "substituted");
		assertFalse(CL_UpgradeSoftwares.installerIsGenuine(sUpgrade, sInstaller));
	}
}
