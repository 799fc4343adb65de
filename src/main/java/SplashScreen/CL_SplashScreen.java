/*
 * Shows a window that paints a shared static splash image with the major part of the version
 * string drawn over it. The image and its loaded flag are static and are set from outside the
 * class, so the frame paints nothing until `imageLoaded` is true.
 */
package SplashScreen;

import Constants.CL_Constants;

import Util.CL_Path;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;

import javax.swing.JFrame;

public class CL_SplashScreen extends JFrame implements CL_Constants
{
	public CL_SplashScreen()
	{
		// Set properties of the frame
    setTitle("PIPro");
    setIconImage(Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault()+"Images/splashimage.gif"));
    setUndecorated(false);
    setResizable(false); 
    // Repaints on every focus gain and loss so that the custom-drawn image is restored when the
    // window is covered and uncovered.
    addWindowFocusListener(new WindowFocusListener()
    {
      public void windowGainedFocus (WindowEvent we)
      {
      	repaint();
      }
      public void windowLostFocus (WindowEvent we)
      {
      	repaint();
      }
    });
	}
	
	/**
	 * @param width
	 * @param height
	 */
	public void positionAtCenter(int width, int height)
	{
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    // Centers by halving the free space on each axis, e.g. on a 1920x1080 screen a 400x300 frame
    // gets origin (760, 390).
    setBounds((screenSize.width - width) / 2, (screenSize.height - height) / 2, width, height);
  }

	/**
	 * @param g
	 */
  public void paint(Graphics g)
  {
    if (imageLoaded)
    {
      g.drawImage(splashImage, 0, 0, null);
      g.setColor(Color.BLACK);
      g.setFont(FONT_ARIAL_PLAIN_62);
      // Draws only the text before the first dot of `VERSION`, at x 20 and y half the image height
      // plus 10.
      g.drawString(VERSION.substring(0, VERSION.indexOf(".")), 20, splashImage.getHeight(null)/2+20-10);
    }
  }
   
	/**
	 * @param g
	 */
  public void update(Graphics g)
  {
    // Calls `paint` directly, so the background is not cleared before the image is drawn.
    paint(g);
  }

  private static final long serialVersionUID = -5734243938589578280L;
  public static Image splashImage = null;
  public static boolean imageLoaded = false;
}
