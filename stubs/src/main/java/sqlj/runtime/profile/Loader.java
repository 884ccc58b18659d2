// Stand-in for the SQLJ runtime's profile Loader: reads profile resources from a class loader.
package sqlj.runtime.profile;

import java.io.InputStream;

public class Loader
{
  private final ClassLoader classLoader;

  public Loader(ClassLoader classLoader)
  {
    this.classLoader = classLoader;
  }

  public InputStream getResourceAsStream(String name)
  {
    return classLoader.getResourceAsStream(name);
  }
}
