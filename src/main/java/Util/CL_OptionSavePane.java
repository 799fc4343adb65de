package Util;

import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;

public class CL_OptionSavePane
{
	/**
	 * Shows a save dialog with a filter
	 * 
	 * @return the chosen file, with the filter's extension added when missing, or null
	 */
	public static File showSaveDialogFileWithFilter(Component _parent, JFileChooser _chooser, CL_Filter _filter, String _sTitle, String _sApprove, File _file)
	{
		_chooser.setFileFilter(_filter);
		_chooser.setDialogTitle(_sTitle);
		_chooser.setCurrentDirectory(_file.getParentFile());
		_chooser.setSelectedFile(_file);

		if (_chooser.showDialog(_parent, _sApprove) != JFileChooser.APPROVE_OPTION) return null;

		File file = _chooser.getSelectedFile();
		if (!_filter.accept(file)) file = new File(file.getPath() + "." + _filter.getExtension());

		return file;
	}
}
