/*
 * Shared constants that classes implement so they can use the names without qualifying them: the
 * product name used for dialog and window titles, fonts, date formats, site addresses, local file
 * paths and key names.
 */
package Constants;

import Util.CL_Path;

import java.awt.Font;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

public interface CL_Constants
{
	public final static String VERSION = "2026.0.0";
	/**
	 * Used as the title of error dialogs, and in lower case as the title of the download window.
	 */
	public final static String SOFTWARE = "PIPro";
	public final static String PREFIX1 = "PI";
	public final static String PREFIX2 = "PY";
	/**
	 * Shared font instances, created once when the interface is initialised.
	 */
	public final static Font FONT_ARIAL_PLAIN_10 = new Font("Arial Unicode MS", Font.PLAIN, 10);
	public final static Font FONT_ARIAL_PLAIN_11 = new Font("Arial Unicode MS", Font.PLAIN, 11);
	public final static Font FONT_ARIAL_PLAIN_12 = new Font("Arial Unicode MS", Font.PLAIN, 12);
	public final static Font FONT_ARIAL_PLAIN_13 = new Font("Arial Unicode MS", Font.PLAIN, 13);
	public final static Font FONT_ARIAL_PLAIN_16 = new Font("Arial Unicode MS", Font.PLAIN, 16);
	public final static Font FONT_ARIAL_PLAIN_62 = new Font("Arial Unicode MS", Font.PLAIN, 62);
	public final static Font FONT_ARIAL_BOLD_11 = new Font("Arial Unicode MS", Font.BOLD, 11);
	public final static Font FONT_ARIAL_BOLD_12 = new Font("Arial Unicode MS", Font.BOLD, 12);
	public final static Font FONT_ARIAL_BOLD_13 = new Font("Arial Unicode MS", Font.BOLD, 13);
	public final static Font FONT_ARIAL_BOLD_16 = new Font("Arial Unicode MS", Font.BOLD, 16);
	public final static Font FONT_ARIAL_BOLD_18 = new Font("Arial Unicode MS", Font.BOLD, 18);
	public final static Font FONT_ARIAL_BOLD_20 = new Font("Arial Unicode MS", Font.BOLD, 20);
	public final static Font FONT_ARIAL_BOLD_24 = new Font("Arial Unicode MS", Font.BOLD, 24);
	public final static Font FONT_ARIAL_BOLD_32 = new Font("Arial Unicode MS", Font.BOLD, 32);
	public final static Font FONT_COURIER_PLAIN_12 = new Font("Courier", Font.PLAIN, 12);
	/**
	 * SimpleDateFormat instances hold mutable parsing state, so each of these shared instances
	 * must be used by only one thread at a time.
	 */
	public final static DateFormat DATEFORMATHHmm = new SimpleDateFormat("HH:mm");
	public final static DateFormat DATEFORMATHHmmss = new SimpleDateFormat("HH:mm:ss");
	public final static DateFormat DATEFORMATMMyyyy = new SimpleDateFormat("MMyyyy");
	public final static DateFormat DATEFORMATyyyyMMdd = new SimpleDateFormat("yyyyMMdd");
	/**
	 * Day comes before month: 5 March 2024 formats as "20240503", so it is not interchangeable
	 * with DATEFORMATyyyyMMdd.
	 */
	public final static DateFormat DATEFORMATyyyyddMM = new SimpleDateFormat("yyyyddMM");
	public final static DateFormat DATEFORMATMMddyyyy = new SimpleDateFormat("MM/dd/yyyy");
	public final static DateFormat DATEFORMATddMMyyyy = new SimpleDateFormat("dd/MM/yyyy");
	public final static DateFormat DATEFORMATMMddyyyyHHmm = new SimpleDateFormat("MM/dd/yyyy HH:mm");
	public final static DateFormat DATEFORMATddMMyyyyHHmm = new SimpleDateFormat("dd/MM/yyyy HH:mm");
	public final static DateFormat DATEFORMATMMddyyyyHHmmss = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
	public final static DateFormat DATEFORMATddMMyyyyHHmmss = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
	public final static DateFormat DATEFORMATyyyyMMddHHmm = new SimpleDateFormat("yyyyMMddHHmm");
	public final static DateFormat DATEFORMATyyyyddMMHHmm = new SimpleDateFormat("yyyyddMMHHmm");
	public final static DateFormat DATEFORMATyyyyMMddHHmmss = new SimpleDateFormat("yyyyMMddHHmmss");
	public final static DateFormat DATEFORMATyyyyddMMHHmmss = new SimpleDateFormat("yyyyddMMHHmmss");
	/**
	 * File pattern that selects files with the csv extension.
	 */
	public final static String DEFAULT_FILENAME = "*.csv";
	/**
	 * These addresses end with "LANGUAGE=", so callers append a language code to complete the
	 * query.
	 */
	public final static String URL_DOWNLOADS = "https://www.vendor.example/downloads.aspx?LANGUAGE=";
	public final static String URL_EUROPESOFTWARES = "https://www.vendor.example/default.aspx?LANGUAGE=";
	public final static String URL_SOFTWARE = "https://www.vendor.example/shareware-windows-macintosh-linux-solaris-pjpro/pjpro.aspx?LANGUAGE=";
	/**
	 * Ends with "?", so the caller appends the whole query string.
	 */
	public final static String URL_INSTALL = "https://activ.vendor.example/install.aspx?";
	public final static String URL_UPGRADE = "https://www.vendor.example/UPGRADE/pipro.txt";
	public final static String URL_SUPPORT = "https://e-commerce-support.vendor.example/default.aspx?LANGUAGE=";
	public final static String URL_ADVERTISING = "https://redirections.vendor.example/redirections.aspx?SOFTWARE=PI&LANGUAGE=";
	/**
	 * Resolved once, when the interface is initialised, against the default path.
	 */
	public final static String PATH_CFG = CL_Path.getDefault() + "pipro.cfg";
	public final static String PATH_LOG = CL_Path.getDefault() + "pipro.log";
	/**
	 * Resolves to the same file as PATH_CFG.
	 */
	public final static String PATH_TEMPLATES = CL_Path.getDefault() + "pipro.cfg";
	public final static String PATH_UPGRADE = CL_Path.getDefault() + "Upgrade/pipro.txt";
	/**
	 * Fixed browser-style user agent text.
	 */
	public final static String USER_AGENT = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/64.0.3282.140 Safari/537.36 Edge/17.17134";
	/**
	 * Key names, each of which starts with the same text as PREFIX1.
	 */
	public final static String KEY = "PIKEY";
	public final static String YEARKEY = "PIYEARKEY";
	public final static String OKKEY = "PIOKKEY";
	public final static String NAMEKEY = "PINAMEKEY";
	public final static String LICENCEKEY = "PILICENCEKEY";
	public final static String HTTPKEY = "PIHTTPKEY";
	public final static String DECLAREDKEY = "PIDECLAREDKEY";
	public final static String PIRATEKEY = "PIPIRATEKEY";
}
