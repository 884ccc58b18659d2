/*
 * Builds one lazily created holder on the first getKey call, which looks up the SQLJ profile key
 * for OrdVideoBase_SJProfile0 through this class's loader, then returns stored keys by index.
 */
package oracle.ord.im;

import java.sql.SQLException;

import sqlj.runtime.RuntimeContext;
import sqlj.runtime.profile.Loader;

class OrdVideoBase_SJProfileKeys 
{
  private static OrdVideoBase_SJProfileKeys inst = null;
  private final Loader loader = RuntimeContext.getRuntime().getLoaderForClass(getClass());
  private Object[] keys = new Object[1];
  private OrdVideoBase_SJProfileKeys() throws SQLException
  {
    keys[0] = OrdVideoBase._Ctx.getProfileKey(loader,"oracle.ord.im.OrdVideoBase_SJProfile0");
  }
  public static Object getKey(int index) throws SQLException
  {
    if (inst == null)
    {	
      inst = new OrdVideoBase_SJProfileKeys();
    }
    // Only index 0 is filled, so any other index throws ArrayIndexOutOfBoundsException.
    return inst.keys[index];
  }
}
