/*
 * Checks the shared lookups of the model: CL_Parameters gives an empty string for an unknown key
 * and returns values just set, CL_Licences gives an empty string for a missing key, and every
 * numeric ID passed to translateByID under the main sources yields a non-null text in English and
 * in Italian.
 */
package Application.Model;

import Application.CL_Application;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

class CL_ParametersTest
{
	@Test
	void parametersAreStoredAtOnceAndReadBack()
	{
		assertEquals("", CL_Parameters.get("NOSUCHKEY"));
		CL_Parameters.set("TEMPO", "7");
		CL_Parameters.set("NEWKEY", "x");
		assertEquals("7", CL_Parameters.get("TEMPO"));
		assertEquals("x", CL_Parameters.get("NEWKEY"));
		assertEquals("", CL_Licences.get("CRYPTO_A"));
	}

	@Test
	void everyTextTheCodeAsksForExistsInEachLanguage() throws Exception
	{
		CL_Application.m_sLang = "EN";
		assertEquals("Save", CL_Translations.translateByID(18, "EN"));
		assertEquals("Salva", CL_Translations.translateByID(18, "IT"));

		// Captures only a literal number as the first argument, so calls whose ID is a variable
		// are not checked.
		Pattern p = Pattern.compile("translateByID\\((\\d+)");
		try (Stream<Path> files = Files.walk(Path.of("../../src/main/java")))
		{
			for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator)
			{
				Matcher m = p.matcher(Files.readString(f));
				while (m.find())
					for (String lang : new String[] { "EN", "IT" })
						assertNotNull(CL_Translations.translateByID(Integer.parseInt(m.group(1)), lang), f + " " + m.group(1) + " " + lang);
			}
		}
	}
}
