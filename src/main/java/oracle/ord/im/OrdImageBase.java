/*
 * Maps the database object type ORDSYS.ORDIMAGE to a Java object whose eight attributes sit in a
 * MutableStruct, and runs SQL statements from a SQLJ profile against that object. Each
 * underscore-prefixed operation takes its connection context from _ctx and locks that context's
 * execution context. It registers one numbered statement of profile key 0, binds its parameters
 * and executes, then copies outputs back and releases the statement in a finally block. Operations
 * that return OrdImageBase bind this object as in/out parameter 1 and return the value the
 * database sends back, leaving this instance's struct unchanged. One-element arrays serve as
 * in/out holders for byte contexts, BLOBs and strings. create and toDatum are the JDBC custom
 * datum hooks that wrap a fetched STRUCT and serialise the struct back to the database.
 */
package oracle.ord.im;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Map;
import java.util.Properties;

import oracle.jdbc.driver.OracleConnection;
import oracle.jpub.runtime.MutableStruct;
import oracle.sql.BFILE;
import oracle.sql.BLOB;
import oracle.sql.CustomDatum;
import oracle.sql.CustomDatumFactory;
import oracle.sql.Datum;
import oracle.sql.STRUCT;

import sqlj.runtime.ConnectionContext;
import sqlj.runtime.ExecutionContext;
import sqlj.runtime.RuntimeContext;
import sqlj.runtime.error.RuntimeRefErrors;
import sqlj.runtime.profile.Loader;
import sqlj.runtime.profile.Profile;
import sqlj.runtime.profile.RTStatement;
import sqlj.runtime.ref.ConnectionContextImpl;
import sqlj.runtime.ref.DefaultContext;
import sqlj.runtime.ref.ProfileGroup;

/**
 * Acts both as the value object and as its own factory, so one shared instance can build further
 * instances from database STRUCT values through create.
 */
public class OrdImageBase implements CustomDatum, CustomDatumFactory {
	public static final String _SQL_NAME = "ORDSYS.ORDIMAGE";
	public static final int _SQL_TYPECODE = Types.STRUCT;
	/**
	 * Holds the connection used by every statement-running method. It is null when the no-argument
	 * constructor could not obtain a default context, and those methods then raise the
	 * null-connection-context error.
	 */
	protected _Ctx _ctx;
	/**
	 * Eight attribute slots, typed by _sqlType and converted by _factory. This initializer reads
	 * both static arrays, which are already assigned by the time the static block builds the
	 * factory instance, because static initializers run in textual order.
	 */
	protected MutableStruct _struct = new MutableStruct(new Object[8], _sqlType, _factory);
	/**
	 * Slot 0 is the nested source object. Going by the getters, slots 1 to 3 are height, width and
	 * content length, and slots 4 to 7 are format, content format, compression format and MIME
	 * type.
	 */
	static int[] _sqlType = { Types.STRUCT, Types.INTEGER, Types.INTEGER, Types.INTEGER,
			Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR };
	/**
	 * Only slot 0 gets a factory (OrdSource's, set in the static block). The other entries stay
	 * null because their slots hold plain integers and strings.
	 */
	static CustomDatumFactory[] _factory = new CustomDatumFactory[8];
	static final OrdImageBase _OrdImageBaseFactory;
	/**
	 * Any failure to build a context from the SQLJ default context is swallowed. The object can
	 * still hold attributes, but its database operations will raise an error until toDatum assigns
	 * a context.
	 */
	public OrdImageBase()
	{
		super();
		try
		{
			_ctx = new _Ctx(DefaultContext.getDefaultContext());
		}
		catch(Exception ex)
		{
			_ctx = null;
		}
	}

	public OrdImageBase(Connection connection) throws SQLException 
	{
		super();
		_ctx = new _Ctx(connection);
	}

	/**
	 * A null argument falls back to the SQLJ default context, unlike the Connection constructor,
	 * which passes its argument straight through.
	 */
	public OrdImageBase(ConnectionContext connectionContext) throws SQLException 
	{
		super();
		_ctx = new _Ctx(connectionContext == null ? DefaultContext.getDefaultContext() : connectionContext);
	}

