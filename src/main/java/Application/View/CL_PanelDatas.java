/*
 * Holds extracted rows in a read-only grid: a 1-based row number, then one column per template
 * title. Lines come in as text separated by semicolons and are padded or cut to the column count.
 * existsData compares a line with the stored rows. isMissingPageDetails uses the controller's
 * config (the link column and the number of detail columns, taken as the last columns) to find
 * rows whose details still have to be fetched. init must come before addData, since each new row
 * is sized from the current columns.
 */
package Application.View;

import Application.CL_Application;

import Constants.CL_Constants;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class CL_PanelDatas extends JPanel implements CL_Constants
{
	private static final long serialVersionUID = 1L;
	
	private DefaultTableModel m_model = null;
	private JTable            m_table = null;
	
	/**
	 * Constructor : the grid of the extracted datas
	 */
	public CL_PanelDatas()
	{
		// Users can't edit cells; setData still changes them through the model.
		this.m_model = new DefaultTableModel()
		{
			private static final long serialVersionUID = 1L;

			@Override
			public boolean isCellEditable(final int _iRow, final int _iColumn)
			{
				return false;
			}
		};
		
		this.m_table = new JTable(this.m_model);
		this.m_table.setFont(FONT_ARIAL_PLAIN_12);
		// With auto-resize off, the widths set by resizeColumnWidth hold and the scroll pane
		// scrolls sideways instead of squeezing the columns.
		this.m_table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		
		this.setLayout(new BorderLayout());
		this.add(new JScrollPane(this.m_table), BorderLayout.CENTER);
	}
	
	/* ================================================================================ */
	/**
	 * Columns of the grid : the row number, then the titles of the template
	 */
	public void init(final String[] _sTitles)
	{
		final String[] sColumns = new String[_sTitles.length+1];
		sColumns[0] = "N°";
		System.arraycopy(_sTitles, 0, sColumns, 1, _sTitles.length);
		
		// Rows are cleared before the columns change, so no row keeps the old column layout.
		this.m_model.setRowCount(0);
		this.m_model.setColumnIdentifiers(sColumns);
		this.resizeColumnWidth();
	}
	
	/* ================================================================================ */
	/**
	 * Adds a line (values separated by ;) at the end of the grid
	 * @return the index of the new row
	 */
	public int addData(final String _sLine)
	{
		// The limit -1 keeps trailing empty fields: "a;;" gives three values, not one.
		final String[] sValues = _sLine.split(";", -1);
		final Object[] oRow    = new Object[this.m_model.getColumnCount()];
		
		// The row number is 1-based: the first row added shows "1".
		oRow[0] = (this.m_model.getRowCount()+1)+"";
		for(int c=1;c<oRow.length;c++)
		{
			// Missing values become "" and values past the last column are dropped; e.g. titles
			// A,B,C (4 columns) and line "x;y" give "1","x","y","".
			oRow[c] = c<=sValues.length ? sValues[c-1] : "";
		}
		
		this.m_model.addRow(oRow);
		
		return this.m_model.getRowCount()-1;
	}
	
	/* ================================================================================ */
	/**
	 * @return true when a row already holds the values of the line
	 */
	public boolean existsData(final String _sLine)
	{
		final String[] sValues = _sLine.split(";", -1);
		
		for(int r=0;r<this.m_model.getRowCount();r++)
		{
			boolean bSame = true;
			// Compares only as many columns as both the line and the grid hold, so a shorter line
			// matches any row that starts with its values; e.g. line "x" matches the row with
			// values "x;y".
			for(int c=1;c<=sValues.length && c<this.m_model.getColumnCount() && bSame;c++)
			{
				bSame = sValues[c-1].equals(this.getData(r,c));
			}
			
			if(bSame) return true;
		}
		
		return false;
	}
	
	/* ================================================================================ */
	/**
	 * @return true when a row misses the datas of its page of details
	 */
	public boolean isMissingPageDetails()
	{
		for(int r=0;r<this.m_model.getRowCount();r++)
		{
			if(this.isMissingPageDetails(r)) return true;
		}
		
		return false;
	}
	
	/* ================================================================================ */
	/**
	 * @return true when the row has a link to a page of details and all its details are empty
	 */
	public boolean isMissingPageDetails(final int _iRow)
	{
		final int iLink    = CL_Application.m_controller.getConfig().getPageDetailsColumn();
		final int iDetails = CL_Application.m_controller.getConfig().getDetailsCount();
		
		// Returns false when the template has no link column or no detail columns (values below
		// 1), or when the row's link cell is empty.
		if(iLink<1 || iDetails<1 || this.getData(_iRow,iLink).equals("")) return false;
		
		// The details are the last iDetails columns; e.g. with 6 columns and 2 details, columns 4
		// and 5 are checked.
		for(int c=this.m_model.getColumnCount()-iDetails;c<this.m_model.getColumnCount();c++)
		{
			if(!this.getData(_iRow,c).equals("")) return false;
		}
		
		return true;
	}
	
	/* ================================================================================ */
	public int getRowCount()
	{
		return this.m_model.getRowCount();
	}
	
	/* ================================================================================ */
	public int getColumnCount()
	{
		return this.m_model.getColumnCount();
	}
	
	/* ================================================================================ */
	public String getData(final int _iRow, final int _iColumn)
	{
		// The cast holds as long as cells are stored as Strings, as addData and setData do.
		return (String)this.m_model.getValueAt(_iRow,_iColumn);
	}
	
	/* ================================================================================ */
	public void setData(final int _iRow, final int _iColumn, final String _sValue)
	{
		this.m_model.setValueAt(_sValue,_iRow,_iColumn);
	}
	
	/* ================================================================================ */
	public void removeAllDatas()
	{
		this.m_model.setRowCount(0);
	}
	
	/* ================================================================================ */
	/**
	 * Fits each column to its widest text (title included)
	 */
	public void resizeColumnWidth()
	{
		for(int c=0;c<this.m_table.getColumnCount();c++)
		{
			final TableColumn column = this.m_table.getColumnModel().getColumn(c);
			
			TableCellRenderer renderer = column.getHeaderRenderer();
			if(renderer==null) renderer = this.m_table.getTableHeader().getDefaultRenderer();
			
			// Starts from the header's width so a column is never narrower than its title; row -1
			// marks a header cell.
			int iWidth = renderer.getTableCellRendererComponent(this.m_table, column.getHeaderValue(), false, false, -1, c).getPreferredSize().width;
			
			for(int r=0;r<this.m_table.getRowCount();r++)
			{
				final Component comp = this.m_table.prepareRenderer(this.m_table.getCellRenderer(r,c), r, c);
				iWidth = Math.max(iWidth, comp.getPreferredSize().width);
			}
			
			// Adds 10 pixels of room beyond the widest text.
			column.setPreferredWidth(iWidth+10);
		}
	}
}
