/*
 * Holds one user name of the pirated-keys list, with a plain getter and setter.
 */
package Bean;

public class CL_BeanPirate
{
	private String m_sUser = null;

	public String getUser()
	{
		return m_sUser;
	}

	public void setUser(String _sUser)
	{
		m_sUser = _sUser;
	}
}
