/*
 * Drives the data grid of a controller built once on the Swing event thread, from the test thread
 * and without showing the grid. Rows come from line(), which fills the template columns but not
 * the trailing detail columns. The tests check that existsData finds a matching row and that
 * isMissingPageDetails flags only rows with a detail link but no detail value.
 */
package Application.View;

import Application.CL_Application;
import Application.Controller.CL_Controller;

import Config.CL_Config;

import Support.CL_UI;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class CL_PanelDatasTest
{
	static CL_PanelDatas m_datas;
	static CL_Config     m_config;

	// The grid is not shown: its calls are made from the test thread, as the extraction threads do

	@BeforeAll
	static void create()
	{
		CL_Application.m_sLang = "EN";
		CL_Application.m_controller = CL_UI.onEdt(CL_Controller::new);
		m_datas  = CL_Application.m_controller.getPanelDatas();
		m_config = CL_Application.m_controller.getConfig();
	}

	/** A line of the template's COLUMNs (no details), each value _sPrefix + its column, the detail link _sLink */
	static String line(String _sPrefix, String _sLink)
	{
		StringBuilder sb = new StringBuilder();
		// Starts at column 1 and stops before the detail columns: with 8 columns and 2 details, c
		// runs 1 to 5, giving five values.
		for (int c = 1; c < m_datas.getColumnCount() - m_config.getDetailsCount(); c++)
			sb.append(c > 1 ? ";" : "").append(c == m_config.getPageDetailsColumn() ? _sLink : _sPrefix + c);
		return sb.toString();
	}

	@Test
	void duplicateRowsAreRefused()
	{
		m_datas.removeAllDatas();
		int iRow = m_datas.addData(line("a", "https://www.paginegialle.it/a"));
		// The stored row gets a detail value that the searched line lacks, and it still matches.
		m_datas.setData(iRow, m_datas.getColumnCount() - 1, "detail");
		assertTrue(m_datas.existsData(line("a", "https://www.paginegialle.it/a")));
		assertFalse(m_datas.existsData(line("b", "https://www.paginegialle.it/a")));
	}

	@Test
	void missingDetailsAreFound()
	{
		assertTrue(m_config.getPageDetailsColumn() > 0 && m_config.getDetailsCount() > 0, "the shipped template has details");
		m_datas.removeAllDatas();
		int iDone = m_datas.addData(line("a", "https://www.paginegialle.it/a"));
		// Fills the first detail column, so this row has both a link and a detail.
		m_datas.setData(iDone, m_datas.getColumnCount() - m_config.getDetailsCount(), "detail");
		int iNoLink = m_datas.addData(line("b", ""));
		assertFalse(m_datas.isMissingPageDetails(iDone));
		assertFalse(m_datas.isMissingPageDetails(iNoLink));
		assertFalse(m_datas.isMissingPageDetails());
		int iMissing = m_datas.addData(line("c", "https://www.paginegialle.it/c"));
		assertTrue(m_datas.isMissingPageDetails(iMissing));
		assertTrue(m_datas.isMissingPageDetails());
	}
}
