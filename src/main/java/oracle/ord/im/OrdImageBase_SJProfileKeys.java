package oracle.ord.im;

import java.sql.SQLException;

import sqlj.runtime.RuntimeContext;
import sqlj.runtime.profile.Loader;

class OrdImageBase_SJProfileKeys {

  // Singleton instance holding the profile keys
  private static OrdImageBase_SJProfileKeys inst = null;

  // Loader instance
  private final Loader loader = RuntimeContext.getRuntime().getLoaderForClass(getClass());

  // Actual keys
  private Object[] keys = new Object[1];

  // Private constructors to prevent external instantiations
  private OrdImageBase_SJProfileKeys() throws SQLException {
    // The key for profile 0 is looked up once, when the holder is built, and reused for every
    // statement.
    keys[0] = OrdImageBase._Ctx.getProfileKey(loader, "oracle.ord.im.OrdImageBase_SJProfile0");
  }

  // Accessors to profile keys
  public static Object getKey(int i) throws SQLException {
    // Created on first request. If the lookup throws, inst stays null and the next call tries
    // again.
    if (inst == null) {
      inst = new OrdImageBase_SJProfileKeys();
    }
    return inst.keys[i];
  } 

}
