/*
 * Lazily builds one holder that asks the SQLJ runtime, through the loader for this class, for the
 * profile key of OrdAudioBase_SJProfile0, then serves keys by index from getKey.
 */
package oracle.ord.im;

import java.sql.SQLException;

import sqlj.runtime.RuntimeContext;
import sqlj.runtime.profile.Loader;

class OrdAudioBase_SJProfileKeys {
  private static OrdAudioBase_SJProfileKeys inst = null;

  public static Object getKey(int key) throws SQLException {
    if (inst == null)
      inst = new OrdAudioBase_SJProfileKeys();
    return inst.keys[key];
  }

  private OrdAudioBase_SJProfileKeys() throws SQLException {
    keys[0] = OrdAudioBase._Ctx.getProfileKey(loader, "oracle.ord.im.OrdAudioBase_SJProfile0");
  }

  private final Loader loader = RuntimeContext.getRuntime().
    getLoaderForClass(getClass());
  private Object[] keys = new Object[1];
}