	/**
	 * Runs profile statement 0 with this object as the single in/out parameter and returns the
	 * object read back from position 1.
	 */
	OrdImageBase _deleteContent() throws SQLException 
	{
		OrdImageBase self = this; 
		ConnectionContext connCtx = _ctx;
		// Converts a missing context into the SQLJ runtime error instead of a NullPointerException
		// on the next line.
		if(connCtx == null)
		{
			RuntimeRefErrors.raise_NULL_CONN_CTX();
		}
		ExecutionContext execCtx = connCtx.getExecutionContext();
		if(execCtx == null)
		{
			RuntimeRefErrors.raise_NULL_EXEC_CTX();
		}
		OrdImageBase result;
		// Locking the execution context keeps register, bind, execute, read and release of one
		// statement together, because the execution context tracks only the statement most
		// recently registered.
		synchronized(execCtx)
		{
			// Profile key 0 selects this class's profile, and the last argument selects the
			// statement entry. Each method uses its own entry number from 0 to 15.
			RTStatement statement = execCtx.registerStatement(connCtx, OrdImageBase_SJProfileKeys.getKey(0), 0);
			try
			{
				statement.setObject(1, self);
				execCtx.executeUpdate();
				result = (OrdImageBase)statement.getObject(1, OrdImageBase.class);
			}
			finally
			{
				// Releasing in finally frees the registered statement even when binding or
				// execution throws, so the next call on this execution context can register its
				// own statement.
				execCtx.releaseStatement();
			}
		}
		return result;
	}

	/**
	 * context must be non-null with at least one element. context[0] is sent as parameter 2 and is
	 * replaced by the value the statement returns there, so the caller sees the updated bytes
	 * after the call.
	 */
	OrdImageBase _export(byte[][] context, String type, String location, String name) throws SQLException 
	{
		OrdImageBase self = this; 
		ConnectionContext connCtx = _ctx;
		if(connCtx == null)
		{
			RuntimeRefErrors.raise_NULL_CONN_CTX();
		}
		ExecutionContext execCtx = connCtx.getExecutionContext();
		if(execCtx == null)
		{
			RuntimeRefErrors.raise_NULL_EXEC_CTX();
		}
		OrdImageBase result;
		// Reading context[0] before taking the lock means an empty or null holder fails before any
		// statement is registered.
		byte contextIn[] = context[0];
		synchronized(execCtx)
		{
			RTStatement statement = execCtx.registerStatement(connCtx, OrdImageBase_SJProfileKeys.getKey(0), 1);
			try
			{
				statement.setObject(1, self);
				statement.setBytes(2, contextIn);
				statement.setString(3, type);
				statement.setString(4, location);
				statement.setString(5, name);
				execCtx.executeUpdate();
				result = (OrdImageBase)statement.getObject(1, OrdImageBase.class);
				context[0] = statement.getBytes(2);
			}
			finally
			{
				execCtx.releaseStatement();
			}
		}
		return result;
	}

	/**
	 * Unlike the instance overload, this variant does not bind this object. It sends the context
	 * bytes, the BLOB and three strings, and uses execute rather than executeUpdate because the
	 * statement produces no object result.
	 */
	void _export(byte context[][], BLOB blob, String type, String location, String name) throws SQLException 
	{
		ConnectionContext connCtx = _ctx;
		if(connCtx == null)
		{
			RuntimeRefErrors.raise_NULL_CONN_CTX();
		}
		ExecutionContext execCtx = connCtx.getExecutionContext();
		if(execCtx == null)
		{
			RuntimeRefErrors.raise_NULL_EXEC_CTX();
		}
		byte contextIn[] = context[0];
		synchronized(execCtx)
		{
			RTStatement statement = execCtx.registerStatement(connCtx, OrdImageBase_SJProfileKeys.getKey(0), 2);
			try
			{
				statement.setBytes(1, contextIn);
				statement.setObject(2, blob);
				statement.setString(3, type);
				statement.setString(4, location);
				statement.setString(5, name);
				execCtx.execute();
				context[0] = statement.getBytes(1);
			}
			finally
			{
				execCtx.releaseStatement();
			}
		}
	}

