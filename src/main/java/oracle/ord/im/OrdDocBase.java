/*
 * Maps the database object type ORDSYS.ORDDOC to a Java object whose five attributes are kept in a
 * MutableStruct, and runs fixed database statements against it. Instances come from the
 * constructors or, when the driver reads a value, from the shared factory's create, which wraps
 * the STRUCT and takes its connection. Each statement method binds this object or its arguments to
 * a numbered statement of the one profile whose key OrdDocBase_SJProfileKeys supplies. It runs
 * that statement under a lock on the execution context of _ctx and copies OUT values back into the
 * one-element arrays the caller passes. toDatum rebinds _ctx to the connection being written to.
 */
package oracle.ord.im;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;
import java.util.Properties;

import oracle.jdbc.driver.OracleConnection;
import oracle.jdbc.driver.OracleTypes;
import oracle.jpub.runtime.MutableStruct;
import oracle.sql.BFILE;
import oracle.sql.BLOB;
import oracle.sql.CustomDatum;
import oracle.sql.CustomDatumFactory;
import oracle.sql.Datum;
import oracle.sql.STRUCT;

import sqlj.runtime.ConnectionContext;
import sqlj.runtime.profile.Loader;
import sqlj.runtime.profile.Profile;
import sqlj.runtime.profile.RTStatement;
import sqlj.runtime.ref.ConnectionContextImpl;
import sqlj.runtime.ref.DefaultContext;
import sqlj.runtime.ref.ProfileGroup;

public class OrdDocBase implements CustomDatum, CustomDatumFactory {

	/**
	 * Type name the driver uses to map this class; toDatum passes the same literal rather than
	 * this constant, so both must change together.
	 */
	public static final String _SQL_NAME = "ORDSYS.ORDDOC";
	public static final int _SQL_TYPECODE = OracleTypes.STRUCT;

	// ctx and struct variable declaration
	protected _Ctx _ctx;
	/**
	 * Holds the attributes by position: 0 source, 1 format, 2 MIME type, 3 content length and 4
	 * comments, matching the indexes the getters and setters below use.
	 */
	protected MutableStruct _struct;

	/**
	 * SQL type of each attribute position, in the same order as the struct slots; position 0 is a
	 * nested object and position 4 a CLOB, so reordering this array breaks every getter and
	 * setter.
	 */
	static int[] _sqlType =  { 
		OracleTypes.STRUCT,
		OracleTypes.VARCHAR,
		OracleTypes.VARCHAR,
		OracleTypes.INTEGER,
		OracleTypes.CLOB,
	 };
	/**
	 * Per-position factories; only position 0 is filled, so the nested source value is built
	 * through OrdSource's factory and the other entries stay null.
	 */
	static CustomDatumFactory[] _factory = new CustomDatumFactory[5];

	static {
		_factory[0] = oracle.ord.im.OrdSource.getFactory();
	}

	/**
	 * Shared instance handed out as the factory; it is built with the no-argument constructor, so
	 * it also tries to take the default context when the class is loaded.
	 */
	static final OrdDocBase _OrdDocBaseFactory = new OrdDocBase();

	public static CustomDatumFactory getFactory()
	{
		return _OrdDocBaseFactory;
	}

	// constructor
	public OrdDocBase()
	{
		// Five empty slots, one per attribute, typed by _sqlType and built through _factory.
		this._struct = new MutableStruct(new Object[5], _sqlType, _factory);
		try{
			// Any failure to get the default context is swallowed and _ctx is left null; attribute
			// access still works, but statement methods fail.
			_ctx = new _Ctx(DefaultContext.getDefaultContext());
		}catch(Exception e){
			_ctx = null;
		}
	}

	public OrdDocBase(Connection conn)  throws SQLException 
	{
		this._struct = new MutableStruct(new Object[5], _sqlType, _factory);
		_ctx = new _Ctx(conn);
	}
	public OrdDocBase(ConnectionContext connCtx) throws SQLException
	{
		this._struct = new MutableStruct(new Object[5], _sqlType, _factory);
		// A null context falls back to the default context instead of failing.
		_ctx = new _Ctx(connCtx == null ? DefaultContext.getDefaultContext() : connCtx);
	}

