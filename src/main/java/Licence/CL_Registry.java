package Licence;

import Constants.CL_Constants;

import java.util.GregorianCalendar;
import java.util.prefs.Preferences;

/**
 * Registry: Hidden directory in the operating system
 */
public class CL_Registry implements CL_Constants {
	/**
	 * Save the keys in the registry
	 */
	public static void insertKEYS() {
		// Gregorian calendar
		GregorianCalendar calendar = new GregorianCalendar();

		// Preferences
		Preferences p = Preferences.userRoot();
		// -----------------------------------------------------------------------------------------------------------------
		// Save today's date
		if (p.get("PIKEY", "").equals("")) p.put("PIKEY", "" + calendar.get(GregorianCalendar.DAY_OF_YEAR));
		// -----------------------------------------------------------------------------------------------------------------
		// Save the year
		if (p.get("PIYEARKEY", "").equals("")) p.put("PIYEARKEY", "" + calendar.get(GregorianCalendar.YEAR));
		// -----------------------------------------------------------------------------------------------------------------
	}

	/**
	 * Checks keys located in the registry
	 * 
	 * @return =0>30 days (time trial is no longer valid)
	 *         >0 Expiration time (day to day) on 30 days
	 */
	public static int verifyKEYS() {
		// Gregorian calendar
		GregorianCalendar calendar = new GregorianCalendar();

		// Current date
		int NowDay = calendar.get(GregorianCalendar.DAY_OF_YEAR);

		// Preferences
		Preferences p = Preferences.userRoot();

		// -----------------------------------------------------------------------------------------------------------------
		// Verify if the application has already been blocked
		if (p.get("PIOKKEY", "").equals("BLOCK"))
			return 0;
		else {
			// Control that the year has is not changed
			if (calendar.get(GregorianCalendar.YEAR) == Integer.parseInt(p.get("PIYEARKEY", "")) && 30 - NowDay + Integer.parseInt(p.get("PIKEY", "")) > 0) { return 30
					- NowDay + Integer.parseInt(p.get("PIKEY", "")); }
			// In a later year the stored day is set against today plus 365. For example, PIKEY 350
			// and today's day 10 leave 30 - (10 + 365) + 350 = 5 days. Both keys must have been
			// written by insertKEYS first, since Integer.parseInt throws NumberFormatException on
			// the empty default. Falling past both checks stores BLOCK in PIOKKEY, so every later
			// call returns 0 at once without reading the dates.
			if (calendar.get(GregorianCalendar.YEAR) > Integer.parseInt(p.get("PIYEARKEY","")) && 30 - (NowDay + 365) + Integer.parseInt(p.get("PIKEY", "")) > 0) { return 30 - (NowDay + 365)
					+ Integer.parseInt(p.get("PIKEY", "")); }
			// -----------------------------------------------------------------------------------------------------------------
			// Block the application
			p.put("PIOKKEY", "BLOCK");
			// -----------------------------------------------------------------------------------------------------------------
			return 0;
		}
	}

	/**
	 * Controls if we block the pirate version
	 * 
	 * @return true> pirate version blocked
	 *         false> others
	 */
	public static boolean isPirate() {
		// Preferences
		Preferences p = Preferences.userRoot();
		// -------------------------------------------------------------------------------------------
		// Assign object blocked pirate
		if (p.get("PIPIRATEKEY", "").equals("BLOCK"))
			return true;
		else
			return false;
	}

	/**
	 * Unblock the pirate application
	 */
	public static void unblockPirate() {
		// Preferences
		Preferences p = Preferences.userRoot();
		// -------------------------------------------------------------------------------------------
		// Pirate application unblocked
		p.put("PIPIRATEKEY", "OK");
	}

	/**
	 * Block the pirate application
	 */
	public static void blockPirate() {
		// Preferences
		Preferences p = Preferences.userRoot();
		// -------------------------------------------------------------------------------------------
		// Pirate application blocked
		p.put("PIPIRATEKEY", "BLOCK");
	}

	/**
	 * Set HTTP block
	 */
	public static void blockHTTP() {
		// Preferences
		Preferences p = Preferences.userRoot();
		// ------------------------------------------------------------------------------------
		p.put("PIHTTPKEY", "BLOCK");
	}

	/**
	 * Unblocked HTTP
	 */
	public static void unblockHTTP() {
		// Preferences
		Preferences p = Preferences.userRoot();
		// ------------------------------------------------------------------------------------
		p.put("PIHTTPKEY", "OK");
	}

	/**
	 * Returns true only when PIHTTPKEY holds "BLOCK". A key never written reads as the empty
	 * default and counts as not blocked.
	 */
	public static boolean isBlockHTTP() {
		// Preferences - Base registre Windows
		Preferences p = Preferences.userRoot();
		// unblockHTTP writes "OK", which reads as false here just like a missing key.
		if (p.get("PIHTTPKEY", "").equals("BLOCK"))
			return true;
		else
			return false;
	}
}