	/**
	 * Parameter 1 is output only and parameter 2 carries this object, which is the shape of a
	 * function call whose return value occupies position 1.
	 */
	BFILE _getBFILE() throws SQLException 
	{
		OrdImageBase self = this;
		ConnectionContext connCtx = _ctx;
		if(connCtx == null)
		{
			RuntimeRefErrors.raise_NULL_CONN_CTX();
		}
		ExecutionContext execCtx = connCtx.getExecutionContext();
		if(execCtx == null)
		{
			RuntimeRefErrors.raise_NULL_EXEC_CTX();
		}
		BFILE result;
		synchronized(execCtx)
		{
			RTStatement statement = execCtx.registerStatement(connCtx, OrdImageBase_SJProfileKeys.getKey(0), 3);
			try
			{
				statement.setObject(2, self);
				execCtx.executeUpdate();
				result = (BFILE)statement.getObject(1, BFILE.class);
			}
			finally
			{
				execCtx.releaseStatement();
			}
		}
		return result;
	}

	/**
	 * getIntWrapper returns an Integer, so a database NULL length comes back as null rather than
	 * 0.
	 */
	Integer _getContentLength() throws SQLException 
	{
		OrdImageBase self = this;
		ConnectionContext connCtx = _ctx;
		if(connCtx == null)
		{
			RuntimeRefErrors.raise_NULL_CONN_CTX();
		}
		ExecutionContext execCtx = connCtx.getExecutionContext();
		if(execCtx == null)
		{
			RuntimeRefErrors.raise_NULL_EXEC_CTX();
		}
		Integer result;
		synchronized(execCtx)
		{
			RTStatement statement = execCtx.registerStatement(connCtx, OrdImageBase_SJProfileKeys.getKey(0), 4);
			try
			{
				statement.setObject(2, self);
				execCtx.executeUpdate();
				result = statement.getIntWrapper(1);
			}
			finally
			{
				execCtx.releaseStatement();
			}
		}
		return result;
	}

	String _getSource() throws SQLException 
	{
		OrdImageBase self = this;
		ConnectionContext connCtx = _ctx;
		if(connCtx == null)
		{
			RuntimeRefErrors.raise_NULL_CONN_CTX();
		}
		ExecutionContext execCtx = connCtx.getExecutionContext();
		if(execCtx == null)
		{
			RuntimeRefErrors.raise_NULL_EXEC_CTX();
		}
		String result;
		synchronized(execCtx)
		{
			RTStatement statement = execCtx.registerStatement(connCtx, OrdImageBase_SJProfileKeys.getKey(0), 5);
			try
			{
				statement.setObject(2, self);
				execCtx.executeUpdate();
				result = statement.getString(1);
			}
			finally
			{
				execCtx.releaseStatement();
			}
		}
		return result;
	}

	/**
	 * context[0] travels in and out through parameter 2, the same way as in the export and
	 * import-from methods.
	 */
	OrdImageBase _importData(byte[][] context) throws SQLException 
	{
		OrdImageBase self = this;
		ConnectionContext connCtx = _ctx;
		if(connCtx == null)
		{
			RuntimeRefErrors.raise_NULL_CONN_CTX();
		}
		ExecutionContext execCtx = connCtx.getExecutionContext();
		if(execCtx == null)
		{
			RuntimeRefErrors.raise_NULL_EXEC_CTX();
		}
		OrdImageBase result;
		byte contextIn[] = context[0];
		synchronized(execCtx)
		{
			RTStatement statement = execCtx.registerStatement(connCtx, OrdImageBase_SJProfileKeys.getKey(0), 6);
			try
			{
				statement.setObject(1, self);
				statement.setBytes(2, contextIn);
				execCtx.executeUpdate();
				result = (OrdImageBase)statement.getObject(1, OrdImageBase.class);
				context[0] = statement.getBytes(2);
			}
			finally
			{
				execCtx.releaseStatement();
			}
		}
		return result;
	}

