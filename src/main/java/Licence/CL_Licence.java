/*
 * Checks a user name and code pair. Four checksums are summed over the name's characters, joined
 * with dashes, passed through CL_ABC.convert and compared with the entered code. Names of ten
 * characters or fewer, and mismatches, return false. A match whose name does not start with "PI"
 * or "PY" sets the TRYS parameter, calls CL_Registry.blockPirate, hides the given dialog, shows
 * CL_PiratesDlg for 30 seconds and exits. Any other match returns true.
 */
package Licence;

import Application.Model.CL_Parameters;

import Constants.CL_Constants;

import Pirates.CL_PiratesDlg;

import Util.CL_ABC;

public class CL_Licence implements CL_Constants
{
    public static boolean controlLicence(CL_LicenceDialog _licenceDlg, String _user , String _code)
    {
        String strCodeEntered = "";
        int intCodeEntered1 = 0;
        int intCodeEntered2 = 0;
        int intCodeEntered3 = 0;
        int intCodeEntered4 = 0;

        // At least 11 characters are required; shorter names return false without any computation.
        if (_user.length() > 10)
        {
            // Each of the four loops adds a per-character term. For 'A' (65) the terms are
            // 65%8*6+48=54, 65%5*3+82=82, 65%3*1+93=95 and 65%2*5+52=57.
            for(int i = 0; i < _user.length(); i++)
            {
                char c = _user.charAt(i);
                int j = c;
                intCodeEntered1 = intCodeEntered1 + ((j % 8) * 6) + 48;
            }

            for(int i = 0; i < _user.length(); i++)
            {
                char c = _user.charAt(i);
                int j = c;
                intCodeEntered2 = intCodeEntered2 + ((j % 5) * 3) + 82;
            }

            for(int i = 0; i < _user.length(); i++)
            {
                char c = _user.charAt(i);
                int j = c;
                intCodeEntered3 = intCodeEntered3 + ((j % 3) * 1) + 93;
            }

            for(int i = 0; i < _user.length(); i++)
            {
                char c = _user.charAt(i);
                int j = c;
                intCodeEntered4 = intCodeEntered4 + ((j % 2) * 5) + 52;
            }

            strCodeEntered = intCodeEntered1 + "-" + intCodeEntered2 + "-" + intCodeEntered3 + "-" + intCodeEntered4;
            strCodeEntered = CL_ABC.convert(strCodeEntered);

            // Concatenating with "" turns a null code into the string "null", so a null code fails
            // the comparison instead of throwing.
            String strCode = _code + "";

            if (strCode.equals(strCodeEntered))
            {
                // Only matching names with these two prefixes return true; every other matching
                // name takes the blocking path below.
                if ( !_user.startsWith("PI") && !_user.startsWith("PY") ) 
                {
                    CL_Parameters.set("TRYS", "true");
                    CL_Registry.blockPirate();

                    if (_licenceDlg != null)
                        _licenceDlg.setVisible(false);

                    //Affichage du pirate
                    CL_PiratesDlg piratesDlg = new CL_PiratesDlg();
                    piratesDlg.setVisible(true);
                    // Painting is forced here because the sleep that follows holds this thread for
                    // 30 seconds; an interrupt just ends the wait early.
                    piratesDlg.update(piratesDlg.getGraphics());

                    try{Thread.sleep(30000);} catch(InterruptedException e){}
                    piratesDlg.setVisible(false);

                    System.exit(0);
                }
                return true;
            }
            else
                return false;
        }
        else
            return false;
    }
}
