package PageParser;

import Application.CL_Application;

import Constants.CL_Constants;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Queue of the detail pages : a background thread fetches them one by one and hands them to the controller
 */
public class CL_PageParserQueue extends Thread implements CL_Constants
{
	private final LinkedBlockingQueue<Object[]> m_queue = new LinkedBlockingQueue<Object[]>(); // link, row
	
	public CL_PageParserQueue()
	{
		this.setDaemon(true);
		this.start();
	}
	
	/* ================================================================================ */
	public void addLink(final String _sLink, final int _iRow)
	{
		this.m_queue.add(new Object[] {_sLink, _iRow});
	}
	
	/* ================================================================================ */
	@Override
	public void run()
	{
		while (true)
		{
			try
			{
				final Object[] link = this.m_queue.take();
				
				final URLConnection connection = new URL((String) link[0]).openConnection();
				connection.setRequestProperty("User-Agent", USER_AGENT);
				
				try (InputStream is = connection.getInputStream())
				{
					CL_Application.m_controller.extractBlocDetails(new String(is.readAllBytes(), StandardCharsets.UTF_8), (Integer) link[1]);
				}
			}
			catch (final Exception _e)
			{
				// The page could not be read : skipped
			}
		}
	}
}