	OrdImageBase _importFrom(byte[][] context, String type, String location, String name) throws SQLException 
	{
		OrdImageBase self = this;
		ConnectionContext connCtx = _ctx;
		if(connCtx == null)
		{
			RuntimeRefErrors.raise_NULL_CONN_CTX();
		}
		ExecutionContext execCtx = connCtx.getExecutionContext();
		if(execCtx == null)
		{
			RuntimeRefErrors.raise_NULL_EXEC_CTX();
		}
		OrdImageBase result;
		byte contextIn[] = context[0];
		synchronized(execCtx)
		{
			RTStatement statement = execCtx.registerStatement(connCtx, OrdImageBase_SJProfileKeys.getKey(0), 7);
			try
			{
				statement.setObject(1, self);
				statement.setBytes(2, contextIn);
				statement.setString(3, type);
				statement.setString(4, location);
				statement.setString(5, name);
				execCtx.executeUpdate();
				result = (OrdImageBase)statement.getObject(1, OrdImageBase.class);
				context[0] = statement.getBytes(2);
			}
			finally
			{
				execCtx.releaseStatement();
			}
		}
		return result;
	}

	/**
	 * Both holders are in/out. context[0] is refreshed from parameter 1 and blobs[0] from
	 * parameter 2, in that order, after execution succeeds.
	 */
	void _importFrom(byte context[][], BLOB blobs[], String type, String location, String name) throws SQLException 
	{
		ConnectionContext connCtx = _ctx;
		if(connCtx == null)
		{
			RuntimeRefErrors.raise_NULL_CONN_CTX();
		}
		ExecutionContext execCtx = connCtx.getExecutionContext();
		if(execCtx == null)
		{
			RuntimeRefErrors.raise_NULL_EXEC_CTX();
		}
		byte contextIn[] = context[0];
		BLOB blobIn = blobs[0];
		synchronized(execCtx)
		{
			RTStatement statement = execCtx.registerStatement(connCtx, OrdImageBase_SJProfileKeys.getKey(0), 8);
			try
			{
				statement.setBytes(1, contextIn);
				statement.setObject(2, blobIn);
				statement.setString(3, type);
				statement.setString(4, location);
				statement.setString(5, name);
				execCtx.execute();
				context[0] = statement.getBytes(1);
				blobs[0] = (BLOB)statement.getObject(2, BLOB.class);
			}
			finally
			{
				execCtx.releaseStatement();
			}
		}
	}

	/**
	 * This works like the previous overload, but it also reads output-only parameters 6 and 7 into
	 * outFirst[0] and outSecond[0]. Those two arrays need at least one element, or the assignment
	 * fails after the statement has already run.
	 */
	void _importFrom(byte[][] context, BLOB[] blobs, String type, String location, String name, String outFirst[], String outSecond[]) throws SQLException 
	{
		ConnectionContext connCtx = _ctx;
		if(connCtx == null)
		{
			RuntimeRefErrors.raise_NULL_CONN_CTX();
		}
		ExecutionContext execCtx = connCtx.getExecutionContext();
		if(execCtx == null)
		{
			RuntimeRefErrors.raise_NULL_EXEC_CTX();
		}
		byte contextIn[] = context[0];
		BLOB blobIn = blobs[0];
		synchronized(execCtx)
		{
			RTStatement statement = execCtx.registerStatement(connCtx, OrdImageBase_SJProfileKeys.getKey(0), 9);
			try
			{
				statement.setBytes(1, contextIn);
				statement.setObject(2, blobIn);
				statement.setString(3, type);
				statement.setString(4, location);
				statement.setString(5, name);
				execCtx.execute();
				// The holders are written one after another. If a later read throws, earlier
				// holders keep their new values while later ones keep their old values.
				context[0] = statement.getBytes(1);
				blobs[0] = (BLOB)statement.getObject(2, BLOB.class);
				outFirst[0] = statement.getString(6);
				outSecond[0] = statement.getString(7);
			}
			finally
			{
				execCtx.releaseStatement();
			}
		}
	}

