// Stand-in for the SQLJ runtime's DefaultContext. The stand-in runtime keeps no default context:
// getDefaultContext gives null, and objects run on the connection they were read from.
package sqlj.runtime.ref;

import sqlj.runtime.ConnectionContext;

public abstract class DefaultContext implements ConnectionContext
{
  public static DefaultContext getDefaultContext()
  {
    return null;
  }
}
