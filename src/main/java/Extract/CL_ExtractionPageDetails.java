package Extract;

import Application.CL_Application;
import Application.Controller.CL_Controller;
import Application.View.CL_PanelDatas;

/**
 * Extraction of the details of the rows from their detail pages, loaded one by one in the browser
 */
public class CL_ExtractionPageDetails
{
	private volatile int     m_iPageIndex = -1;
	private volatile boolean m_bStop      = false;
	
	/* ================================================================================ */
	/**
	 * Runs through the rows that miss their details, on a new thread
	 */
	public void start()
	{
		this.m_bStop = false;
		
		new Thread()
		{
			@Override
			public void run()
			{
				final CL_Controller controller = CL_Application.m_controller;
				final CL_PanelDatas pnlDatas   = controller.getPanelDatas();
				
				controller.setMenusEnabled(false, true);
				
				for (int r = 0; r < pnlDatas.getRowCount() && !CL_ExtractionPageDetails.this.m_bStop; r++)
				{
					if (!pnlDatas.isMissingPageDetails(r)) continue;
					
					CL_ExtractionPageDetails.this.m_iPageIndex = r;
					controller.setPhase(1);
					controller.getPanelWebBrowser().setURL(pnlDatas.getData(r, controller.getConfig().getPageDetailsColumn()));
					
					// The controller sets the phase 4 when the page is extracted (or has failed)
					while (controller.getPhase() != 4 && !CL_ExtractionPageDetails.this.m_bStop)
					{
						try
						{
							Thread.sleep(100);
						}
						catch (final InterruptedException _e)
						{
						}
					}
				}
				
				controller.resetPageDetails();
				controller.setMenusEnabled(true, true);
			}
		}.start();
	}
	
	/* ================================================================================ */
	/**
	 * Row whose detail page is being extracted
	 */
	public int getPageIndex()
	{
		return this.m_iPageIndex;
	}
	
	/* ================================================================================ */
	public void stopExtraction()
	{
		this.m_bStop = true;
	}
}
