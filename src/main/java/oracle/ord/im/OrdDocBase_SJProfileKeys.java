/*
 * Lazily resolves and caches the single profile key that every OrdDocBase statement registers
 * with, using this class's loader.
 */
package oracle.ord.im;

import java.sql.SQLException;

import sqlj.runtime.RuntimeContext;
import sqlj.runtime.profile.Loader;

class OrdDocBase_SJProfileKeys {

	private static OrdDocBase_SJProfileKeys inst = null;

	private final Loader loader        = RuntimeContext.getRuntime().getLoaderForClass(getClass());
	private Object[]         keys        = new Object[1];

	private OrdDocBase_SJProfileKeys() throws SQLException {

		keys[0] = OrdDocBase._Ctx.getProfileKey(loader, "oracle.ord.im.OrdDocBase_SJProfile0");

}

	/**
	 * Builds the instance on the first call; only index 0 exists, so any other keyNum throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static Object getKey(int keyNum) throws SQLException {
		if (inst == null)
			inst = new OrdDocBase_SJProfileKeys();
		return inst.keys[keyNum];
	}
}
