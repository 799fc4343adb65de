/*
 * Feeds saved result pages of a directory site to a fresh controller per test, using the template
 * shipped with the application and no registration. One test checks the grid filled from the first
 * page, the background fetch of detail pages, and the Extract action loading in the browser the
 * one page whose details aren't in its fetched HTML. The other checks that repeated rows are
 * skipped and that an unregistered grid stops at 15 rows after a single message.
 */
package Application.Controller;

import Application.CL_Application;
import Application.Model.CL_Translations;
import Application.View.CL_PanelDatas;

import Stubs.CL_StandIns;

import Support.CL_UI;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JToolBar;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** Extraction of the stand-in result pages (stubs/sites/www.paginegialle.it) with the shipped template, unregistered */
class CL_ExtractionTest
{
	static final String PAGE1 = "ricerca/pizzeria/roma.html", PAGE2 = "ricerca/pizzeria/roma/p-2.html";
	CL_Controller m_ctrl;
	CL_PanelDatas m_datas;

	@BeforeEach
	void create()
	{
		CL_Application.m_sLang = "EN";
		CL_Application.m_controller = m_ctrl = CL_UI.onEdt(CL_Controller::new);
		m_datas = m_ctrl.getPanelDatas();
	}

	static String page(String _sPath)
	{
		try
		{
			// Pages are read relative to the working directory, so the tests must run from a
			// folder two levels below the one holding the site copies.
			return Files.readString(Path.of("../../stubs/sites/www.paginegialle.it", _sPath));
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}

	int rowsWithDetails()
	{
		int n = 0;
		// Column 5 is the first detail column, so a row counts once that cell is non-empty.
		for (int r = 0; r < m_datas.getRowCount(); r++) if (!m_datas.getData(r, 5).isEmpty()) n++;
		return n;
	}

	@Test
	void resultPageFillsTheGridAndDetailPagesTheDetails()
	{
		CL_StandIns.start();
		m_ctrl.whenLoadingIsSuccess(page(PAGE1));
		assertEquals(12, m_datas.getRowCount());
		// Columns 1 to 4 hold the link, name, address and phone, in template order.
		assertEquals("https://www.paginegialle.it/roma-rm/il-gatto-e-la-volpe.html;Il Gatto & la Volpe;Via dei Coronari, 45 - 00186 Roma (RM);06 6832290",
			m_datas.getData(1, 1) + ";" + m_datas.getData(1, 2) + ";" + m_datas.getData(1, 3) + ";" + m_datas.getData(1, 4));
		assertEquals("L'Antica Pizzeria dell'Orso", m_datas.getData(2, 2));
		assertEquals("06 5812345, 347 1234567", m_datas.getData(3, 4));

		// The detail pages, fetched in the background; the one of row 6 draws its details by script: not found
		CL_UI.waitFor(() -> rowsWithDetails() == 11, "the details of 11 rows");
		assertEquals("info@pizzeriamonti.it www.pizzeriamonti.it", m_datas.getData(7, 5) + " " + m_datas.getData(7, 6));
		assertTrue(m_datas.isMissingPageDetails(6));

		// Extract, Yes: the browser loads that page, whose details are then in its HTML
		String sExtract = CL_Translations.translateByID(3, "EN");
		for (Component c : ((JToolBar) m_ctrl.getContentPane().getComponent(0)).getComponents())
			if (c instanceof JButton && sExtract.equals(((JButton) c).getAction().getValue(Action.NAME)))
				CL_UI.runLater(() -> ((JButton) c).getAction().actionPerformed(new ActionEvent(c, 0, "")));
		// Translation 54 is the question the Extract action asks before loading the missing detail
		// page in the browser.
		assertTrue(CL_UI.dialogText().contains(CL_Translations.translateByID(54, "EN")));
		CL_UI.click("Yes");
		CL_UI.waitFor(() -> !m_datas.isMissingPageDetails(6), "the details of row 6 from the browser");
		assertEquals("info@lapaladoro.it www.lapaladoro.it", m_datas.getData(6, 5) + " " + m_datas.getData(6, 6));
	}

	@Test
	void unregisteredGridStopsAt15RowsWithOneMessage()
	{
		m_ctrl.whenLoadingIsSuccess(page(PAGE1));
		// Rows already in the grid aren't added again, so the count stays 12.
		m_ctrl.whenLoadingIsSuccess(page(PAGE1));   // its rows are there already
		assertEquals(12, m_datas.getRowCount());

		// Phase 1 marks an extraction in progress; the second page goes in off the test thread
		// because the limit message, translation 14, waits for OK.
		m_ctrl.setPhase(1);
		CL_UI.runLater(() -> m_ctrl.whenLoadingIsSuccess(page(PAGE2)));
		assertTrue(CL_UI.dialogText().contains(CL_Translations.translateByID(14, "EN")));
		CL_UI.click("OK");
		CL_UI.waitFor(() -> m_ctrl.getPhase() == 4, "the end of the extraction");
		// The 12 rows plus the first 3 of page 2 reach the limit of 15, so row 14 is the third row
		// of that page.
		assertEquals(15, m_datas.getRowCount());
		assertEquals("Pizzeria Ostiense", m_datas.getData(14, 2));
		// No dialog may still be showing, proving the limit message appeared only once.
		assertFalse(CL_UI.onEdt(() -> Arrays.stream(Window.getWindows()).anyMatch(w -> w instanceof JDialog && w.isShowing())), "the message is shown once");
	}
}
