package oracle.ord.im;

import java.sql.SQLException;

import sqlj.runtime.RuntimeContext;
import sqlj.runtime.profile.Loader;

class OrdImageSignatureBase_SJProfileKeys {

  // Singleton instance holding the profile keys
  private static OrdImageSignatureBase_SJProfileKeys inst = null;

  // Loader instance
  private final Loader loader = RuntimeContext.getRuntime().getLoaderForClass(getClass());

  // Actual keys
  private Object[] keys = new Object[1];

  // Private constructors to prevent external instantiations
  private OrdImageSignatureBase_SJProfileKeys() throws SQLException {
    // The key for profile 0 is looked up once, when the holder is built, and reused afterwards.
    keys[0] = OrdImageSignatureBase._Ctx.getProfileKey(loader, "oracle.ord.im.OrdImageSignatureBase_SJProfile0");
  }

  // Accessors to profile keys
  public static Object getKey(int i) throws SQLException {
    // Created on first request. If the lookup throws, inst stays null and the next call tries
    // again.
    if (inst == null) {
      inst = new OrdImageSignatureBase_SJProfileKeys();
    }
    return inst.keys[i];
  } 

}
