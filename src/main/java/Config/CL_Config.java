/*
 * Loads the template from the properties file at PATH_CFG, read as UTF-8, and turns page text into
 * grid values; until load runs the getters return the defaults below and both rule lists are
 * empty. load reads COLUMN1.. and DETAIL1.. rules, each split on '|' into title, start marker and
 * end marker. extractDatasFromBloc applies the column rules to one listing block and joins the
 * values with ';', while setDatasDetailsFromBloc applies the detail rules to a detail page and
 * writes them into the last columns of a grid row. Both cut text through extractValue.
 */
package Config;

import Application.View.CL_PanelDatas;

import Constants.CL_Constants;

import Util.CL_OptionPane;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JOptionPane;

/**
 * The template (pipro.cfg) : how the listings are read from the result pages and from the detail pages
 */
public class CL_Config implements CL_Constants
{
	/**
	 * Matches only the named entities that decode handles and decimal references of one to six
	 * digits; hex references such as '&#x41;' are not matched and stay as written.
	 */
	private static final Pattern ENTITY = Pattern.compile("&(amp|lt|gt|quot|apos|nbsp|#\\d{1,6});");
	
	private String         m_sSeparator        = "";
	private int            m_iModeNavigation   = 1;
	private String         m_sNextPage         = "";
	private int            m_iPageDetailsColumn = -1;
	private List<String[]> m_columns           = new ArrayList<String[]>(); // title, start marker, end marker
	/**
	 * Same three-part rules as m_columns, applied to detail pages; their titles come after the
	 * columns' titles in the grid.
	 */
	private List<String[]> m_details           = new ArrayList<String[]>();
	
	/* ================================================================================ */
	public void load()
	{
		final Properties properties = new Properties();
		
		// When the file can't be read the error is shown and loading carries on with empty
		// properties, so every field takes its default.
		try (Reader reader = new InputStreamReader(new FileInputStream(PATH_CFG), StandardCharsets.UTF_8))
		{
			properties.load(reader);
		}
		catch (final IOException _e)
		{
			CL_OptionPane.showMessageDialog(null, _e.getMessage(), SOFTWARE, JOptionPane.ERROR_MESSAGE);
		}
		
		this.m_sSeparator         = properties.getProperty("SEPARATOR", "");
		// A value that isn't an integer makes parseInt throw NumberFormatException out of load,
		// after the separator is already set.
		this.m_iModeNavigation    = Integer.parseInt(properties.getProperty("NAVIGATION", "1").trim());
		this.m_sNextPage          = properties.getProperty("NEXTPAGE", "");
		this.m_iPageDetailsColumn = Integer.parseInt(properties.getProperty("DETAILS", "-1").trim());
		
		// Clearing first makes a second load replace the rules instead of appending to them.
		this.m_columns.clear();
		// Numbers are read from 1 upward and stop at the first gap, so COLUMN1, COLUMN2 and
		// COLUMN4 load two columns; each value needs at least two '|' because extractValue reads
		// elements 1 and 2, and the limit of 3 keeps any later '|' inside the end marker.
		for (int i = 1; properties.getProperty("COLUMN" + i) != null; i++)
			this.m_columns.add(properties.getProperty("COLUMN" + i).split("\\|", 3));
		
		this.m_details.clear();
		for (int i = 1; properties.getProperty("DETAIL" + i) != null; i++)
			this.m_details.add(properties.getProperty("DETAIL" + i).split("\\|", 3));
	}
	
	/* ================================================================================ */
	/**
	 * Titles of the grid : the columns, then the details
	 */
	public String[] getColumnsTitles()
	{
		// With 4 columns and 2 details this gives 6 titles, the details at indexes 4 and 5.
		final String[] sTitles = new String[this.m_columns.size() + this.m_details.size()];
		
		for (int i = 0; i < this.m_columns.size(); i++)
			sTitles[i] = this.m_columns.get(i)[0];
		for (int i = 0; i < this.m_details.size(); i++)
			sTitles[this.m_columns.size() + i] = this.m_details.get(i)[0];
		
		return sTitles;
	}
	
