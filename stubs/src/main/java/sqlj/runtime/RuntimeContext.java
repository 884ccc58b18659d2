// Stand-in for the SQLJ runtime's RuntimeContext: finds the class loader that holds a class's
// profiles. It keeps no default connection; objects use the connection they are read from.
package sqlj.runtime;

import java.sql.Connection;

import sqlj.runtime.profile.Loader;

public class RuntimeContext
{
  private static final RuntimeContext runtime = new RuntimeContext();

  public static RuntimeContext getRuntime()
  {
    return runtime;
  }

  public Loader getLoaderForClass(Class<?> type)
  {
    return new Loader(type.getClassLoader());
  }

  public Connection getDefaultConnection()
  {
    return null;
  }
}
