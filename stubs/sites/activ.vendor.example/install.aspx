<!-- Stand-in for the vendor's activation server (stubs/): it refuses every licence.
     The real server's page holds COUNT=n;MAX=m when it accepts (see IP.CL_IP). -->
<html><body>REFUSED</body></html>