	/* ================================================================================ */
	public String getSeparatorPageSections()
	{
		return this.m_sSeparator;
	}
	
	/* ================================================================================ */
	public int getModeNavigationButton()
	{
		return this.m_iModeNavigation;
	}
	
	/* ================================================================================ */
	public int getPageDetailsColumn()
	{
		return this.m_iPageDetailsColumn;
	}
	
	/* ================================================================================ */
	public int getDetailsCount()
	{
		return this.m_details.size();
	}
	
	/* ================================================================================ */
	public String getNextPage()
	{
		return this.m_sNextPage;
	}
	
	/* ================================================================================ */
	/**
	 * Values of the columns read from a listing block, joined by ";"
	 */
	public String extractDatasFromBloc(final String _sBloc, final CL_PanelDatas _pnlDatas)
	{
		// _pnlDatas is not read here; a rule whose markers aren't found still adds an empty field,
		// so three columns with only the second found give ';value;'.
		final StringBuilder sbLine = new StringBuilder();
		
		for (int i = 0; i < this.m_columns.size(); i++)
		{
			if (i > 0) sbLine.append(';');
			sbLine.append(extractValue(_sBloc, this.m_columns.get(i)));
		}
		
		return sbLine.toString();
	}
	
	/* ================================================================================ */
	/**
	 * Fills the detail columns (the last ones of the grid) of a row with the values read from its detail page
	 */
	public void setDatasDetailsFromBloc(final String _sPage, final int _iRow, final CL_PanelDatas _pnlDatas)
	{
		// Counting back from the grid's end puts the details after any leading columns: a 7-column
		// grid with 2 details writes columns 5 and 6.
		final int iFirstColumn = _pnlDatas.getColumnCount() - this.m_details.size();
		
		for (int i = 0; i < this.m_details.size(); i++)
			_pnlDatas.setData(_iRow, iFirstColumn + i, extractValue(_sPage, this.m_details.get(i)));
	}
	
	/* ================================================================================ */
	/**
	 * Text between the start marker and the next end marker : no tags, entities decoded, blanks collapsed, no ";"
	 */
	private static String extractValue(final String _sText, final String[] _sRule)
	{
		// Only the first start marker counts and the end marker is searched after it: start '<b>'
		// and end '</b>' in 'x<b>A &amp; B</b>' give 'A & B'.
		int iStart = _sText.indexOf(_sRule[1]);
		if (iStart < 0) return "";
		iStart += _sRule[1].length();
		
		final int iEnd = _sText.indexOf(_sRule[2], iStart);
		if (iEnd < 0) return "";
		
		// Tags are stripped before entities are decoded, so '&lt;b&gt;' comes out as the literal
		// text '<b>'; quoteReplacement keeps a decoded '$' or '\' from being read as a group
		// reference.
		final Matcher matcher = ENTITY.matcher(_sText.substring(iStart, iEnd).replaceAll("<[^>]*>", ""));
		final StringBuilder sbValue = new StringBuilder();
		while (matcher.find())
			matcher.appendReplacement(sbValue, Matcher.quoteReplacement(decode(matcher.group(1))));
		matcher.appendTail(sbValue);
		
		// Whitespace runs, including newlines and the space that nbsp becomes, collapse to one
		// space, and ';' becomes ',' so a value can't split the ';'-joined line.
		return sbValue.toString().replaceAll("\\s+", " ").trim().replace(';', ',');
	}
	
	/* ================================================================================ */
	private static String decode(final String _sEntity)
	{
		switch (_sEntity)
		{
			case "amp"  : return "&";
			case "lt"   : return "<";
			case "gt"   : return ">";
			case "quot" : return "\"";
			case "apos" : return "'";
			case "nbsp" : return " ";
			// Only '#' followed by decimal digits reaches here, so '#233' gives 'é'; a number
			// above 0x10FFFF such as '#999999' makes Character.toChars throw
			// IllegalArgumentException.
			default     : return new String(Character.toChars(Integer.parseInt(_sEntity.substring(1))));
		}
	}
}
