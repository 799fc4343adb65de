/*
 * Drives one controller, built once on the event thread, through its toolbar actions in a fixed
 * order, as the tests share its grid, window and parameters file. Each action runs on its own
 * thread, which its modal dialogs block while the test thread answers them and then joins it. The
 * tests cover saving the grid as UTF-8 CSV and remembering the folder, declining an overwrite,
 * refusing an empty grid, discarding a changed tempo, and storing the window bounds on close.
 */
package Application.Controller;

import Application.CL_Application;
import Application.Model.CL_Parameters;
import Application.Model.CL_Translations;
import Application.View.CL_PanelDatas;

import Support.CL_UI;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JToolBar;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

/**
 * Order matters: test 2 adds a row to the two left by test 1, and test 5 closes the shared window.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class CL_ControllerTest
{
	static CL_Controller m_ctrl;
	static CL_PanelDatas m_datas;
	/**
	 * As an instance field it gives each test a new empty folder.
	 */
	@TempDir Path m_dir;

	@BeforeAll
	static void create()
	{
		CL_Application.m_sLang = "EN";
		CL_Application.m_controller = m_ctrl = CL_UI.onEdt(CL_Controller::new);
		m_datas = m_ctrl.getPanelDatas();
	}

	/** Runs the toolbar action named by the translation _iIndex on a thread of its own (its dialogs block it) */
	static Thread act(int _iIndex)
	{
		String sName = CL_Translations.translateByID(_iIndex, "EN");
		// The toolbar must be the content pane's first component, and buttons are matched by the
		// English translation of their action's name.
		JToolBar bar = (JToolBar) m_ctrl.getContentPane().getComponent(0);
		for (Component c : bar.getComponents())
			if (c instanceof JButton && sName.equals(((JButton) c).getAction().getValue("Name")))
			{
				Thread t = new Thread(() -> ((JButton) c).getAction().actionPerformed(new ActionEvent(c, 0, "")));
				t.start();
				return t;
			}
		throw new AssertionError("no action " + sName);
	}

	/** Waits for a component of this type in a showing window */
	static <T> T find(Class<T> _type)
	{
		AtomicReference<T> found = new AtomicReference<>();
		CL_UI.waitFor(() -> { found.set(CL_UI.onEdt(() -> CL_UI.find(_type))); return found.get() != null; }, _type.getSimpleName());
		return found.get();
	}

	static Thread save(File _file)
	{
		// Translation 2 names the save action; approving the chooser from the event thread lets
		// the action go on to write the file.
		Thread t = act(2);
		JFileChooser chooser = find(JFileChooser.class);
		CL_UI.onEdt(() -> { chooser.setSelectedFile(_file); chooser.approveSelection(); return null; });
		return t;
	}

	static String line(String _sPrefix)
	{
		StringBuilder sb = new StringBuilder();
		// One field per column after column 0, numbered from 1: 4 columns and prefix 'b' give
		// 'b1;b2;b3'.
		for (int c = 1; c < m_datas.getColumnCount(); c++) sb.append(c > 1 ? ";" : "").append(_sPrefix).append(c);
		return sb.toString();
	}

	@Test @Order(1)
	void savesTheGridAsCsv() throws Exception
	{
		CL_UI.onEdt(() -> { m_datas.removeAllDatas(); m_datas.addData(line("Città ")); return m_datas.addData(line("b")); });
		File file = m_dir.resolve("out.csv").toFile();
		save(file).join();
		// Each saved row ends in ';' then '\n', and 'Città' must come back intact when read as
		// UTF-8; the chosen folder is stored as DIRECTORY.
		assertEquals(line("Città ") + ";\n" + line("b") + ";\n", Files.readString(file.toPath(), StandardCharsets.UTF_8));
		assertEquals(m_dir.toString(), CL_Parameters.get("DIRECTORY"));
	}

	@Test @Order(2)
	void overwriteAnsweredNoKeepsTheOldFile() throws Exception
	{
		CL_UI.onEdt(() -> m_datas.addData(line("x")));
		File file = m_dir.resolve("old.csv").toFile();
		Files.writeString(file.toPath(), "old");
		Thread t = save(file);
		// Translation 19 is the overwrite question, and answering No must leave the old contents.
		assertTrue(CL_UI.dialogText().contains(CL_Translations.translateByID(19, "EN")));
		CL_UI.click("No");
		t.join();
		assertEquals("old", Files.readString(file.toPath()));
	}

	@Test @Order(3)
	void emptyGridIsNotSaved() throws Exception
	{
		CL_UI.onEdt(() -> { m_datas.removeAllDatas(); return null; });
		Thread t = act(2);
		// Translation 20 is the message shown instead of a chooser when the grid is empty.
		assertTrue(CL_UI.dialogText().contains(CL_Translations.translateByID(20, "EN")));
		CL_UI.click("OK");
		t.join();
	}

	@Test @Order(4)
	void optionsKeepTheTempo() throws Exception
	{
		Thread t = act(12);
		JComboBox<?> combo = find(JComboBox.class);
		CL_UI.onEdt(() -> { combo.setSelectedItem("9"); return null; });
		CL_UI.click(CL_Translations.translateByID(18, "EN"));
		t.join();
		t = act(12);
		CL_UI.onEdt(() -> { combo.setSelectedItem("3"); return null; });
		CL_UI.click(CL_Translations.translateByID(58, "EN"));
		t.join();
		// The combo from the first dialog is set again for the second, and leaving through button
		// 58 must keep tempo 9 in both the dialog and the combo; TEMPO is then stored as 5.
		assertEquals(9, m_ctrl.getOptionsDlg().getTempo());
		assertEquals("9", CL_UI.onEdt(combo::getSelectedItem));
		CL_Parameters.set("TEMPO", "5");
	}

	@Test @Order(5)   // Last: closing ends JavaFX
	void closingStoresTheWindowBounds()
	{
		// Closing must call exit exactly once; the trapped exit arrives here as a
		// SecurityException, which is caught so the listener loop ends quietly.
		CL_UI.trapExit();
		CL_UI.onEdt(() -> { m_ctrl.setBounds(31, 42, 900, 700); return null; });
		CL_UI.onEdt(() ->
		{
			try { for (WindowListener l : m_ctrl.getWindowListeners()) l.windowClosing(new WindowEvent(m_ctrl, WindowEvent.WINDOW_CLOSING)); }
			catch (SecurityException _trapped) { }
			return null;
		});
		assertEquals(1, CL_UI.exits());
		// The bounds set above must come back as the four parameters APPX, APPY, APPWIDTH and
		// APPHEIGHT.
		assertEquals("31 42 900 700", CL_Parameters.get("APPX") + " " + CL_Parameters.get("APPY") + " " + CL_Parameters.get("APPWIDTH") + " " + CL_Parameters.get("APPHEIGHT"));
	}
}
