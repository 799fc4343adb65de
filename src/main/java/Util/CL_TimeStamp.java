/*
 * Checks licence time against a date fetched from an online endpoint. `getTimeOnLine` sends the
 * registered user name and licence and extracts a date marked between "DDD" tokens. The other
 * methods parse that date, first as day-month-year and then as month-year, and compare it with a
 * month-year taken from the last six characters of the user name. User names whose part between
 * index 2 and the first "-" is GR, EN or SI are handled separately. Any parse or network failure
 * shows the message and exits the JVM.
 */
package Util;

import Constants.CL_Constants;

import Licence.CL_RegistryUser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JOptionPane;

public class CL_TimeStamp implements CL_Constants
{
	
	/**
	 * Verifies if the licence is expired or not
	 * 
	 * @return         true: should be expired, otherwise false
	 */
	public static boolean isLicenceExpired()
	{
		String sUser = CL_RegistryUser.getName();
		// User names with GR, EN or SI at that position skip the date check and always get
		// `false`.
		if (sUser.substring(2,sUser.indexOf("-")).equals("GR") == false && sUser.substring(2,sUser.indexOf("-")).equals("EN") == false && sUser.substring(2,sUser.indexOf("-")).equals("SI") == false)
		{
			Date d1 = null, d2 = null;
			try
			{
				try
				{
					d1 = DATEFORMATddMMyyyy.parse(getTimeOnLine());
				}
				catch (ParseException e1)
				{
					// The fallback calls `getTimeOnLine` again, so the endpoint is queried a
					// second time.
					d1 = DATEFORMATMMyyyy.parse(getTimeOnLine());
				}
				// The last six characters of the user name are taken as the licence month and
				// year.
				d2 = DATEFORMATMMyyyy.parse(sUser.substring(sUser.length()-6));
			}
			catch (ParseException e)
			{
				JOptionPane.showMessageDialog(null, e.getMessage(), "PIPro", JOptionPane.INFORMATION_MESSAGE);
				System.exit(0);
			}
			// Returns true only when the online date lies strictly before the licence date.
			return d1.before(d2);
		}
		else
		{
			return false;
		}
	}

	/**
	 * Returns the number of days left for the licence
	 * 
	 * @param _user    user stored in the registry
	 * @return         number of days
	 */
	public static int getTimeLeft(String _user)
	{
    // An empty user name yields 0 days without any network call.
    if (_user.equals(""))
    	return 0;
    else
    {
    	Date d1 = null, d2 = null;
    	try
    	{
    		try
    		{
    			d1 = DATEFORMATddMMyyyy.parse(getTimeOnLine());
    		}
    		catch (ParseException e1)
    		{
    			d1 = DATEFORMATMMyyyy.parse(getTimeOnLine());
    		}
    		d2 = DATEFORMATMMyyyy.parse(_user.substring(_user.length()-6));
    	}
    	catch (ParseException e)
    	{
    		JOptionPane.showMessageDialog(null, e.getMessage(), "PIPro", JOptionPane.INFORMATION_MESSAGE);
    		System.exit(0);
    	}
    	// Licence date minus online date in approximate days; it is negative once the online date
    	// has passed the licence date.
    	int d = calculateDifference(d2, d1);
      if (_user.substring(2,_user.indexOf("-")).equals("GR") == true     || _user.substring(2,_user.indexOf("-")).equals("EN") == true ||_user.substring(2,_user.indexOf("-")).equals("SI") == true)
      { 
      	// For GR, EN and SI users, the result is pushed into a positive range by whole years, e.g.
      	// -400 becomes -35 and then 330.
      	while (d <= 0)
    	  {
    	  	d = d + 365;
    	  }
      	return d;
      }
      else
      {
      	return d;
      }
    }
	}

	/**
	 * Returns the online date
	 * 
	 * @return        online date
	 */
	public static String getTimeOnLine()
	{
    // Variable to read the content of the file
    BufferedReader in = null;
    // Result to return
    String sResult = null;

    try
    {
    	// URL to connect
    	URL homepage = new URL(URL_TIMESTAMP + "?us=" + CL_RegistryUser.getName() + "&li=" + CL_RegistryUser.getLicence());
      // URL Connection
      URLConnection myConnection = homepage.openConnection();
      // Open input stream
      in = new BufferedReader(new InputStreamReader(myConnection.getInputStream()));
      // Read content line by line
      String inputLine = null;
      // Reads the entire response, and the last marked value found in any line wins; `null` is
      // returned if none is found.
      while (((inputLine = in.readLine()) != null))
      {
        // Extract the date
        Pattern myPattern  = Pattern.compile("DDD[0-9/]+DDD");
        Matcher myMatcher  = myPattern.matcher(inputLine);
        while (myMatcher.find())
        {
          // Strips the "DDD" markers, e.g. "DDD12/34DDD" yields "12/34".
          Pattern myPattern2 = Pattern.compile("[0-9/]+");
          Matcher myMatcher2 = myPattern2.matcher(myMatcher.group());
          while (myMatcher2.find())
          {
            sResult = myMatcher2.group();
          }
        }
      }
    }
    catch (Exception ex)
    {
    	// Any exception, including an unreachable endpoint, shows its message and ends the
    	// application.
    	JOptionPane.showMessageDialog(null, ex.getMessage(), "PIPro", JOptionPane.INFORMATION_MESSAGE);
    	System.exit(0);
    }
    finally
    {
    	try
    	{
    		if  (in != null)
    			in.close();
    	}
    	catch (IOException e){}
    }
    return sResult;
	}

	/**
	 * Returns the difference in dates
	 * 
	 * @param dateA
	 * @param dateB
	 * @return            the integer difference
	 */
	private static int calculateDifference(Date dateA, Date dateB)
	{
		int difference = 0;
		Calendar calendarA = Calendar.getInstance();
		Calendar calendarB = Calendar.getInstance();
		calendarA.setTime(dateA);
		calendarB.setTime(dateB);
		// Counts every year as 365 days and adds the day-of-year gap, e.g. A two years after B
		// with days 10 and 300 gives 730 - 290 = 440.
		difference = (calendarA.get(Calendar.YEAR) - calendarB.get(Calendar.YEAR)) * 365 + (calendarA.get(Calendar.DAY_OF_YEAR) - calendarB.get(Calendar.DAY_OF_YEAR));
		return difference;
	}

	private static String URL_TIMESTAMP = "https://activ.softvendor.example/time.aspx";
}
