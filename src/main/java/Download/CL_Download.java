/*
 * Shows a small progress window and downloads a URL to a local file. The constructor builds the
 * frame with a 0 to 100 progress bar but leaves it hidden, so the caller decides whether to show
 * it. getFile copies the response in 1 KB chunks, sets the bar to the percentage written after
 * each chunk, and pauses 10 ms per chunk. It returns false if any exception occurs while
 * downloading or closing.
 */
package Download;

import Constants.CL_Constants;

import Util.CL_Path;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import javax.swing.JFrame;
import javax.swing.JProgressBar;

public class CL_Download extends JFrame implements CL_Constants
{
	private static final long serialVersionUID = 1L;
	private JProgressBar m_pb = null;

	public CL_Download()
	{
		setFont(FONT_ARIAL_PLAIN_13);
		setTitle(SOFTWARE.toLowerCase() + ".jar");
		setIconImage(Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault() + "Images/splashimage.gif"));
		add(m_pb = new JProgressBar(0, 100));
		m_pb.setPreferredSize(new Dimension(200, 30));
		pack();
		setResizable(false);
		setLocationRelativeTo(null);
		setVisible(false);
	}

	public boolean getFile(String address, String localFileName)
	{
		boolean ok = true;
		OutputStream out = null;
		URLConnection conn = null;
		InputStream in = null;
		long size = 0;
		try
		{
			m_pb.setValue(0);
			URL url = new URL(address);
			// The local file is created, or emptied, before the connection opens, so a failed
			// download can leave an empty or partial file behind.
			out = new FileOutputStream(localFileName);
			conn = url.openConnection();
			conn.setDoOutput(true);
			in = conn.getInputStream();
			// The content length from the header is the percentage base.
			size = conn.getContentLength();
			byte[] buffer = new byte[1024];
			int numRead = 0;
			long numWritten = 0;
			while ((numRead = in.read(buffer)) != -1)
			{
				out.write(buffer, 0, numRead);
				numWritten += numRead;
				// For example, 51200 of 102400 bytes gives 50. If the length is 0, the division
				// throws, the exception is caught, and the method returns false.
				m_pb.setValue((int)(numWritten * 100 / size));
				Thread.sleep(10);
			}
		}
		catch (Exception exception)
		{
			ok = false;
		}
		finally
		{
			try
			{
				if (in != null) in.close();
				if (out != null) try
				{
					out.close();
				}
				catch (Exception e)
				{
				}
			}
			catch (IOException ioe)
			{
				ok = false;
			}
		}
		return ok;
	}
}
