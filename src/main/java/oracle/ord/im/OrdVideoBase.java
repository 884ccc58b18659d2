/*
 * Maps the database object type ORDSYS.ORDVIDEO to Java and calls its server-side methods through
 * the SQLJ runtime. Each instance holds a 14-slot MutableStruct with the attribute values and a
 * _Ctx connection context. The getters and setters read and write struct slots by position. Each
 * underscore database method binds this object and its arguments to a statement from a shared
 * profile, executes it and copies the output parameters back into one-element arrays or a return
 * value; none of them writes into this instance's _struct. create and toDatum are the
 * CustomDatumFactory and CustomDatum hooks that convert between STRUCT and this class, and both
 * rebind _ctx, so database methods run on the connection the object was last read from or written
 * through.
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
import oracle.sql.CLOB;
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

public class OrdVideoBase implements CustomDatum, CustomDatumFactory {
	/**
	 * toDatum passes this same type name as a separate literal rather than using this constant, so
	 * renaming the type means changing both places.
	 */
	public static final String _SQL_NAME = "ORDSYS.ORDVIDEO";
	public static final int _SQL_TYPECODE = Types.STRUCT;
	/**
	 * Connection context used by every database method. It is null when the no-argument
	 * constructor could not get a default context, and then each of those methods stops at its
	 * null check before binding anything. create and toDatum replace it.
	 */
	protected _Ctx _ctx;
	protected MutableStruct _struct;
	/**
	 * SQL type of each of the 14 attributes in attribute order. The index here is the index the
	 * getters and setters pass to _struct: slot 1 is the STRUCT read by get_Source, slot 4 the
	 * CLOB read by get_Comments, and slots 11 and 13 hold compression type and bit rate.
	 * Reordering it means changing every accessor index as well.
	 */
	static int[] _sqlType = { Types.VARCHAR, Types.STRUCT, Types.VARCHAR, Types.VARCHAR,
			Types.CLOB, Types.INTEGER, Types.INTEGER, Types.INTEGER, Types.INTEGER, Types.INTEGER,
			Types.INTEGER, Types.VARCHAR, Types.INTEGER, Types.INTEGER };
	/**
	 * Per-attribute factories that run parallel to _sqlType. Only slot 1 is filled, so only the
	 * nested source attribute is built through a factory.
	 */
	static CustomDatumFactory[] _factory = new CustomDatumFactory[14];

	// the source attribute is itself an object type and needs its own factory
	static {
		// Static initialisers run in text order, so this slot is filled before the shared factory
		// instance below is constructed.
		_factory[1] = OrdSource.getFactory();
	}

	/**
	 * Shared instance returned by getFactory. create is called on it to turn each STRUCT into a
	 * new OrdVideoBase, so its own struct and context are not used for data.
	 */
	static final OrdVideoBase _OrdVideoBaseFactory = new OrdVideoBase();

	/**
	 * Starts with 14 null attributes. The context comes from SQLJ's DefaultContext, not from
	 * _Ctx.getDefaultContext. Any exception, for example when no default connection exists, is
	 * caught and leaves _ctx null, so construction itself never fails here.
	 */
	public OrdVideoBase() {
		_struct = new MutableStruct( new Object[14], _sqlType, _factory );
		try {
			_ctx = new _Ctx( DefaultContext.getDefaultContext() );
		} catch (Exception e) {
			_ctx = null;
		}
	}

	/**
	 * Binds the context to the given JDBC connection. Unlike the no-argument form, a SQLException
	 * from creating the context reaches the caller.
	 */
	public OrdVideoBase(Connection connection) throws SQLException {
		_struct = new MutableStruct( new Object[14], _sqlType, _factory );
		_ctx = new _Ctx( connection );
	}

	/**
	 * A null ctx falls back to SQLJ's default context. Unlike the no-argument constructor, any
	 * SQLException from building the context is thrown rather than turned into a null _ctx.
	 */
	public OrdVideoBase(ConnectionContext ctx) throws SQLException {
		_struct = new MutableStruct( new Object[14], _sqlType, _factory );
		_ctx = new _Ctx( ctx == null ? DefaultContext.getDefaultContext() : ctx );
	}

	/**
	 * Function call: parameter 1 is the Integer result, 2 is this object (in/out) and 3 is the
	 * in/out byte array. The updated object comes back through theobj[0]. context and
	 * theobj must each have at least one element. context[0] is read before the call and
	 * replaced after it.
	 */
	Integer _closeSource( byte[][] context, OrdVideoBase[] theobj )
			throws SQLException {
		OrdVideoBase __jProxyType__ = this;
		ConnectionContext __jc_close_7__ = _ctx;
		// The missing-context case goes to RuntimeRefErrors before the arrays are read or a
		// statement is registered.
		if (__jc_close_7__ == null) {
			RuntimeRefErrors.raise_NULL_CONN_CTX();
		}
		// The execution context of this connection serves both as the lock below and as the object
		// that registers, executes and releases the statement.
		ExecutionContext __jec_close_7__ = __jc_close_7__.getExecutionContext();
		if (__jec_close_7__ == null) {
			RuntimeRefErrors.raise_NULL_EXEC_CTX();
		}
		OrdVideoBase arg1 = __jProxyType__;
		byte[][] jst_Inout8_ = context;
		// Reading element 0 here fails with NullPointerException or ArrayIndexOutOfBoundsException
		// before any database work if context is null or empty.
		byte[] arg2 = jst_Inout8_[0];
		Integer __sJT_0;
		OrdVideoBase __sJT_obj;
		// Holding the execution context's lock keeps another thread that shares it from
		// registering a different statement between the execute call and the reads of the output
		// parameters.
		synchronized (__jec_close_7__) {
			// Statement 0 of profile key 0. Each database method in this class registers its own
			// index, 0 to 23, and that index has to match the SQL stored in the profile for the
			// parameter positions below to line up.
			RTStatement __jStmt_close_7__ = __jec_close_7__.registerStatement(
					__jc_close_7__, OrdVideoBase_SJProfileKeys.getKey( 0 ), 0 );
			try {
				// Position 1 is reserved for the function result, so the object and the bytes
				// start at 2.
				__jStmt_close_7__.setObject( 2, arg1 );
				__jStmt_close_7__.setBytes( 3, arg2 );
				__jec_close_7__.executeUpdate();
				// getIntWrapper gives an Integer, so a SQL NULL result comes back as null instead
				// of 0.
				__sJT_0 = __jStmt_close_7__.getIntWrapper( 1 );
				__sJT_obj = (OrdVideoBase) __jStmt_close_7__.getObject( 2, OrdVideoBase.class );
				// Every output is read inside the try, before releaseStatement, because the
				// registration is released after that.
				jst_Inout8_[0] = __jStmt_close_7__.getBytes( 3 );
			} finally {
				// Releasing in finally frees the registration even when the execute call or one of
				// the getters throws, so the execution context can take the next statement.
				__jec_close_7__.releaseStatement();
			}
		}
		// This is reached only when every step succeeded and the lock has been let go. On an
		// exception theobj[0] keeps whatever it held before.
		theobj[0] = __sJT_obj;
		return __sJT_0;
	}

	/**
	 * Procedure call with this object as the only parameter, in/out at 1. The object the database
	 * returns is the result; this instance keeps its old attribute values, so callers have to
	 * continue with the returned reference.
	 */
	OrdVideoBase _deleteContent() throws SQLException {
		OrdVideoBase __jProxyType__ = this;
		ConnectionContext __jc_deleteContent_7__ = _ctx;
		if (__jc_deleteContent_7__ == null) {
			RuntimeRefErrors.raise_NULL_CONN_CTX();
		}
		ExecutionContext __jec_deleteContent_7__ = __jc_deleteContent_7__.getExecutionContext();
		if (__jec_deleteContent_7__ == null) {
			RuntimeRefErrors.raise_NULL_EXEC_CTX();
		}
		OrdVideoBase arg1 = __jProxyType__;
		OrdVideoBase __sJT_result;
		synchronized (__jec_deleteContent_7__) {
			RTStatement __jStmt_deleteContent_7__ = __jec_deleteContent_7__.registerStatement(
					__jc_deleteContent_7__, OrdVideoBase_SJProfileKeys.getKey( 0 ), 1 );
			try {
				__jStmt_deleteContent_7__.setObject( 1, arg1 );
				__jec_deleteContent_7__.executeUpdate();
				__sJT_result = (OrdVideoBase) __jStmt_deleteContent_7__.getObject( 1, OrdVideoBase.class );
			} finally {
				__jec_deleteContent_7__.releaseStatement();
			}
		}
		return __sJT_result;
	}

	/**
	 * Procedure call with this object at 1 (in/out), the context bytes at 2 (in/out), and the
	 * type, location and name strings at 3 to 5. context[0] is replaced with the value the
	 * database returns.
	 */
	OrdVideoBase _export( byte[][] context, String srcType,
			String srcLocation, String srcName ) throws SQLException {
		OrdVideoBase __jProxyType__ = this;
		ConnectionContext __jc_export_7__ = _ctx;
		if (__jc_export_7__ == null) {
			RuntimeRefErrors.raise_NULL_CONN_CTX();
		}
		ExecutionContext __jec_export_7__ = __jc_export_7__.getExecutionContext();
		if (__jec_export_7__ == null) {
			RuntimeRefErrors.raise_NULL_EXEC_CTX();
		}
		OrdVideoBase arg1 = __jProxyType__;
		byte[][] jst_Inout11_ = context;
		// For example, a caller passes a new byte[][] { ctx }. After the call that same outer
		// array holds the bytes returned for parameter 2, while the caller's old ctx reference is
		// left untouched.
		byte[] arg2 = jst_Inout11_[0];
		String arg3 = srcType;
		String arg4 = srcLocation;
		String arg5 = srcName;
		OrdVideoBase __sJT_result;
		synchronized (__jec_export_7__) {
			RTStatement __jStmt_export_7__ = __jec_export_7__.registerStatement(
					__jc_export_7__, OrdVideoBase_SJProfileKeys.getKey( 0 ), 2 );
			try {
				__jStmt_export_7__.setObject( 1, arg1 );
				__jStmt_export_7__.setBytes( 2, arg2 );
				__jStmt_export_7__.setString( 3, arg3 );
				__jStmt_export_7__.setString( 4, arg4 );
				__jStmt_export_7__.setString( 5, arg5 );
				__jec_export_7__.executeUpdate();
				__sJT_result = (OrdVideoBase) __jStmt_export_7__.getObject( 1, OrdVideoBase.class );
				// context[0] changes only after a successful executeUpdate. If the call throws, it
				// still holds the bytes that were sent.
				jst_Inout11_[0] = __jStmt_export_7__.getBytes( 2 );
			} finally {
				__jec_export_7__.releaseStatement();
			}
		}
		return __sJT_result;
	}

	/**
	 * No object parameter: the context bytes are at 1 (in/out) and the destination BLOB at 2. It
	 * uses execute() rather than executeUpdate(), and only context[0] is written back.
	 */
	void _export( byte[][] context, BLOB destination, String srcType,
			String srcLocation, String srcName ) throws SQLException {
		// No proxy copy of this object is made because the object is never bound. The destination
		// BLOB is sent at 2 and is not read back, and the method returns nothing.
		ConnectionContext __jc_export_8_blob_7__ = _ctx;
		if (__jc_export_8_blob_7__ == null) {
			RuntimeRefErrors.raise_NULL_CONN_CTX();
		}
		ExecutionContext __jec_export_8_blob_7__ = __jc_export_8_blob_7__.getExecutionContext();
		if (__jec_export_8_blob_7__ == null) {
			RuntimeRefErrors.raise_NULL_EXEC_CTX();
		}
		byte[][] jst_Inout24_ = context;
		byte[] arg1 = jst_Inout24_[0];
		BLOB arg2 = destination;
		String arg3 = srcType;
		String arg4 = srcLocation;
		String arg5 = srcName;
		synchronized (__jec_export_8_blob_7__) {
			RTStatement __jStmt_export_8_blob_7__ = __jec_export_8_blob_7__.registerStatement(
					__jc_export_8_blob_7__, OrdVideoBase_SJProfileKeys.getKey( 0 ), 3 );
			try {
				__jStmt_export_8_blob_7__.setBytes( 1, arg1 );
				__jStmt_export_8_blob_7__.setObject( 2, arg2 );
				__jStmt_export_8_blob_7__.setString( 3, arg3 );
				__jStmt_export_8_blob_7__.setString( 4, arg4 );
				__jStmt_export_8_blob_7__.setString( 5, arg5 );
				__jec_export_8_blob_7__.execute();
				jst_Inout24_[0] = __jStmt_export_8_blob_7__.getBytes( 1 );
			} finally {
				__jec_export_8_blob_7__.releaseStatement();
			}
		}
	}

	/**
	 * attributes[0] is sent as the input value of parameter 3 and then replaced by the CLOB the
	 * database returns. The array must therefore have at least one element, even though any value
	 * in it may be null.
	 */
	OrdVideoBase _getAllAttributes( byte[][] context, CLOB[] attributes )
			throws SQLException {
		OrdVideoBase __jProxyType__ = this;
		ConnectionContext __jc_getAllAttributes_7__ = _ctx;
		if (__jc_getAllAttributes_7__ == null) {
			RuntimeRefErrors.raise_NULL_CONN_CTX();
		}
		ExecutionContext __jec_getAllAttributes_7__ = __jc_getAllAttributes_7__.getExecutionContext();
		if (__jec_getAllAttributes_7__ == null) {
			RuntimeRefErrors.raise_NULL_EXEC_CTX();
		}
		OrdVideoBase arg1 = __jProxyType__;
		byte[][] jst_Inout32_ = context;
		byte[] arg2 = jst_Inout32_[0];
		CLOB[] jst_Out36_ = attributes;
		// The first element is sent as input, so it has to be read here. A null element is still
		// bound with setObject.
		CLOB arg3 = jst_Out36_[0];
		OrdVideoBase __sJT_result;
		synchronized (__jec_getAllAttributes_7__) {
			RTStatement __jStmt_getAllAttributes_7__ = __jec_getAllAttributes_7__.registerStatement(
					__jc_getAllAttributes_7__, OrdVideoBase_SJProfileKeys.getKey( 0 ), 4 );
			try {
				__jStmt_getAllAttributes_7__.setObject( 1, arg1 );
				__jStmt_getAllAttributes_7__.setBytes( 2, arg2 );
				__jStmt_getAllAttributes_7__.setObject( 3, arg3 );
				__jec_getAllAttributes_7__.executeUpdate();
				__sJT_result = (OrdVideoBase) __jStmt_getAllAttributes_7__.getObject( 1, OrdVideoBase.class );
				jst_Inout32_[0] = __jStmt_getAllAttributes_7__.getBytes( 2 );
				// getObject with CLOB.class converts parameter 3. Whatever attributes[0] held
				// before, including null, is overwritten.
				jst_Out36_[0] = (CLOB) __jStmt_getAllAttributes_7__.getObject( 3, CLOB.class );
			} finally {
				__jec_getAllAttributes_7__.releaseStatement();
			}
		}
		return __sJT_result;
	}

	/**
	 * Function call: the String result is at 1, this object at 2 is bound but not read back, and
	 * context bytes at 3 are in/out. Any change the database makes to the object is discarded.
	 */
	String _getAttribute( byte[][] context, String attributeName )
			throws SQLException {
		OrdVideoBase __jProxyType__ = this;
		ConnectionContext __jc_getAttribute_7__ = _ctx;
		if (__jc_getAttribute_7__ == null) {
			RuntimeRefErrors.raise_NULL_CONN_CTX();
		}
		ExecutionContext __jec_getAttribute_7__ = __jc_getAttribute_7__.getExecutionContext();
		if (__jec_getAttribute_7__ == null) {
			RuntimeRefErrors.raise_NULL_EXEC_CTX();
		}
		OrdVideoBase arg1 = __jProxyType__;
		byte[][] jst_Inout41_ = context;
		byte[] arg2 = jst_Inout41_[0];
		String arg3 = attributeName;
		String __sJT_0;
		synchronized (__jec_getAttribute_7__) {
			RTStatement __jStmt_getAttribute_7__ = __jec_getAttribute_7__.registerStatement(
					__jc_getAttribute_7__, OrdVideoBase_SJProfileKeys.getKey( 0 ), 5 );
			try {
				__jStmt_getAttribute_7__.setObject( 2, arg1 );
				__jStmt_getAttribute_7__.setBytes( 3, arg2 );
				// The attribute name is the last input, at 4, after the object and the context
				// bytes.
				__jStmt_getAttribute_7__.setString( 4, arg3 );
				__jec_getAttribute_7__.executeUpdate();
				__sJT_0 = __jStmt_getAttribute_7__.getString( 1 );
				jst_Inout41_[0] = __jStmt_getAttribute_7__.getBytes( 3 );
			} finally {
				__jec_getAttribute_7__.releaseStatement();
			}
		}
		return __sJT_0;
	}

	/**
	 * Function whose BFILE result is at 1, with this object bound at 2. Nothing else is sent, and
	 * the object's output value is not read.
	 */
	BFILE _getBFILE() throws SQLException {
		OrdVideoBase __jProxyType__ = this;
		ConnectionContext __jc_getBFILE_7__ = _ctx;
		if (__jc_getBFILE_7__ == null) {
			RuntimeRefErrors.raise_NULL_CONN_CTX();
		}
		ExecutionContext __jec_getBFILE_7__ = __jc_getBFILE_7__.getExecutionContext();
		if (__jec_getBFILE_7__ == null) {
			RuntimeRefErrors.raise_NULL_EXEC_CTX();
		}
		OrdVideoBase arg1 = __jProxyType__;
		BFILE __sJT_result;
		synchronized (__jec_getBFILE_7__) {
			RTStatement __jStmt_getBFILE_7__ = __jec_getBFILE_7__.registerStatement(
					__jc_getBFILE_7__, OrdVideoBase_SJProfileKeys.getKey( 0 ), 6 );
			try {
				__jStmt_getBFILE_7__.setObject( 2, arg1 );
				__jec_getBFILE_7__.executeUpdate();
				__sJT_result = (BFILE) __jStmt_getBFILE_7__.getObject( 1, BFILE.class );
			} finally {
				__jec_getBFILE_7__.releaseStatement();
			}
		}
		return __sJT_result;
	}

	/**
	 * context[0] and dest_lob_arg[0] are sent and replaced. mimeType_arg[0] and
	 * format_arg[0] are written only from output parameters 4 and 5. All four arrays need at least
	 * one element.
	 */
	OrdVideoBase _getContentInLob( byte[][] context, BLOB[] dest_lob_arg,
			String[] mimeType_arg, String[] format_arg ) throws SQLException {
		OrdVideoBase __jProxyType__ = this;
		ConnectionContext __jc_getContentInLob_7__ = _ctx;
		if (__jc_getContentInLob_7__ == null) {
			RuntimeRefErrors.raise_NULL_CONN_CTX();
		}
		ExecutionContext __jec_getContentInLob_7__ = __jc_getContentInLob_7__.getExecutionContext();
		if (__jec_getContentInLob_7__ == null) {
			RuntimeRefErrors.raise_NULL_EXEC_CTX();
		}
		OrdVideoBase arg1 = __jProxyType__;
		byte[][] jst_Inout47_ = context;
		byte[] arg2 = jst_Inout47_[0];
		BLOB[] jst_Inout49_ = dest_lob_arg;
		// Unlike the two String arrays, dest_lob_arg[0] is read here because position 3 is bound
		// as input as well as output.
		BLOB arg3 = jst_Inout49_[0];
		String[] jst_Out57_ = mimeType_arg;
		String[] jst_Out60_ = format_arg;
		OrdVideoBase __sJT_result;
		synchronized (__jec_getContentInLob_7__) {
			RTStatement __jStmt_getContentInLob_7__ = __jec_getContentInLob_7__.registerStatement(
					__jc_getContentInLob_7__, OrdVideoBase_SJProfileKeys.getKey( 0 ), 7 );
			try {
				__jStmt_getContentInLob_7__.setObject( 1, arg1 );
				__jStmt_getContentInLob_7__.setBytes( 2, arg2 );
				__jStmt_getContentInLob_7__.setObject( 3, arg3 );
				__jec_getContentInLob_7__.executeUpdate();
				__sJT_result = (OrdVideoBase) __jStmt_getContentInLob_7__.getObject( 1, OrdVideoBase.class );
				jst_Inout47_[0] = __jStmt_getContentInLob_7__.getBytes( 2 );
				jst_Inout49_[0] = (BLOB) __jStmt_getContentInLob_7__.getObject( 3, BLOB.class );
				// Positions 4 and 5 are never bound, so mimeType_arg[0] and format_arg[0] may hold
				// null on entry. For example, two new String[1] arrays come back holding the
				// returned MIME type and format strings.
				jst_Out57_[0] = __jStmt_getContentInLob_7__.getString( 4 );
				jst_Out60_[0] = __jStmt_getContentInLob_7__.getString( 5 );
			} finally {
				__jec_getContentInLob_7__.releaseStatement();
			}
		}
		return __sJT_result;
	}

	/**
	 * Function with the Integer result at 1 and this object at 2. The result can be null for SQL
	 * NULL, so unboxing it without a check can throw NullPointerException.
	 */
	Integer _getContentLength() throws SQLException {
		OrdVideoBase __jProxyType__ = this;
		ConnectionContext __jc_getContentLength_7__ = _ctx;
		if (__jc_getContentLength_7__ == null) {
			RuntimeRefErrors.raise_NULL_CONN_CTX();
		}
		ExecutionContext __jec_getContentLength_7__ = __jc_getContentLength_7__.getExecutionContext();
		if (__jec_getContentLength_7__ == null) {
			RuntimeRefErrors.raise_NULL_EXEC_CTX();
		}
		OrdVideoBase arg1 = __jProxyType__;
		Integer __sJT_0;
		synchronized (__jec_getContentLength_7__) {
			RTStatement __jStmt_getContentLength_7__ = __jec_getContentLength_7__.registerStatement(
					__jc_getContentLength_7__, OrdVideoBase_SJProfileKeys.getKey( 0 ), 8 );
			try {
				__jStmt_getContentLength_7__.setObject( 2, arg1 );
				__jec_getContentLength_7__.executeUpdate();
				__sJT_0 = __jStmt_getContentLength_7__.getIntWrapper( 1 );
			} finally {
				__jec_getContentLength_7__.releaseStatement();
			}
		}
		return __sJT_0;
	}

	/**
	 * Same as the no-argument form, but it also passes context bytes at 3 and writes the
	 * returned bytes back to context[0].
	 */
	Integer _getContentLength( byte[][] context ) throws SQLException {
		OrdVideoBase __jProxyType__ = this;
		ConnectionContext __jc_getContentLength_8_int_7__ = _ctx;
		if (__jc_getContentLength_8_int_7__ == null) {
			RuntimeRefErrors.raise_NULL_CONN_CTX();
		}
		ExecutionContext __jec_getContentLength_8_int_7__ = __jc_getContentLength_8_int_7__.getExecutionContext();
		if (__jec_getContentLength_8_int_7__ == null) {
			RuntimeRefErrors.raise_NULL_EXEC_CTX();
		}
		OrdVideoBase arg1 = __jProxyType__;
		byte[][] jst_Inout76_ = context;
		// Apart from the added bytes at 3 and statement 9 instead of 8, the binding and the result
		// handling match the no-argument form.
		byte[] arg2 = jst_Inout76_[0];
		Integer __sJT_0;
		synchronized (__jec_getContentLength_8_int_7__) {
			RTStatement __jStmt_getContentLength_8_int_7__ = __jec_getContentLength_8_int_7__.registerStatement(
					__jc_getContentLength_8_int_7__, OrdVideoBase_SJProfileKeys.getKey( 0 ), 9 );
			try {
				__jStmt_getContentLength_8_int_7__.setObject( 2, arg1 );
				__jStmt_getContentLength_8_int_7__.setBytes( 3, arg2 );
				__jec_getContentLength_8_int_7__.executeUpdate();
				__sJT_0 = __jStmt_getContentLength_8_int_7__.getIntWrapper( 1 );
				jst_Inout76_[0] = __jStmt_getContentLength_8_int_7__.getBytes( 3 );
			} finally {
				__jec_getContentLength_8_int_7__.releaseStatement();
			}
		}
		return __sJT_0;
	}

	/**
	 * String-returning function with this object bound at 2 as input only. As in _getBFILE, the
	 * object's output value is ignored.
	 */
	String _getSource() throws SQLException {
		OrdVideoBase __jProxyType__ = this;
		ConnectionContext __jc_getSource_7__ = _ctx;
		if (__jc_getSource_7__ == null) {
			RuntimeRefErrors.raise_NULL_CONN_CTX();
		}
		ExecutionContext __jec_getSource_7__ = __jc_getSource_7__.getExecutionContext();
		if (__jec_getSource_7__ == null) {
			RuntimeRefErrors.raise_NULL_EXEC_CTX();
		}
		OrdVideoBase arg1 = __jProxyType__;
		String __sJT_0;
		synchronized (__jec_getSource_7__) {
			RTStatement __jStmt_getSource_7__ = __jec_getSource_7__.registerStatement(
					__jc_getSource_7__, OrdVideoBase_SJProfileKeys.getKey( 0 ), 10 );
			try {
				__jStmt_getSource_7__.setObject( 2, arg1 );
				__jec_getSource_7__.executeUpdate();
				__sJT_0 = __jStmt_getSource_7__.getString( 1 );
			} finally {
				__jec_getSource_7__.releaseStatement();
			}
		}
		return __sJT_0;
	}

	/**
	 * context[0] is sent and then replaced with the value returned for parameter 2.
	 */
	OrdVideoBase _importData( byte[][] context ) throws SQLException {
		OrdVideoBase __jProxyType__ = this;
		ConnectionContext __jc_importData_7__ = _ctx;
		if (__jc_importData_7__ == null) {
			RuntimeRefErrors.raise_NULL_CONN_CTX();
		}
		ExecutionContext __jec_importData_7__ = __jc_importData_7__.getExecutionContext();
		if (__jec_importData_7__ == null) {
			RuntimeRefErrors.raise_NULL_EXEC_CTX();
		}
		OrdVideoBase arg1 = __jProxyType__;
		byte[][] jst_Inout84_ = context;
		byte[] arg2 = jst_Inout84_[0];
		OrdVideoBase __sJT_result;
		synchronized (__jec_importData_7__) {
			RTStatement __jStmt_importData_7__ = __jec_importData_7__.registerStatement(
					__jc_importData_7__, OrdVideoBase_SJProfileKeys.getKey( 0 ), 11 );
			try {
				__jStmt_importData_7__.setObject( 1, arg1 );
				__jStmt_importData_7__.setBytes( 2, arg2 );
				__jec_importData_7__.executeUpdate();
				// The returned object carries the database's changes, while this instance's struct
				// is unchanged. Callers that keep using this instance will not see the imported
				// state.
				__sJT_result = (OrdVideoBase) __jStmt_importData_7__.getObject( 1, OrdVideoBase.class );
				jst_Inout84_[0] = __jStmt_importData_7__.getBytes( 2 );
			} finally {
				__jec_importData_7__.releaseStatement();
			}
		}
		return __sJT_result;
	}

	/**
	 * Same parameter layout as the String-location _export: object 1, bytes 2, strings 3 to 5.
	 * Both the returned object and context[0] reflect the database's changes.
	 */
	OrdVideoBase _importFrom( byte[][] context, String srcType,
			String srcLocation, String srcName ) throws SQLException {
		OrdVideoBase __jProxyType__ = this;
		ConnectionContext __jc_importFrom_7__ = _ctx;
		if (__jc_importFrom_7__ == null) {
			RuntimeRefErrors.raise_NULL_CONN_CTX();
		}
		ExecutionContext __jec_importFrom_7__ = __jc_importFrom_7__.getExecutionContext();
		if (__jec_importFrom_7__ == null) {
			RuntimeRefErrors.raise_NULL_EXEC_CTX();
		}
		OrdVideoBase arg1 = __jProxyType__;
		byte[][] jst_Inout91_ = context;
		byte[] arg2 = jst_Inout91_[0];
		String arg3 = srcType;
		String arg4 = srcLocation;
		String arg5 = srcName;
		OrdVideoBase __sJT_result;
		synchronized (__jec_importFrom_7__) {
			RTStatement __jStmt_importFrom_7__ = __jec_importFrom_7__.registerStatement(
					__jc_importFrom_7__, OrdVideoBase_SJProfileKeys.getKey( 0 ), 12 );
			try {
				__jStmt_importFrom_7__.setObject( 1, arg1 );
				__jStmt_importFrom_7__.setBytes( 2, arg2 );
				__jStmt_importFrom_7__.setString( 3, arg3 );
				__jStmt_importFrom_7__.setString( 4, arg4 );
				__jStmt_importFrom_7__.setString( 5, arg5 );
				__jec_importFrom_7__.executeUpdate();
				// Statement 12. The BLOB forms of _importFrom use 13 and 14, so all three
				// overloads run separate statements.
				__sJT_result = (OrdVideoBase) __jStmt_importFrom_7__.getObject( 1, OrdVideoBase.class );
				jst_Inout91_[0] = __jStmt_importFrom_7__.getBytes( 2 );
			} finally {
				__jec_importFrom_7__.releaseStatement();
			}
		}
		return __sJT_result;
	}

	/**
	 * Procedure without an object parameter, run with execute(). context[0] and
	 * source_lob[0] are both in/out. This form uses statement index 14.
	 */
	void _importFrom( byte[][] context, BLOB[] source_lob,
			String mimeType_arg, String format_arg, String srcName )
			throws SQLException {
		// source_lob[0] is read as the input for parameter 2 and then overwritten with the BLOB
		// returned there, so source_lob needs at least one element.
		ConnectionContext __jc_importFrom_8_blob_7__ = _ctx;
		if (__jc_importFrom_8_blob_7__ == null) {
			RuntimeRefErrors.raise_NULL_CONN_CTX();
		}
		ExecutionContext __jec_importFrom_8_blob_7__ = __jc_importFrom_8_blob_7__.getExecutionContext();
		if (__jec_importFrom_8_blob_7__ == null) {
			RuntimeRefErrors.raise_NULL_EXEC_CTX();
		}
		byte[][] jst_Inout100_ = context;
		byte[] arg1 = jst_Inout100_[0];
		BLOB[] jst_Inout102_ = source_lob;
		BLOB arg2 = jst_Inout102_[0];
		String arg3 = mimeType_arg;
		String arg4 = format_arg;
		String arg5 = srcName;
		synchronized (__jec_importFrom_8_blob_7__) {
			RTStatement __jStmt_importFrom_8_blob_7__ = __jec_importFrom_8_blob_7__.registerStatement(
					__jc_importFrom_8_blob_7__, OrdVideoBase_SJProfileKeys.getKey( 0 ), 14 );
			try {
				__jStmt_importFrom_8_blob_7__.setBytes( 1, arg1 );
				__jStmt_importFrom_8_blob_7__.setObject( 2, arg2 );
				__jStmt_importFrom_8_blob_7__.setString( 3, arg3 );
				__jStmt_importFrom_8_blob_7__.setString( 4, arg4 );
				__jStmt_importFrom_8_blob_7__.setString( 5, arg5 );
				__jec_importFrom_8_blob_7__.execute();
				jst_Inout100_[0] = __jStmt_importFrom_8_blob_7__.getBytes( 1 );
				jst_Inout102_[0] = (BLOB) __jStmt_importFrom_8_blob_7__.getObject( 2, BLOB.class );
			} finally {
				__jec_importFrom_8_blob_7__.releaseStatement();
			}
		}
	}

	/**
	 * Takes the same five inputs as the other BLOB form but registers statement 13. It also reads
	 * positions 6 and 7 into mimeType_arg_0[0] and format_arg_1[0], which are never read first.
	 * The String inputs mimeType_arg and format_arg are separate values and are not updated. All
	 * four arrays need at least one element.
	 */
	void _importFrom( byte[][] context, BLOB[] source_lob,
			String mimeType_arg, String format_arg, String srcName,
			String[] mimeType_arg_0, String[] format_arg_1 ) throws SQLException {
		ConnectionContext __jc_importFrom_9_blob_7__ = _ctx;
		if (__jc_importFrom_9_blob_7__ == null) {
			RuntimeRefErrors.raise_NULL_CONN_CTX();
		}
		ExecutionContext __jec_importFrom_9_blob_7__ = __jc_importFrom_9_blob_7__.getExecutionContext();
		if (__jec_importFrom_9_blob_7__ == null) {
			RuntimeRefErrors.raise_NULL_EXEC_CTX();
		}
		byte[][] jst_Inout109_ = context;
		byte[] arg1 = jst_Inout109_[0];
		BLOB[] jst_Inout111_ = source_lob;
		BLOB arg2 = jst_Inout111_[0];
		String arg3 = mimeType_arg;
		String arg4 = format_arg;
		String arg5 = srcName;
		String[] jst_Out117_ = mimeType_arg_0;
		String[] jst_Out120_ = format_arg_1;
		synchronized (__jec_importFrom_9_blob_7__) {
			RTStatement __jStmt_importFrom_9_blob_7__ = __jec_importFrom_9_blob_7__.registerStatement(
					__jc_importFrom_9_blob_7__, OrdVideoBase_SJProfileKeys.getKey( 0 ), 13 );
			try {
				__jStmt_importFrom_9_blob_7__.setBytes( 1, arg1 );
				__jStmt_importFrom_9_blob_7__.setObject( 2, arg2 );
				__jStmt_importFrom_9_blob_7__.setString( 3, arg3 );
				__jStmt_importFrom_9_blob_7__.setString( 4, arg4 );
				__jStmt_importFrom_9_blob_7__.setString( 5, arg5 );
				__jec_importFrom_9_blob_7__.execute();
				jst_Inout109_[0] = __jStmt_importFrom_9_blob_7__.getBytes( 1 );
				jst_Inout111_[0] = (BLOB) __jStmt_importFrom_9_blob_7__.getObject( 2, BLOB.class );
				jst_Out117_[0] = __jStmt_importFrom_9_blob_7__.getString( 6 );
				jst_Out120_[0] = __jStmt_importFrom_9_blob_7__.getString( 7 );
			} finally {
				__jec_importFrom_9_blob_7__.releaseStatement();
			}
		}
	}

	/**
	 * openMode is passed directly as input 3. context is never read: context[0] is only
	 * overwritten from output parameter 4. The Integer result is at 1, and the updated object goes
	 * to theobj[0] after release.
	 */
	Integer _openSource( byte[] openMode, byte[][] context,
			OrdVideoBase[] theobj ) throws SQLException {
		OrdVideoBase __jProxyType__ = this;
		ConnectionContext __jc_open_7__ = _ctx;
		if (__jc_open_7__ == null) {
			RuntimeRefErrors.raise_NULL_CONN_CTX();
		}
		ExecutionContext __jec_open_7__ = __jc_open_7__.getExecutionContext();
		if (__jec_open_7__ == null) {
			RuntimeRefErrors.raise_NULL_EXEC_CTX();
		}
		OrdVideoBase arg1 = __jProxyType__;
		byte[] arg2 = openMode;
		// context must still be a non-null array with at least one element, because the write
		// after the call dereferences it even though its contents are never sent.
		byte[][] jst_Inout127_ = context;
		Integer __sJT_0;
		OrdVideoBase __sJT_obj;
		synchronized (__jec_open_7__) {
			RTStatement __jStmt_open_7__ = __jec_open_7__.registerStatement(
					__jc_open_7__, OrdVideoBase_SJProfileKeys.getKey( 0 ), 15 );
			try {
				__jStmt_open_7__.setObject( 2, arg1 );
				// openMode is bound as is with setBytes. No length or content check happens before
				// the call.
				__jStmt_open_7__.setBytes( 3, arg2 );
				__jec_open_7__.executeUpdate();
				__sJT_0 = __jStmt_open_7__.getIntWrapper( 1 );
				__sJT_obj = (OrdVideoBase) __jStmt_open_7__.getObject( 2, OrdVideoBase.class );
				jst_Inout127_[0] = __jStmt_open_7__.getBytes( 4 );
			} finally {
				__jec_open_7__.releaseStatement();
			}
		}
		theobj[0] = __sJT_obj;
		return __sJT_0;
	}

	/**
	 * Function with a byte[] result at 1, this object at 2 (in/out), context bytes at 3 (in/out) and
	 * two command strings at 4 and 5. result is output-only from parameter 6. The updated object
	 * goes to theobj[0] only on success.
	 */
	byte[] _processSourceCommand( byte[][] context, String command,
			String arguments, byte[][] result,
			OrdVideoBase[] theobj ) throws SQLException {
		OrdVideoBase __jProxyType__ = this;
		ConnectionContext __jc_processSourceCommand_7__ = _ctx;
		if (__jc_processSourceCommand_7__ == null) {
			RuntimeRefErrors.raise_NULL_CONN_CTX();
		}
		ExecutionContext __jec_processSourceCommand_7__ = __jc_processSourceCommand_7__.getExecutionContext();
		if (__jec_processSourceCommand_7__ == null) {
			RuntimeRefErrors.raise_NULL_EXEC_CTX();
		}
		OrdVideoBase arg1 = __jProxyType__;
		byte[][] jst_Inout135_ = context;
		byte[] arg2 = jst_Inout135_[0];
		String arg3 = command;
		String arg4 = arguments;
		// Only the array reference is kept. result[0] is not sent, so its incoming value does not
		// matter, but the array needs one element for the write after execution.
		byte[][] jst_Inout137_ = result;
		byte[] __sJT_0;
		OrdVideoBase __sJT_obj;
		synchronized (__jec_processSourceCommand_7__) {
			RTStatement __jStmt_processSourceCommand_7__ = __jec_processSourceCommand_7__.registerStatement(
					__jc_processSourceCommand_7__, OrdVideoBase_SJProfileKeys.getKey( 0 ), 16 );
			try {
				__jStmt_processSourceCommand_7__.setObject( 2, arg1 );
				__jStmt_processSourceCommand_7__.setBytes( 3, arg2 );
				__jStmt_processSourceCommand_7__.setString( 4, arg3 );
				__jStmt_processSourceCommand_7__.setString( 5, arg4 );
				__jec_processSourceCommand_7__.executeUpdate();
				__sJT_0 = __jStmt_processSourceCommand_7__.getBytes( 1 );
				__sJT_obj = (OrdVideoBase) __jStmt_processSourceCommand_7__.getObject( 2, OrdVideoBase.class );
				jst_Inout135_[0] = __jStmt_processSourceCommand_7__.getBytes( 3 );
				jst_Inout137_[0] = __jStmt_processSourceCommand_7__.getBytes( 6 );
			} finally {
				__jec_processSourceCommand_7__.releaseStatement();
			}
		}
		theobj[0] = __sJT_obj;
		return __sJT_0;
	}

	/**
	 * Same layout as _processSourceCommand: byte[] result at 1, this object in/out at 2, context
	 * bytes in/out at 3, command and arguments at 4 and 5, and output bytes at 6. It registers
	 * statement 17, and theobj[0] gets the updated object only after a successful call.
	 */
	byte[] _processVideoCommand( byte[][] context, String command,
			String arguments, byte[][] result,
			OrdVideoBase[] theobj ) throws SQLException {
		OrdVideoBase __jProxyType__ = this;
		ConnectionContext __jc_processCommand_7__ = _ctx;
		if (__jc_processCommand_7__ == null) {
			RuntimeRefErrors.raise_NULL_CONN_CTX();
		}
		ExecutionContext __jec_processCommand_7__ = __jc_processCommand_7__.getExecutionContext();
		if (__jec_processCommand_7__ == null) {
			RuntimeRefErrors.raise_NULL_EXEC_CTX();
		}
		OrdVideoBase arg1 = __jProxyType__;
		byte[][] jst_Inout145_ = context;
		byte[] arg2 = jst_Inout145_[0];
		String arg3 = command;
		String arg4 = arguments;
		byte[][] jst_Inout147_ = result;
		byte[] __sJT_0;
		OrdVideoBase __sJT_obj;
		synchronized (__jec_processCommand_7__) {
			RTStatement __jStmt_processCommand_7__ = __jec_processCommand_7__.registerStatement(
					__jc_processCommand_7__, OrdVideoBase_SJProfileKeys.getKey( 0 ), 17 );
			try {
				__jStmt_processCommand_7__.setObject( 2, arg1 );
				__jStmt_processCommand_7__.setBytes( 3, arg2 );
				__jStmt_processCommand_7__.setString( 4, arg3 );
				__jStmt_processCommand_7__.setString( 5, arg4 );
				__jec_processCommand_7__.executeUpdate();
				__sJT_0 = __jStmt_processCommand_7__.getBytes( 1 );
				__sJT_obj = (OrdVideoBase) __jStmt_processCommand_7__.getObject( 2, OrdVideoBase.class );
				jst_Inout145_[0] = __jStmt_processCommand_7__.getBytes( 3 );
				jst_Inout147_[0] = __jStmt_processCommand_7__.getBytes( 6 );
			} finally {
				__jec_processCommand_7__.releaseStatement();
			}
		}
		theobj[0] = __sJT_obj;
		return __sJT_0;
	}

	/**
	 * numBytes[0] is in/out: the database returns the byte count at 4. buffer[0] is
	 * output-only from 5. A null startPos or numBytes[0] is bound as SQL NULL through
	 * setIntWrapper.
	 */
	OrdVideoBase _readFromSource( byte[][] context, Integer startPos,
			Integer[] numBytes, byte[][] buffer ) throws SQLException {
		OrdVideoBase __jProxyType__ = this;
		ConnectionContext __jc_readFromSource_7__ = _ctx;
		if (__jc_readFromSource_7__ == null) {
			RuntimeRefErrors.raise_NULL_CONN_CTX();
		}
		ExecutionContext __jec_readFromSource_7__ = __jc_readFromSource_7__.getExecutionContext();
		if (__jec_readFromSource_7__ == null) {
			RuntimeRefErrors.raise_NULL_EXEC_CTX();
		}
		OrdVideoBase arg1 = __jProxyType__;
		byte[][] jst_Inout155_ = context;
		byte[] arg2 = jst_Inout155_[0];
		Integer arg3 = startPos;
		Integer[] jst_Inout159_ = numBytes;
		// numBytes[0] is sent as the input value for position 4. For example, with startPos 1 and
		// numBytes[0] 4096, after the call numBytes[0] holds whatever position 4 returned and
		// buffer[0] holds position 5, so callers should use the returned count rather than 4096.
		Integer arg4 = jst_Inout159_[0];
		byte[][] jst_Inout161_ = buffer;
		OrdVideoBase __sJT_result;
		synchronized (__jec_readFromSource_7__) {
			RTStatement __jStmt_readFromSource_7__ = __jec_readFromSource_7__.registerStatement(
					__jc_readFromSource_7__, OrdVideoBase_SJProfileKeys.getKey( 0 ), 18 );
			try {
				__jStmt_readFromSource_7__.setObject( 1, arg1 );
				__jStmt_readFromSource_7__.setBytes( 2, arg2 );
				__jStmt_readFromSource_7__.setIntWrapper( 3, arg3 );
				__jStmt_readFromSource_7__.setIntWrapper( 4, arg4 );
				__jec_readFromSource_7__.executeUpdate();
				__sJT_result = (OrdVideoBase) __jStmt_readFromSource_7__.getObject( 1, OrdVideoBase.class );
				jst_Inout155_[0] = __jStmt_readFromSource_7__.getBytes( 2 );
				jst_Inout159_[0] = __jStmt_readFromSource_7__.getIntWrapper( 4 );
				// buffer is never read, so passing new byte[1][] is enough. Its single element is
				// replaced by the bytes from position 5.
				jst_Inout161_[0] = __jStmt_readFromSource_7__.getBytes( 5 );
			} finally {
				__jec_readFromSource_7__.releaseStatement();
			}
		}
		return __sJT_result;
	}

	/**
	 * Procedure call with this object in/out at 1 and ten inputs at 2 to 11. The order differs
	 * from the struct order: bitRate (slot 13) goes to 8 before compressionType (slot 11) at 9,
	 * and videoDuration and numberOfFrames (slots 9 and 10) come last at 10 and 11. Any Integer
	 * may be null and goes through setIntWrapper. The new values appear only in the returned
	 * object.
	 */
	OrdVideoBase _setKnownAttributes( String format, Integer width,
			Integer height, Integer frameResolution,
			Integer frameRate, Integer numberOfColors,
			Integer bitRate, String compressionType,
			Integer videoDuration, Integer numberOfFrames ) throws SQLException {
		OrdVideoBase __jProxyType__ = this;
		ConnectionContext __jc_setKnownAttributes_7__ = _ctx;
		if (__jc_setKnownAttributes_7__ == null) {
			RuntimeRefErrors.raise_NULL_CONN_CTX();
		}
		ExecutionContext __jec_setKnownAttributes_7__ = __jc_setKnownAttributes_7__.getExecutionContext();
		if (__jec_setKnownAttributes_7__ == null) {
			RuntimeRefErrors.raise_NULL_EXEC_CTX();
		}
		OrdVideoBase arg1 = __jProxyType__;
		String arg2 = format;
		Integer arg3 = width;
		Integer arg4 = height;
		Integer arg5 = frameResolution;
		Integer arg6 = frameRate;
		Integer arg7 = numberOfColors;
		Integer arg8 = bitRate;
		String arg9 = compressionType;
		Integer arg10 = videoDuration;
		Integer arg11 = numberOfFrames;
		OrdVideoBase __sJT_result;
		synchronized (__jec_setKnownAttributes_7__) {
			RTStatement __jStmt_setKnownAttributes_7__ = __jec_setKnownAttributes_7__.registerStatement(
					__jc_setKnownAttributes_7__, OrdVideoBase_SJProfileKeys.getKey( 0 ), 19 );
			try {
				__jStmt_setKnownAttributes_7__.setObject( 1, arg1 );
				__jStmt_setKnownAttributes_7__.setString( 2, arg2 );
				__jStmt_setKnownAttributes_7__.setIntWrapper( 3, arg3 );
				__jStmt_setKnownAttributes_7__.setIntWrapper( 4, arg4 );
				__jStmt_setKnownAttributes_7__.setIntWrapper( 5, arg5 );
				__jStmt_setKnownAttributes_7__.setIntWrapper( 6, arg6 );
				__jStmt_setKnownAttributes_7__.setIntWrapper( 7, arg7 );
				__jStmt_setKnownAttributes_7__.setIntWrapper( 8, arg8 );
				__jStmt_setKnownAttributes_7__.setString( 9, arg9 );
				__jStmt_setKnownAttributes_7__.setIntWrapper( 10, arg10 );
				__jStmt_setKnownAttributes_7__.setIntWrapper( 11, arg11 );
				__jec_setKnownAttributes_7__.executeUpdate();
				__sJT_result = (OrdVideoBase) __jStmt_setKnownAttributes_7__.getObject( 1, OrdVideoBase.class );
			} finally {
				__jec_setKnownAttributes_7__.releaseStatement();
			}
		}
		return __sJT_result;
	}

	/**
	 * context[0] is sent and replaced. The updated object is returned rather than copied
	 * into this instance.
	 */
	OrdVideoBase _setProperties( byte[][] context ) throws SQLException {
		OrdVideoBase __jProxyType__ = this;
		ConnectionContext __jc_setProperties_7__ = _ctx;
		if (__jc_setProperties_7__ == null) {
			RuntimeRefErrors.raise_NULL_CONN_CTX();
		}
		ExecutionContext __jec_setProperties_7__ = __jc_setProperties_7__.getExecutionContext();
		if (__jec_setProperties_7__ == null) {
			RuntimeRefErrors.raise_NULL_EXEC_CTX();
		}
		OrdVideoBase arg1 = __jProxyType__;
		byte[][] jst_Inout168_ = context;
		byte[] arg2 = jst_Inout168_[0];
		OrdVideoBase __sJT_result;
		synchronized (__jec_setProperties_7__) {
			RTStatement __jStmt_setProperties_7__ = __jec_setProperties_7__.registerStatement(
					__jc_setProperties_7__, OrdVideoBase_SJProfileKeys.getKey( 0 ), 20 );
			try {
				__jStmt_setProperties_7__.setObject( 1, arg1 );
				__jStmt_setProperties_7__.setBytes( 2, arg2 );
				__jec_setProperties_7__.executeUpdate();
				// The returned object holds the properties set by the database. This instance
				// still has the values it had before the call.
				__sJT_result = (OrdVideoBase) __jStmt_setProperties_7__.getObject( 1, OrdVideoBase.class );
				jst_Inout168_[0] = __jStmt_setProperties_7__.getBytes( 2 );
			} finally {
				__jec_setProperties_7__.releaseStatement();
			}
		}
		return __sJT_result;
	}

	/**
	 * Procedure with this object in/out at 1 and the timestamp at 2, bound with setTimestamp. The
	 * updated object is returned and this instance is not changed.
	 */
	OrdVideoBase _setUpdateTime( Timestamp ts ) throws SQLException {
		OrdVideoBase __jProxyType__ = this;
		ConnectionContext __jc_setUpdateTime_7__ = _ctx;
		if (__jc_setUpdateTime_7__ == null) {
			RuntimeRefErrors.raise_NULL_CONN_CTX();
		}
		ExecutionContext __jec_setUpdateTime_7__ = __jc_setUpdateTime_7__.getExecutionContext();
		if (__jec_setUpdateTime_7__ == null) {
			RuntimeRefErrors.raise_NULL_EXEC_CTX();
		}
		OrdVideoBase arg1 = __jProxyType__;
		Timestamp arg2 = ts;
		OrdVideoBase __sJT_result;
		synchronized (__jec_setUpdateTime_7__) {
			RTStatement __jStmt_setUpdateTime_7__ = __jec_setUpdateTime_7__.registerStatement(
					__jc_setUpdateTime_7__, OrdVideoBase_SJProfileKeys.getKey( 0 ), 21 );
			try {
				__jStmt_setUpdateTime_7__.setObject( 1, arg1 );
				__jStmt_setUpdateTime_7__.setTimestamp( 2, arg2 );
				__jec_setUpdateTime_7__.executeUpdate();
				__sJT_result = (OrdVideoBase) __jStmt_setUpdateTime_7__.getObject( 1, OrdVideoBase.class );
			} finally {
				__jec_setUpdateTime_7__.releaseStatement();
			}
		}
		return __sJT_result;
	}

	/**
	 * Function with the Integer result at 1, this object in/out at 2, context bytes in/out at 3
	 * and the length at 4. Like _closeSource, it returns the Integer from 1 and hands the updated
	 * object back through theobj[0].
	 */
	Integer _trimSource( byte[][] context, Integer length_arg,
			OrdVideoBase[] theobj ) throws SQLException {
		OrdVideoBase __jProxyType__ = this;
		ConnectionContext __jc_trimSource_7__ = _ctx;
		if (__jc_trimSource_7__ == null) {
			RuntimeRefErrors.raise_NULL_CONN_CTX();
		}
		ExecutionContext __jec_trimSource_7__ = __jc_trimSource_7__.getExecutionContext();
		if (__jec_trimSource_7__ == null) {
			RuntimeRefErrors.raise_NULL_EXEC_CTX();
		}
		OrdVideoBase arg1 = __jProxyType__;
		byte[][] jst_Inout172_ = context;
		byte[] arg2 = jst_Inout172_[0];
		Integer arg3 = length_arg;
		Integer __sJT_0;
		OrdVideoBase __sJT_obj;
		synchronized (__jec_trimSource_7__) {
			RTStatement __jStmt_trimSource_7__ = __jec_trimSource_7__.registerStatement(
					__jc_trimSource_7__, OrdVideoBase_SJProfileKeys.getKey( 0 ), 22 );
			try {
				__jStmt_trimSource_7__.setObject( 2, arg1 );
				__jStmt_trimSource_7__.setBytes( 3, arg2 );
				__jStmt_trimSource_7__.setIntWrapper( 4, arg3 );
				__jec_trimSource_7__.executeUpdate();
				__sJT_0 = __jStmt_trimSource_7__.getIntWrapper( 1 );
				__sJT_obj = (OrdVideoBase) __jStmt_trimSource_7__.getObject( 2, OrdVideoBase.class );
				jst_Inout172_[0] = __jStmt_trimSource_7__.getBytes( 3 );
			} finally {
				__jec_trimSource_7__.releaseStatement();
			}
		}
		theobj[0] = __sJT_obj;
		return __sJT_0;
	}

	/**
	 * buffer is input-only. numBytes[0] is replaced with the byte count returned for parameter
	 * 4.
	 */
	OrdVideoBase _writeToSource( byte[][] context, Integer startPos,
			Integer[] numBytes, byte[] buffer ) throws SQLException {
		OrdVideoBase __jProxyType__ = this;
		ConnectionContext __jc_writeToSource_7__ = _ctx;
		if (__jc_writeToSource_7__ == null) {
			RuntimeRefErrors.raise_NULL_CONN_CTX();
		}
		ExecutionContext __jec_writeToSource_7__ = __jc_writeToSource_7__.getExecutionContext();
		if (__jec_writeToSource_7__ == null) {
			RuntimeRefErrors.raise_NULL_EXEC_CTX();
		}
		OrdVideoBase arg1 = __jProxyType__;
		byte[][] jst_Inout180_ = context;
		byte[] arg2 = jst_Inout180_[0];
		Integer arg3 = startPos;
		Integer[] jst_Inout184_ = numBytes;
		Integer arg4 = jst_Inout184_[0];
		// buffer is sent as is at 5. Nothing here compares its length with numBytes[0]; both
		// values go to the database unchanged.
		byte[] arg5 = buffer;
		OrdVideoBase __sJT_result;
		synchronized (__jec_writeToSource_7__) {
			RTStatement __jStmt_writeToSource_7__ = __jec_writeToSource_7__.registerStatement(
					__jc_writeToSource_7__, OrdVideoBase_SJProfileKeys.getKey( 0 ), 23 );
			try {
				__jStmt_writeToSource_7__.setObject( 1, arg1 );
				__jStmt_writeToSource_7__.setBytes( 2, arg2 );
				__jStmt_writeToSource_7__.setIntWrapper( 3, arg3 );
				__jStmt_writeToSource_7__.setIntWrapper( 4, arg4 );
				__jStmt_writeToSource_7__.setBytes( 5, arg5 );
				__jec_writeToSource_7__.executeUpdate();
				__sJT_result = (OrdVideoBase) __jStmt_writeToSource_7__.getObject( 1, OrdVideoBase.class );
				jst_Inout180_[0] = __jStmt_writeToSource_7__.getBytes( 2 );
				jst_Inout184_[0] = __jStmt_writeToSource_7__.getIntWrapper( 4 );
			} finally {
				__jec_writeToSource_7__.releaseStatement();
			}
		}
		return __sJT_result;
	}

	/**
	 * A null datum gives null, so a SQL NULL object maps to a Java null rather than an empty
	 * instance. Otherwise the STRUCT is wrapped in a new MutableStruct with the same types and
	 * factories. sqlType is not used.
	 */
	public CustomDatum create( Datum d, int sqlType ) throws SQLException {
		if (d == null) {
			return null;
		}
		// The no-argument constructor runs first and tries the default context, but both of its
		// fields are replaced just below.
		OrdVideoBase o = new OrdVideoBase();
		o._struct = new MutableStruct( (STRUCT) d, _sqlType, _factory );
		// The context is bound to the STRUCT's own connection, so database methods on an object
		// read from a query run on that query's connection.
		o._ctx = new _Ctx( ( (STRUCT) d ).getConnection() );
		return o;
	}

	/**
	 * Always returns the single shared instance built at class load.
	 */
	public static CustomDatumFactory getFactory() {
		return _OrdVideoBaseFactory;
	}

	Integer get_BitRate() throws SQLException {
		// Slot 13 is declared INTEGER in _sqlType, which is what makes this cast to Integer hold.
		return (Integer) _struct.getAttribute( 13 );
	}

	CLOB get_Comments() throws SQLException {
		// The comments slot is read with getOracleAttribute, which yields the Oracle CLOB object
		// rather than a converted Java value. set_Comments pairs with setOracleAttribute.
		return (CLOB) _struct.getOracleAttribute( 4 );
	}

	String get_CompressionType() throws SQLException {
		return (String) _struct.getAttribute( 11 );
	}

	String get_Description() throws SQLException {
		return (String) _struct.getAttribute( 0 );
	}

	String get_Format() throws SQLException {
		return (String) _struct.getAttribute( 2 );
	}

	Integer get_FrameRate() throws SQLException {
		return (Integer) _struct.getAttribute( 8 );
	}

	Integer get_FrameResolution() throws SQLException {
		return (Integer) _struct.getAttribute( 7 );
	}

	Integer get_Height() throws SQLException {
		return (Integer) _struct.getAttribute( 6 );
	}

	String get_MimeType() throws SQLException {
		return (String) _struct.getAttribute( 3 );
	}

	Integer get_NumberOfColors() throws SQLException {
		return (Integer) _struct.getAttribute( 12 );
	}

	Integer get_NumberOfFrames() throws SQLException {
		return (Integer) _struct.getAttribute( 10 );
	}

	OrdSource get_Source() throws SQLException {
		// Slot 1 is built through the OrdSource factory stored in _factory[1], which is what makes
		// this cast valid.
		return (OrdSource) _struct.getAttribute( 1 );
	}

	Integer get_VideoDuration() throws SQLException {
		return (Integer) _struct.getAttribute( 9 );
	}

	Integer get_Width() throws SQLException {
		return (Integer) _struct.getAttribute( 5 );
	}

	void set_BitRate( Integer bitRate ) throws SQLException {
		// Setters change only the in-memory struct. The new values reach the database when toDatum
		// converts this object, for example when a database method binds it.
		_struct.setAttribute( 13, bitRate );
	}

	void set_Comments( CLOB comments ) throws SQLException {
		_struct.setOracleAttribute( 4, comments );
	}

	void set_CompressionType( String compressionType ) throws SQLException {
		_struct.setAttribute( 11, compressionType );
	}

	void set_Description( String description ) throws SQLException {
		_struct.setAttribute( 0, description );
	}

	void set_Format( String format ) throws SQLException {
		_struct.setAttribute( 2, format );
	}

	void set_FrameRate( Integer frameRate ) throws SQLException {
		_struct.setAttribute( 8, frameRate );
	}

	void set_FrameResolution( Integer frameResolution ) throws SQLException {
		_struct.setAttribute( 7, frameResolution );
	}

	void set_Height( Integer height ) throws SQLException {
		_struct.setAttribute( 6, height );
	}

	void set_MimeType( String mimeType ) throws SQLException {
		_struct.setAttribute( 3, mimeType );
	}

	void set_NumberOfColors( Integer numberOfColors ) throws SQLException {
		_struct.setAttribute( 12, numberOfColors );
	}

	void set_NumberOfFrames( Integer noFrames ) throws SQLException {
		// The numberOfFrames value goes to slot 10, the same slot get_NumberOfFrames reads.
		_struct.setAttribute( 10, noFrames );
	}

	void set_Source( OrdSource source ) throws SQLException {
		_struct.setAttribute( 1, source );
	}

	void set_VideoDuration( Integer videoDuration ) throws SQLException {
		_struct.setAttribute( 9, videoDuration );
	}

	void set_Width( Integer width ) throws SQLException {
		_struct.setAttribute( 5, width );
	}

	/**
	 * _ctx is rebound to c before conversion, so after this object is written through a connection
	 * its database methods run on that connection. The struct is then turned into an
	 * ORDSYS.ORDVIDEO STRUCT on c.
	 */
	public Datum toDatum( OracleConnection c ) throws SQLException {
		_ctx = new _Ctx( c );
		return _struct.toDatum( c, "ORDSYS.ORDVIDEO" );
	}

	/**
	 * SQLJ connection context for this class. All instances share one ProfileGroup, which holds
	 * the profiles whose statements the database methods register by index.
	 */
	static class _Ctx extends ConnectionContextImpl implements ConnectionContext {
		/**
		 * Never assigned in this class, so getTypeMap always returns null.
		 */
		private static Map m_typeMap = null;
		/**
		 * Created on first use by getDefaultContext or set directly through setDefaultContext, and
		 * shared by every caller in the process.
		 */
		private static _Ctx defaultContext = null;
		private static final ProfileGroup profiles = new ProfileGroup();

		public _Ctx( String url, String user, String password, boolean defaultAutoCommit )
				throws SQLException {
			super( profiles, url, user, password, defaultAutoCommit );
		}

		public _Ctx( String url, Properties jDBCProps, boolean defaultAutoCommit )
				throws SQLException {
			super( profiles, url, jDBCProps, defaultAutoCommit );
		}

		public _Ctx( String url, boolean defaultAutoCommit ) throws SQLException {
			super( profiles, url, defaultAutoCommit );
		}

		public _Ctx( Connection connection ) throws SQLException {
			super( profiles, connection );
		}

		public _Ctx( ConnectionContext context ) throws SQLException {
			super( profiles, context );
		}

		/**
		 * Built at most once from the runtime's default connection. If there is none, or creating
		 * the context throws SQLException, the error is dropped and null is returned. The field
		 * then stays null, so the next call tries again.
		 */
		public static _Ctx getDefaultContext() {
			if (defaultContext == null) {
				Connection defaultConnection = RuntimeContext.getRuntime()
						.getDefaultConnection();
				if (defaultConnection != null) {
					try {
						defaultContext = new _Ctx( defaultConnection );
					} catch (SQLException sqlException) {
					}
				}
			}
			return defaultContext;
		}

		public static Profile getProfile( Object profileKey ) {
			// Looks the profile up in the shared group, so every _Ctx and every database method
			// sees the same registered profiles.
			return profiles.getProfile( profileKey );
		}

		public static Object getProfileKey( Loader loader, String serializedProfileName )
				throws SQLException {
			// Loads or finds the serialized profile through the given loader and returns the key
			// that registerStatement later uses.
			return profiles.getProfileKey( loader, serializedProfileName );
		}

		public Map getTypeMap() {
			return m_typeMap;
		}

		/**
		 * Overwrites the cached context. Passing null makes the next getDefaultContext call
		 * rebuild it from the runtime's default connection.
		 */
		public static void setDefaultContext( _Ctx defContext ) {
			_Ctx.defaultContext = defContext;
		}
	}
}