	public CustomDatum create(Datum d, int sqlType) throws SQLException
	{
		// A SQL NULL maps to a Java null rather than to an empty object.
		if (d == null) return null;
		// The struct and context set by the no-argument constructor are replaced on the next two
		// lines, so the returned object works on the STRUCT's own attributes and on its
		// connection.
		OrdDocBase o = new OrdDocBase ();
		o._struct = new MutableStruct((STRUCT) d, _sqlType, _factory);
		o._ctx =  new _Ctx(((STRUCT)d).getConnection() );
		return o;
	}

	// Wrapper methods for attributes
	String get_Format() throws SQLException
	{
		return (String) this._struct.getAttribute(1);
	}

	void set_Format(String format) throws SQLException
	{
		this._struct.setAttribute(1, format);
	}

	String get_MimeType() throws SQLException
	{
		return (String) this._struct.getAttribute(2);
	}

	void set_MimeType(String mimeType) throws SQLException
	{
		this._struct.setAttribute(2, mimeType);
	}

	Integer get_ContentLength() throws SQLException
	{
		return (Integer) this._struct.getAttribute(3);
	}

	void set_ContentLength(Integer contentLength) throws SQLException
	{
		this._struct.setAttribute(3, contentLength);
	}

	oracle.sql.CLOB get_Comments() throws SQLException
	{
		// The CLOB is read and written in its Oracle form through the Oracle attribute accessors
		// instead of being converted to a Java type.
		return (oracle.sql.CLOB) this._struct.getOracleAttribute(4);
	}

	void set_Comments(oracle.sql.CLOB comments) throws SQLException
	{
		this._struct.setOracleAttribute(4, comments);
	}

	/**
	 * Connection context bound to the static ProfileGroup, so every context built here resolves
	 * the same profile keys; the constructors differ only in how the connection is supplied.
	 */
	static class _Ctx extends ConnectionContextImpl implements ConnectionContext {

		public _Ctx( ConnectionContext ctx ) throws SQLException {
			super(profiles, ctx);
		}
		public _Ctx(Connection conn) throws SQLException {
			super(profiles, conn);
		}public _Ctx (String url, String user, String passwd, boolean autoCommit) throws SQLException {
			super(profiles, url, user, passwd, autoCommit);
		}
		public _Ctx (String url, Properties info, boolean autoCommit) throws SQLException {
			super(profiles, url, info, autoCommit);
		}
		public _Ctx (String url, boolean autoCommit) throws SQLException {
			super(profiles, url, autoCommit);
		}

		private static Map m_typeMap = null;
		/**
		 * Cached lazily by getDefaultContext and replaceable through setDefaultContext; shared by
		 * all instances.
		 */
		private static _Ctx defaultContext = null;
		private static final ProfileGroup profiles = new ProfileGroup();

		public Map getTypeMap() {return m_typeMap;}
		public static Profile getProfile(Object key) {return profiles.getProfile(key);}

		/**
		 * Built once from the runtime's default connection; if there is none, or building fails,
		 * this returns null and tries again on the next call.
		 */
		public static _Ctx getDefaultContext() {
			if (defaultContext == null) {
				Connection con =
					sqlj.runtime.RuntimeContext.getRuntime().getDefaultConnection();
				if (con != null)
					try { defaultContext = new _Ctx(con); } catch (SQLException s) {/* ignore*/}
			}
			return defaultContext;
		}
		public static void setDefaultContext(_Ctx s) {defaultContext = s;}
		/**
		 * Lets OrdDocBase_SJProfileKeys turn the profile name into the key that each statement
		 * method passes to registerStatement.
		 */
		public static Object getProfileKey(Loader loader, String profileName) throws SQLException {
			return profiles.getProfileKey(loader, profileName);
		}
	}

	// Wrapper toDatum method
	public oracle.sql.Datum toDatum(OracleConnection conn) throws SQLException
	{
		// The connection being written to becomes this object's context, so later statement
		// methods run on it instead of on the one chosen at construction.
		_Ctx tempCtx = new _Ctx(conn); 
		_ctx = tempCtx;
		// Converts the slots into a STRUCT of the named type on that connection.
		return this._struct.toDatum(conn, "ORDSYS.ORDDOC");
	}

