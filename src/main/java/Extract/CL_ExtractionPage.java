package Extract;

import Application.CL_Application;

/**
 * Extraction of the page shown in the browser
 */
public class CL_ExtractionPage
{
	/* ================================================================================ */
	/**
	 * Hands the HTML of the browser's page to the controller, on a new thread
	 */
	public void start()
	{
		new Thread()
		{
			@Override
			public void run()
			{
				CL_Application.m_controller.whenLoadingIsSuccess(CL_Application.m_controller.getPanelWebBrowser().getContent());
			}
		}.start();
	}
}
