/*
 * Accepts folders and files ending in a dot plus the extension; getExtension lets a save dialog
 * add it.
 */
package Util;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter on one extension
 */
public class CL_Filter extends FileFilter
{
	private String m_sExtension   = null;
	private String m_sDescription = null;

	public CL_Filter(String _sExtension, String _sDescription)
	{
		m_sExtension   = _sExtension;
		m_sDescription = _sDescription;
	}

	public boolean accept(File _file)
	{
		// Only the name is lower-cased, so with extension 'CSV' even 'a.CSV' is refused.
		return _file.isDirectory() || _file.getName().toLowerCase().endsWith("." + m_sExtension);
	}

	public String getDescription()
	{
		return m_sDescription;
	}

	public String getExtension()
	{
		return m_sExtension;
	}
}
