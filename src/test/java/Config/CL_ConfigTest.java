package Config;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The rules of the shipped template (COLUMN1 detail link, COLUMN2 name, COLUMN3 address, COLUMN4 phone) */
class CL_ConfigTest
{
	static CL_Config m_config = new CL_Config();

	@BeforeAll
	static void load()
	{
		m_config.load();
	}

	@Test
	void valueIsTheTextBetweenTheMarkers()
	{
		// One block covers tags, doubled blanks, a newline and every decoded entity.
		String sBloc = "<h2 class=\"fn\"><a href=\"x\"><b>Bar</b>  dell&#39;Angolo &amp;\n Figli&nbsp;&lt;1&gt; &quot;2&quot; &apos;3&apos;</a></h2>"
			+ "<div class=\"tel\">06 1; 06 2</div><div class=\"tel\">06 3</div>";
		// no link nor address in the block: empty values; the first phone only, its ";" replaced
		assertEquals(";Bar dell'Angolo & Figli <1> \"2\" '3';;06 1, 06 2", m_config.extractDatasFromBloc(sBloc, null));
	}

	@Test
	void detailLinkIsFoundInEveryLine()
	{
		// The template numbers columns from 1, split indexes from 0.
		int iLink = m_config.getPageDetailsColumn() - 1;   // as CL_Controller.extractBloc reads it
		String sLink = "https://www.paginegialle.it/roma-rm/bar.html";
		assertEquals(sLink, m_config.extractDatasFromBloc("<a class=\"scheda\" href=\"" + sLink + "\">Vai</a>", null).split(";")[iLink]);
		// split drops trailing empty strings: ";Bar;;" gives ["", "Bar"], so this index only
		// exists while a non-empty value follows the link.
		assertEquals("", m_config.extractDatasFromBloc("<h2 class=\"fn\">Bar</h2>", null).split(";")[iLink]);
	}
}