	/**
	 * Sends the command string with this object and returns the processed object read back from
	 * parameter 1.
	 */
	OrdImageBase _process(String command) throws SQLException 
	{
		OrdImageBase self = this;
		ConnectionContext connCtx = _ctx;
		if(connCtx == null)
		{
			RuntimeRefErrors.raise_NULL_CONN_CTX();
		}
		ExecutionContext execCtx = connCtx.getExecutionContext();
		if(execCtx == null)
		{
			RuntimeRefErrors.raise_NULL_EXEC_CTX();
		}
		OrdImageBase result;
		synchronized(execCtx)
		{
			RTStatement statement = execCtx.registerStatement(connCtx, OrdImageBase_SJProfileKeys.getKey(0), 10);
			try
			{
				statement.setObject(1, self);
				statement.setString(2, command);
				execCtx.executeUpdate();
				result = (OrdImageBase)statement.getObject(1, OrdImageBase.class);
			}
			finally
			{
				execCtx.releaseStatement();
			}
		}
		return result;
	}

	/**
	 * Uses statement entry 12, while the longer overload below uses entry 11. The entry numbers do
	 * not follow the order in which the methods appear.
	 */
	void _process(BLOB blobs[], String command) throws SQLException 
	{
		ConnectionContext connCtx = _ctx;
		if(connCtx == null)
		{
			RuntimeRefErrors.raise_NULL_CONN_CTX();
		}
		ExecutionContext execCtx = connCtx.getExecutionContext();
		if(execCtx == null)
		{
			RuntimeRefErrors.raise_NULL_EXEC_CTX();
		}
		BLOB blobIn = blobs[0];
		synchronized(execCtx)
		{
			RTStatement statement = execCtx.registerStatement(connCtx, OrdImageBase_SJProfileKeys.getKey(0), 12);
			try
			{
				statement.setObject(1, blobIn);
				statement.setString(2, command);
				execCtx.execute();
				blobs[0] = (BLOB)statement.getObject(1, BLOB.class);
			}
			finally
			{
				execCtx.releaseStatement();
			}
		}
	}

	/**
	 * The two Integer arguments are bound with setIntWrapper, so null values reach the statement
	 * as SQL NULL. blobs[0] is replaced by the BLOB returned in parameter 1.
	 */
	void _process(BLOB blobs[], String command, Integer number1, Integer number2, String text1, String text2, String text3) throws SQLException 
	{
		ConnectionContext connCtx = _ctx;
		if(connCtx == null)
		{
			RuntimeRefErrors.raise_NULL_CONN_CTX();
		}
		ExecutionContext execCtx = connCtx.getExecutionContext();
		if(execCtx == null)
		{
			RuntimeRefErrors.raise_NULL_EXEC_CTX();
		}
		BLOB blobIn = blobs[0];
		synchronized(execCtx)
		{
			RTStatement statement = execCtx.registerStatement(connCtx, OrdImageBase_SJProfileKeys.getKey(0), 11);
			try
			{
				statement.setObject(1, blobIn);
				statement.setString(2, command);
				statement.setIntWrapper(3, number1);
				statement.setIntWrapper(4, number2);
				statement.setString(5, text1);
				statement.setString(6, text2);
				statement.setString(7, text3);
				execCtx.execute();
				blobs[0] = (BLOB)statement.getObject(1, BLOB.class);
			}
			finally
			{
				execCtx.releaseStatement();
			}
		}
	}