	// User objects get_Source()
	OrdSource get_Source() throws SQLException
	{
		// Position 0 is built through OrdSource's factory, so the value comes back as an
		// OrdSource.
		return (OrdSource) this._struct.getAttribute(0);
	}

	// User objects set_Source
	void set_Source(OrdSource source) throws SQLException
	{
		this._struct.setAttribute(0, source);
	}

	// user methods 
	Integer _closeSource(byte[][] context, OrdDocBase []obj)  throws SQLException 
	{

		// Each statement method below follows the same steps: check _ctx, check its execution
		// context, lock that execution context, bind, execute, read OUT values, then release the
		// statement in finally, even when execution throws.
		OrdDocBase arg1 = this;

		_Ctx ctx = _ctx; 
		if (ctx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();

		// get the execution context and check for null
		sqlj.runtime.ExecutionContext ec   = ctx.getExecutionContext();
		if (ec == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();

		// The lock keeps register, bind, execute and read-back on one statement from interleaving
		// with another thread that uses the same execution context.
		synchronized (ec) {
			// Statement Number = 0
			RTStatement __rtStmt = ec.registerStatement(ctx, OrdDocBase_SJProfileKeys.getKey(0), 0);
			try
			{
				// Parameter 1 is left unbound because it is the OUT-only return value. Parameter 2
				// is IN/OUT, and its updated object is handed back through obj[0], not applied
				// to this.
				__rtStmt.setObject	(2, arg1);
				// context is an IN/OUT byte array carried across calls: the caller passes
				// context[0] and gets the updated bytes back in the same slot.
				__rtStmt.setBytes(3, context[0]);
				ec.executeUpdate();
				Integer a1 = __rtStmt.getIntWrapper(1);
				obj[0] = (OrdDocBase) __rtStmt.getObject(2, OrdDocBase.class);
				context[0] = __rtStmt.getBytes(3);
				return a1;
			}
			finally {
				ec.releaseStatement();
			}
		}
	}

	OrdDocBase _deleteContent()  throws SQLException 
	{

		OrdDocBase arg1 = this;

		_Ctx ctx = _ctx; 
		if (ctx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();

		// get the execution context and check for null
		sqlj.runtime.ExecutionContext ec   = ctx.getExecutionContext();
		if (ec == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();

		synchronized (ec) {
			// Statement Number = 1
			RTStatement __rtStmt = ec.registerStatement(ctx, OrdDocBase_SJProfileKeys.getKey(0), 1);
			try
			{
				__rtStmt.setObject	(1, arg1);
				ec.executeUpdate();
				// Position 1 is IN/OUT; the updated object is returned while this object's own
				// struct is left unchanged.
				OrdDocBase __sJT_rtRs = (OrdDocBase) __rtStmt.getObject(1, OrdDocBase.class);
				return __sJT_rtRs;
			}
			finally {
				ec.releaseStatement();
			}
		}
	}

	OrdDocBase _export(byte[][] context, String srcType, String srcLocation, String srcName)  throws SQLException 
	{

		OrdDocBase arg1 = this;

		_Ctx ctx = _ctx; 
		if (ctx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();

		// get the execution context and check for null
		sqlj.runtime.ExecutionContext ec   = ctx.getExecutionContext();
		if (ec == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();

		synchronized (ec) {
			// Statement Number = 2
			RTStatement __rtStmt = ec.registerStatement(ctx, OrdDocBase_SJProfileKeys.getKey(0), 2);
			try
			{
				__rtStmt.setObject	(1, arg1);
				__rtStmt.setBytes(2, context[0]);
				__rtStmt.setString(3, srcType);
				__rtStmt.setString(4, srcLocation);
				__rtStmt.setString(5, srcName);
				ec.executeUpdate();
				// The updated copy comes back from position 1 and context[0] is replaced from
				// position 2.
				OrdDocBase __sJT_rtRs = (OrdDocBase) __rtStmt.getObject(1, OrdDocBase.class);
				context[0] = __rtStmt.getBytes(2);
				return __sJT_rtRs;
			}
			finally {
				ec.releaseStatement();
			}
		}
	}

	/**
	 * Statement 3 uses plain execute, not executeUpdate, and returns nothing. Only context[0] is
	 * written back.
	 */
	void _export(byte[][] context, BLOB blob, String srcType, String srcLocation, String srcName)  throws SQLException 
	{

		_Ctx ctx = _ctx; 
		if (ctx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();

		// get the execution context and check for null
		sqlj.runtime.ExecutionContext ec   = ctx.getExecutionContext();
		if (ec == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();

		synchronized (ec) {
			// Statement Number = 3
			RTStatement __rtStmt = ec.registerStatement(ctx, OrdDocBase_SJProfileKeys.getKey(0), 3);
			try
			{
				// Here context is at position 1 and blob at position 2, one place earlier than in
				// the other overload, with no object bound before them.
				__rtStmt.setBytes(1, context[0]);
				__rtStmt.setObject	(2, blob);
				__rtStmt.setString(3, srcType);
				__rtStmt.setString(4, srcLocation);
				__rtStmt.setString(5, srcName);
				ec.execute();
				context[0] = __rtStmt.getBytes(1);
			}
			finally {
				ec.releaseStatement();
			}
		}
	}

	BFILE _getBFILE()  throws SQLException 
	{

		OrdDocBase arg1 = this;

		_Ctx ctx = _ctx; 
		if (ctx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();

		// get the execution context and check for null
		sqlj.runtime.ExecutionContext ec   = ctx.getExecutionContext();
		if (ec == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();

		synchronized (ec) {
			// Statement Number = 4
			RTStatement __rtStmt = ec.registerStatement(ctx, OrdDocBase_SJProfileKeys.getKey(0), 4);
			try
			{
				// This object is input at position 2 and the BFILE is read from OUT position 1;
				// the object is not read back.
				__rtStmt.setObject	(2, arg1);
				ec.executeUpdate();
				BFILE __sJT_rtRs = (BFILE) __rtStmt.getObject(1, BFILE.class);
				return __sJT_rtRs;
			}
			finally {
				ec.releaseStatement();
			}
		}
	}

	OrdDocBase _getContentInLob(byte[][] context, BLOB [] blob, String [] mimeType, String [] format)  throws SQLException 
	{

		OrdDocBase arg1 = this;

		_Ctx ctx = _ctx; 
		if (ctx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();

		// get the execution context and check for null
		sqlj.runtime.ExecutionContext ec   = ctx.getExecutionContext();
		if (ec == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();

		synchronized (ec) {
			// Statement Number = 5
			RTStatement __rtStmt = ec.registerStatement(ctx, OrdDocBase_SJProfileKeys.getKey(0), 5);
			try
			{
				__rtStmt.setObject	(1, arg1);
				__rtStmt.setBytes(2, context[0]);
				// blob[0] is bound IN/OUT at position 3. Parameters 4 and 5 are OUT only and
				// fill mimeType[0] and format[0].
				__rtStmt.setObject	(3, blob[0]);
				ec.executeUpdate();
				// The updated object comes back as the return value, separate from the OUT values
				// written into the caller's arrays below.
				OrdDocBase __sJT_rtRs = (OrdDocBase) __rtStmt.getObject(1, OrdDocBase.class);
				context[0] = __rtStmt.getBytes(2);
				blob[0] = (BLOB) __rtStmt.getObject(3, BLOB.class);
				mimeType[0] = __rtStmt.getString(4);
				format[0] = __rtStmt.getString(5);
				return __sJT_rtRs;
			}
			finally {
				ec.releaseStatement();
			}
		}
	}

	String _getSource()  throws SQLException 
	{

		OrdDocBase arg1 = this;

		_Ctx ctx = _ctx; 
		if (ctx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();

		// get the execution context and check for null
		sqlj.runtime.ExecutionContext ec   = ctx.getExecutionContext();
		if (ec == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();

		synchronized (ec) {
			// Statement Number = 6
			RTStatement __rtStmt = ec.registerStatement(ctx, OrdDocBase_SJProfileKeys.getKey(0), 6);
			try
			{
				__rtStmt.setObject	(2, arg1);
				ec.executeUpdate();
				// The string comes from OUT position 1; this object is bound at position 2 as
				// input only.
				String __sJT_rtRs = (String) __rtStmt.getString(1);
				return __sJT_rtRs;
			}
			finally {
				ec.releaseStatement();
			}
		}
	}

	Integer _openSource(byte[] openMode, byte[][] context, OrdDocBase []obj)  throws SQLException 
	{

		OrdDocBase arg1 = this;

		_Ctx ctx = _ctx; 
		if (ctx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();

		// get the execution context and check for null
		sqlj.runtime.ExecutionContext ec   = ctx.getExecutionContext();
		if (ec == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();

		synchronized (ec) {
			// Statement Number = 7
			RTStatement __rtStmt = ec.registerStatement(ctx, OrdDocBase_SJProfileKeys.getKey(0), 7);
			try
			{
				__rtStmt.setObject	(2, arg1);
				// openMode is IN-only at position 3. The OUT bytes come from position 4 into
				// context[0], so the input array itself is never overwritten.
				__rtStmt.setBytes(3, openMode);
				ec.executeUpdate();
				// Position 1 gives the returned Integer and position 2 the updated object through
				// obj[0].
				Integer a1 = __rtStmt.getIntWrapper(1);
				obj[0] = (OrdDocBase) __rtStmt.getObject(2, OrdDocBase.class);
				context[0] = __rtStmt.getBytes(4);
				return a1;
			}
			finally {
				ec.releaseStatement();
			}
		}
	}

	byte[] _processSourceCommand(byte[][] context, String command, String arguments, byte[][] result, OrdDocBase []obj)  throws SQLException 
	{

		OrdDocBase arg1 = this;

		_Ctx ctx = _ctx; 
		if (ctx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();

		// get the execution context and check for null
		sqlj.runtime.ExecutionContext ec   = ctx.getExecutionContext();
		if (ec == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();

		synchronized (ec) {
			// Statement Number = 8
			RTStatement __rtStmt = ec.registerStatement(ctx, OrdDocBase_SJProfileKeys.getKey(0), 8);
			try
			{
				__rtStmt.setObject	(2, arg1);
				__rtStmt.setBytes(3, context[0]);
				__rtStmt.setString(4, command);
				__rtStmt.setString(5, arguments);
				ec.executeUpdate();
				// Position 1 gives the returned bytes; the updated object goes to obj[0] rather
				// than replacing this.
				byte[] a1 = __rtStmt.getBytes(1);
				obj[0] = (OrdDocBase) __rtStmt.getObject(2, OrdDocBase.class);
				context[0] = __rtStmt.getBytes(3);
				// Position 6 is OUT only and its bytes go to result[0]. Position 3 is IN/OUT
				// through context[0].
				result[0] = __rtStmt.getBytes(6);
				return a1;
			}
			finally {
				ec.releaseStatement();
			}
		}
	}

	OrdDocBase _readFromSource(byte[][] context, Integer startPos, Integer[] numBytes, byte[][] buffer)  throws SQLException 
	{

		OrdDocBase arg1 = this;

		_Ctx ctx = _ctx; 
		if (ctx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();

		// get the execution context and check for null
		sqlj.runtime.ExecutionContext ec   = ctx.getExecutionContext();
		if (ec == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();

		synchronized (ec) {
			// Statement Number = 9
			RTStatement __rtStmt = ec.registerStatement(ctx, OrdDocBase_SJProfileKeys.getKey(0), 9);
			try
			{
				__rtStmt.setObject	(1, arg1);
				__rtStmt.setBytes(2, context[0]);
				// startPos is input only and is not read back.
				__rtStmt.setIntWrapper	(3, startPos);
				// numBytes[0] is IN/OUT at position 4 and is replaced with the value the statement
				// returns. Position 5 is OUT only and fills buffer[0].
				__rtStmt.setIntWrapper	(4, numBytes[0]);
				ec.executeUpdate();
				OrdDocBase __sJT_rtRs = (OrdDocBase) __rtStmt.getObject(1, OrdDocBase.class);
				context[0] = __rtStmt.getBytes(2);
				numBytes[0] = __rtStmt.getIntWrapper(4);
				buffer[0] = __rtStmt.getBytes(5);
				return __sJT_rtRs;
			}
			finally {
				ec.releaseStatement();
			}
		}
	}

	OrdDocBase _setUpdateTime(java.sql.Timestamp ts)  throws SQLException 
	{

		OrdDocBase arg1 = this;

		_Ctx ctx = _ctx; 
		if (ctx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();

		// get the execution context and check for null
		sqlj.runtime.ExecutionContext ec   = ctx.getExecutionContext();
		if (ec == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();

		synchronized (ec) {
			// Statement Number = 10
			RTStatement __rtStmt = ec.registerStatement(ctx, OrdDocBase_SJProfileKeys.getKey(0), 10);
			try
			{
				__rtStmt.setObject	(1, arg1);
				// The timestamp is input only; the updated object comes back from position 1 and
				// this object is left unchanged.
				__rtStmt.setTimestamp(2, ts);
				ec.executeUpdate();
				OrdDocBase __sJT_rtRs = (OrdDocBase) __rtStmt.getObject(1, OrdDocBase.class);
				return __sJT_rtRs;
			}
			finally {
				ec.releaseStatement();
			}
		}
	}

	Integer _trimSource(byte[][] context, Integer trimLength, OrdDocBase []obj)  throws SQLException 
	{

		OrdDocBase arg1 = this;

		_Ctx ctx = _ctx; 
		if (ctx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();

		// get the execution context and check for null
		sqlj.runtime.ExecutionContext ec   = ctx.getExecutionContext();
		if (ec == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();

		synchronized (ec) {
			// Statement Number = 11
			RTStatement __rtStmt = ec.registerStatement(ctx, OrdDocBase_SJProfileKeys.getKey(0), 11);
			try
			{
				__rtStmt.setObject	(2, arg1);
				__rtStmt.setBytes(3, context[0]);
				// trimLength is input only; the Integer comes from position 1 and the updated
				// object through obj[0].
				__rtStmt.setIntWrapper	(4, trimLength);
				ec.executeUpdate();
				Integer a1 = __rtStmt.getIntWrapper(1);
				obj[0] = (OrdDocBase) __rtStmt.getObject(2, OrdDocBase.class);
				context[0] = __rtStmt.getBytes(3);
				return a1;
			}
			finally {
				ec.releaseStatement();
			}
		}
	}

	OrdDocBase _writeToSource(byte[][] context, Integer startPos, Integer[] numBytes, byte[] buffer)  throws SQLException 
	{

		OrdDocBase arg1 = this;

		_Ctx ctx = _ctx; 
		if (ctx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();

		// get the execution context and check for null
		sqlj.runtime.ExecutionContext ec   = ctx.getExecutionContext();
		if (ec == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();

		synchronized (ec) {
			// Statement Number = 12
			RTStatement __rtStmt = ec.registerStatement(ctx, OrdDocBase_SJProfileKeys.getKey(0), 12);
			try
			{
				__rtStmt.setObject	(1, arg1);
				__rtStmt.setBytes(2, context[0]);
				__rtStmt.setIntWrapper	(3, startPos);
				// numBytes[0] is IN/OUT at position 4. buffer at position 5 is input only.
				__rtStmt.setIntWrapper	(4, numBytes[0]);
				__rtStmt.setBytes(5, buffer);
				ec.executeUpdate();
				OrdDocBase __sJT_rtRs = (OrdDocBase) __rtStmt.getObject(1, OrdDocBase.class);
				context[0] = __rtStmt.getBytes(2);
				// The caller sees the count from position 4 in numBytes[0] after the call; buffer
				// itself is not read back.
				numBytes[0] = __rtStmt.getIntWrapper(4);
				return __sJT_rtRs;
			}
			finally {
				ec.releaseStatement();
			}
		}
	}




}
