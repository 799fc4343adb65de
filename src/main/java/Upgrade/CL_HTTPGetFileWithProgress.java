/*
 * Downloads a URL to a local file while a small non-modal dialog shows percentage progress, then
 * returns whether the download and the final flush succeeded. On any error during connect, read or
 * write, it opens the platform browser on a downloads page for the current language. The streams
 * are closed and the dialog is disposed in `finally`, so every call ends with the dialog gone.
 */
package Upgrade;

import Application.CL_Application;

import Constants.CL_Constants;

import java.awt.Desktop;
import java.awt.Dimension;
import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;

import javax.swing.JDialog;
import javax.swing.JProgressBar;

public class CL_HTTPGetFileWithProgress implements CL_Constants
{
  /**
   * The method that retrieves a file from an http URL
   *
   * @param address            URL to connect to, including protocol
   * @param localFileName      Name of local file to write, including path, drive, etc. e.g. "c:/mydir/result.html"
   */
  public static boolean getFile(String address, String localFileName)
  {
  	// Support functional data
    boolean bOK = true;
    URLConnection conn = null;
    InputStream in = null;
    BufferedOutputStream bos = null;
    FileOutputStream fos = null;
    
    // Display a progress bar 
    JDialog jd = new JDialog();
    jd.setTitle("PIPro");
    JProgressBar pb = new JProgressBar(0, 100);
    pb.setPreferredSize(new Dimension(200, 30));
    jd.add(pb);
    jd.pack();
    jd.setLocationRelativeTo(null);
    jd.setResizable(false);
    // The dialog is not modal, so `setVisible` returns at once and the download continues on the
    // calling thread.
    jd.setVisible(true);
    
    try
    {
      URL url = new URL(address);
      conn = url.openConnection();
      in = conn.getInputStream();
      fos = new FileOutputStream(localFileName);
      bos= new BufferedOutputStream(fos);
      
      // Kept as a double so the ratio below is not integer division; `getContentLength` yields -1
      // when the server sends no length.
      double dLength = conn.getContentLength();
      double dRead   = 0.0;
      
      byte[] buffer = new byte[1024];
      int numRead;
      pb.setValue(0);
      while((numRead = in.read(buffer)) != -1)
      {
        bos.write(buffer, 0, numRead);
        dRead+=numRead;
        // Percentage of bytes written so far, e.g. 51200 read of 204800 gives (0.25*100) = 25.
        pb.setValue((int)((dRead/dLength)*100.0));
      }
    }
    catch(Exception e)
    {
      // The download falls back to the browser, and `false` is still returned to the caller.
      bOK = false;
      if(Desktop.getDesktop().isSupported(Desktop.Action.BROWSE))
			{
        try
        {
        	Desktop.getDesktop().browse(new URI("https://www.softvendor.example/downloads.aspx?LANGUAGE=" + CL_Application.m_sLang));
        }
        catch (IOException e1)
        {
          e1.printStackTrace();
        }
        catch (URISyntaxException e1)
        {
          e1.printStackTrace();
        }
      }
    }
    finally
    {
    	if(in != null)
    	{
        try
        {
        	in.close();
        }
        catch (Exception e)
        {
        }
      }
      in = null;
      if(bos != null)
    	{
        try
        {
          // Closing the buffered stream flushes the pending bytes, so a failure here means the
          // file may be incomplete and the result becomes `false`.
          bos.close();
        }
        catch (Exception e)
        {
          bOK = false;
        }
      }
      bos = null;
      
      if(fos != null)
    	{
        try
        {
        	// `fos` is already closed through `bos` in the normal path, and closing it again does
        	// no harm.
        	fos.close();
        }
        catch (Exception e)
        {
        }
      }
      fos = null;
      
      jd.dispose();
    }
    return bOK;
  }

}