	/**
	 * Runs entry 13 with only this object. The overload below runs entry 14 and adds a description
	 * string as parameter 2.
	 */
	OrdImageBase _setProperties() throws SQLException 
	{
		OrdImageBase self = this;
		ConnectionContext connCtx = _ctx;
		if(connCtx == null)
		{
			RuntimeRefErrors.raise_NULL_CONN_CTX();
		}
		ExecutionContext execCtx = connCtx.getExecutionContext();
		if(execCtx == null)
		{
			RuntimeRefErrors.raise_NULL_EXEC_CTX();
		}
		OrdImageBase result;
		synchronized(execCtx)
		{
			RTStatement statement = execCtx.registerStatement(connCtx, OrdImageBase_SJProfileKeys.getKey(0), 13);
			try
			{
				statement.setObject(1, self);
				execCtx.executeUpdate();
				result = (OrdImageBase)statement.getObject(1, OrdImageBase.class);
			}
			finally
			{
				execCtx.releaseStatement();
			}
		}
		return result;
	}

	OrdImageBase _setProperties(String description) throws SQLException 
	{
		OrdImageBase self = this;
		ConnectionContext connCtx = _ctx;
		if(connCtx == null)
		{
			RuntimeRefErrors.raise_NULL_CONN_CTX();
		}
		ExecutionContext execCtx = connCtx.getExecutionContext();
		if(execCtx == null)
		{
			RuntimeRefErrors.raise_NULL_EXEC_CTX();
		}
		OrdImageBase result;
		synchronized(execCtx)
		{
			RTStatement statement = execCtx.registerStatement(connCtx, OrdImageBase_SJProfileKeys.getKey(0), 14);
			try
			{
				statement.setObject(1, self);
				statement.setString(2, description);
				execCtx.executeUpdate();
				result = (OrdImageBase)statement.getObject(1, OrdImageBase.class);
			}
			finally
			{
				execCtx.releaseStatement();
			}
		}
		return result;
	}

	/**
	 * Sends the timestamp as parameter 2 and returns the updated object from parameter 1.
	 */
	OrdImageBase _setUpdateTime(Timestamp timestamp) throws SQLException 
	{
		OrdImageBase self = this;
		ConnectionContext connCtx = _ctx;
		if(connCtx == null)
		{
			RuntimeRefErrors.raise_NULL_CONN_CTX();
		}
		ExecutionContext execCtx = connCtx.getExecutionContext();
		if(execCtx == null)
		{
			RuntimeRefErrors.raise_NULL_EXEC_CTX();
		}
		OrdImageBase result;
		synchronized(execCtx)
		{
			RTStatement statement = execCtx.registerStatement(connCtx, OrdImageBase_SJProfileKeys.getKey(0), 15);
			try
			{
				statement.setObject(1, self);
				statement.setTimestamp(2, timestamp);
				execCtx.executeUpdate();
				result = (OrdImageBase)statement.getObject(1, OrdImageBase.class);
			}
			finally
			{
				execCtx.releaseStatement();
			}
		}
		return result;
	}

	/**
	 * A null datum yields null. Any other datum must be a STRUCT, or the cast throws
	 * ClassCastException.
	 */
	public CustomDatum create(Datum datum, int sqlType) throws SQLException 
	{
		if(datum == null)
		{
			return null;
		}
		// The no-argument constructor first tries the default context. The line after next then
		// replaces that context with one built on the STRUCT's own connection, so later operations
		// run where the value came from.
		OrdImageBase inst = new OrdImageBase();
		inst._struct = new MutableStruct((STRUCT)datum, _sqlType, _factory);
		inst._ctx = new _Ctx(((STRUCT)datum).getConnection());
		return inst;
	}

	public static CustomDatumFactory getFactory() 
	{
		return _OrdImageBaseFactory;
	}

	/**
	 * The getters read only the local struct and make no database round trip, so they reflect the
	 * last fetch or set, not the current row.
	 */
	String get_CompressionFormat() throws SQLException 
	{
		return (String)_struct.getAttribute(6);
	}

	String get_ContentFormat() throws SQLException 
	{
		return (String)_struct.getAttribute(5);
	}

	Integer get_ContentLength() throws SQLException 
	{
		return (Integer)_struct.getAttribute(3);
	}

	String get_Format() throws SQLException 
	{
		return (String)_struct.getAttribute(4);
	}

	Integer get_Height() throws SQLException 
	{
		return (Integer)_struct.getAttribute(1);
	}

	String get_MimeType() throws SQLException 
	{
		return (String)_struct.getAttribute(7);
	}

	OrdSource get_Source() throws SQLException 
	{
		return (OrdSource)_struct.getAttribute(0);
	}

	Integer get_Width() throws SQLException 
	{
		return (Integer)_struct.getAttribute(2);
	}

	/**
	 * The setters change only the local struct. The database sees the change only when the object
	 * is converted through toDatum or bound as a statement parameter.
	 */
	void set_CompressionFormat(String value) throws SQLException 
	{
		_struct.setAttribute(6, value);
	}

	void set_ContentFormat(String value) throws SQLException 
	{
		_struct.setAttribute(5, value);
	}

	void set_ContentLength(Integer value) throws SQLException 
	{
		_struct.setAttribute(3, value);
	}

	void set_Format(String value) throws SQLException 
	{
		_struct.setAttribute(4, value);
	}

	void set_Height(Integer value) throws SQLException 
	{
		_struct.setAttribute(1, value);
	}

	void set_MimeType(String value) throws SQLException 
	{
		_struct.setAttribute(7, value);
	}

	void set_Source(OrdSource value) throws SQLException 
	{
		_struct.setAttribute(0, value);
	}

	void set_Width(Integer value) throws SQLException 
	{
		_struct.setAttribute(2, value);
	}

	/**
	 * Besides converting the struct under the type name ORDSYS.ORDIMAGE, this rebinds _ctx to the
	 * given connection, so every later operation on this instance uses that connection.
	 */
	public Datum toDatum(OracleConnection connection) throws SQLException 
	{
		_ctx = new _Ctx(connection);
		return _struct.toDatum(connection, _SQL_NAME);
	}

	/**
	 * A connection context tied to one static ProfileGroup, so every instance resolves the
	 * statements of profile key 0 through the same group.
	 */
	static class _Ctx extends ConnectionContextImpl implements ConnectionContext
	{
		private static Map m_typeMap = null;
		private static _Ctx defaultContext = null;
		private static final ProfileGroup profiles = new ProfileGroup();
		public _Ctx(String url, String user, String password, boolean autoCommit) throws SQLException
		{
			super(profiles, url, user, password, autoCommit);
		}

		public _Ctx(String url, Properties info, boolean autoCommit) throws SQLException
		{
			super(profiles, url, info, autoCommit);
		}

		public _Ctx(String url, boolean autoCommit) throws SQLException
		{
			super(profiles, url, autoCommit);
		}

		public _Ctx(Connection connection) throws SQLException
		{
			super(profiles, connection);
		}

		public _Ctx(ConnectionContext connectionContext) throws SQLException
		{
			super(profiles, connectionContext);
		}

		/**
		 * Builds the context lazily from the runtime's default connection. When there is no
		 * connection, or construction throws, the method returns null and the next call tries
		 * again.
		 */
		public static _Ctx getDefaultContext()
		{
			if(defaultContext == null)
			{
				Connection connection = RuntimeContext.getRuntime().getDefaultConnection();
				if(connection != null)
				{
					try
					{
						defaultContext = new _Ctx(connection);
					}
					catch(SQLException sqlexception)
					{
						// leave the default context unset
					}
				}
			}
			return defaultContext;
		}

		public static Profile getProfile(Object key)
		{
			return profiles.getProfile(key);
		}

		public static Object getProfileKey(Loader loader, String profileName) throws SQLException
		{
			return profiles.getProfileKey(loader, profileName);
		}

		public Map getTypeMap()
		{
			return m_typeMap;
		}

		/**
		 * Replaces the cached default. Passing null makes the next getDefaultContext rebuild from
		 * the runtime's default connection.
		 */
		public static void setDefaultContext(_Ctx context)
		{
			defaultContext = context;
		}
	}
	/**
	 * The OrdSource factory is stored before the shared instance is created. The shared instance
	 * is built with the no-argument constructor, so its _ctx may be null.
	 */
	static 
	{
		_factory[0] = OrdSource.getFactory();
		_OrdImageBaseFactory = new OrdImageBase();
	}
}
