/*
 * Represents the ORDSYS.ORDAUDIO database object in Java and runs that type's server-side
 * operations through a database connection. Eleven attribute values sit in a MutableStruct, at
 * positions that the _sqlType and _factory tables fix; the get_/set_ accessors read and write
 * those positions in memory only. create builds an instance from a fetched STRUCT, and toDatum
 * turns one back into a STRUCT for binding. Each statement method binds this object and its
 * arguments to a numbered statement under one profile key and executes it while holding a lock on
 * the execution context. It then copies the outputs into its return value and into element 0 of
 * its array arguments. A usable connection context must be in _ctx before any statement method
 * runs; the constructors, create and toDatum each set one.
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

/**
 * Serves both as a value object and as its own factory. The single static instance from getFactory
 * turns Datum values into new instances through create, so the database runtime and the _factory
 * table of other types can build OrdAudioBase objects.
 */
public class OrdAudioBase implements CustomDatum, CustomDatumFactory
{
  /**
   * Type name handed to MutableStruct.toDatum, so the STRUCT built in toDatum carries this
   * database type name.
   */
  public static final String _SQL_NAME = "ORDSYS.ORDAUDIO";
  public static final int _SQL_TYPECODE = Types.STRUCT;

  /**
   * Connection context for every statement method. It is null only when the no-argument
   * constructor could not build one, and then each statement method stops at its null-context
   * check. toDatum replaces it, so later calls run on the connection last passed there.
   */
  protected _Ctx _ctx;
  /**
   * Holds the eleven attribute values, either freshly empty or wrapping a STRUCT received in
   * create. Every accessor goes through it by position.
   */
  protected MutableStruct _struct;

  /**
   * SQL type of each attribute, indexed like the struct: 0 description, 1 source, 2 format, 3 mime
   * type, 4 comments, 5 encoding, 6 channels, 7 sampling rate, 8 sample size, 9 compression type,
   * 10 duration. A change here must be matched in the accessors and in _factory, because all three
   * rely on the same positions.
   */
  static int[] _sqlType =  { Types.VARCHAR, Types.STRUCT, Types.VARCHAR, Types.VARCHAR, Types.CLOB,
    Types.VARCHAR, Types.INTEGER, Types.INTEGER, Types.INTEGER, Types.VARCHAR, Types.INTEGER
  };
  /**
   * One factory slot per attribute. A slot is only needed where the attribute is itself a custom
   * object type.
   */
  static CustomDatumFactory[] _factory = new CustomDatumFactory[11];
  static
  {
    // Slot 1 is the STRUCT-typed source attribute, so OrdSource's factory converts it. The other
    // ten slots stay null.
    _factory[1] = OrdSource.getFactory();
  }
  /**
   * Declared after _sqlType and _factory on purpose. Static fields initialise in textual order,
   * and this constructor passes both arrays to MutableStruct. If this line came earlier, the
   * shared factory instance would hold a struct built from null tables.
   */
  static final OrdAudioBase _OrdAudioBaseFactory = new OrdAudioBase();

  /**
   * Returns the same shared instance on every call. Its own _struct and _ctx are never used for
   * data; only its create method matters.
   */
  public static CustomDatumFactory getFactory()
  {
    return _OrdAudioBaseFactory;
  }
  /* constructor */
  public OrdAudioBase()
  {
    // An empty eleven-slot struct, with every attribute null until it is set or until create
    // replaces the struct.
    _struct = new MutableStruct(new Object[11], _sqlType, _factory);
    try
    {
      // Falls back to the runtime's default connection. Any exception is swallowed, so
      // construction never fails, and the missing context only shows up when a statement method
      // runs.
      _ctx =  new _Ctx(DefaultContext.getDefaultContext());
    } catch ( Exception e1  ){
      _ctx = null;
    }
  }
  public OrdAudioBase(Connection conn) throws SQLException
  {
      // The context is built before the struct, so a SQLException from the connection leaves no
      // half-built object behind.
      _ctx =  new _Ctx(conn);
      _struct = new MutableStruct(new Object[11], _sqlType, _factory);
  }
  public OrdAudioBase(ConnectionContext ctx) throws SQLException
  {
      // A null context argument means the same thing as the no-argument form, using the runtime
      // default. Unlike that constructor, a failure here propagates as SQLException.
      _ctx =  new _Ctx((ctx==null)?DefaultContext.getDefaultContext():ctx);
      _struct = new MutableStruct(new Object[11], _sqlType, _factory);
  }

  /**
   * context, obj and the other array parameters act as in/out slots. Element 0 is read before
   * the call and replaced with the value the statement hands back. Each array must have at least
   * one element.
   */
  Integer _closeSource(byte[][] context, OrdAudioBase[] obj) throws SQLException
  {
      // this is bound as the input object. The struct of this instance is never changed by the
      // call. Any server-side change arrives only in the new object placed in obj[0].
      OrdAudioBase i_obj = this;

                // Copied to a local once, so a concurrent toDatum that swaps _ctx cannot change
                // the connection partway through the call.
                ConnectionContext __ctx = _ctx;
                if (__ctx == null)
                {
                    // Reported before any array is read or any statement is registered, so no
                    // database work has begun at this point.
                    RuntimeRefErrors.raise_NULL_CONN_CTX();
                }
                // The execution context is what gets locked below. Threads that share one
                // connection context therefore run these statements one at a time.
                ExecutionContext __eCtx = __ctx.getExecutionContext();
                if (__eCtx == null)
                {
                    RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }
                Integer __result;
                OrdAudioBase __refResult;
                
  
                // Read before the lock is taken. A null or empty context array fails here, before
                // anything has run on the server.
                byte[] i_context = context[0];

                // Register, bind, execute, read outputs and release must happen as one block.
                // Another thread using the same execution context in between would bind into, or
                // read from, the wrong statement.
                synchronized (__eCtx)
                {
                    // Every method here uses profile key 0 and its own statement index, 0 to 23 in
                    // declaration order, so this method's statement is 0. Moving a method to
                    // another index makes it run a different statement.
                    RTStatement __stmt =
                        __eCtx.registerStatement(__ctx, OrdAudioBase_SJProfileKeys.getKey(0),
                                                 0);
                    try
                    {
  
                               // Positions are 1-based. Position 1 holds the integer function
                               // result and is only read back, so the object goes in at 2 and the
                               // context bytes at 3.
                               __stmt.setObject(2,i_obj);
                               __stmt.setBytes(3,i_context);
                                   
                           // All outputs are read only after the execution completes. A
                           // SQLException from the server skips the reads and jumps straight to
                           // the finally block.
                           __eCtx.executeUpdate();
                               __result = __stmt.getIntWrapper(1);
                               __refResult = (OrdAudioBase) __stmt.getObject(2, OrdAudioBase.class);
                               context[0] =  __stmt.getBytes(3);
  
                    }
                    finally
                    {
                        // Runs on every path, including failed execution or a failed output
                        // conversion, so the registered statement is always released before the
                        // lock is dropped.
                        __eCtx.releaseStatement();
                    }
                }
                // Written only after the lock is released and only on success. If the call throws,
                // obj[0] and context[0] keep their earlier values.
                obj[0] = __refResult;
                return __result;
  }

  OrdAudioBase _deleteContent() throws SQLException
  {
      // The object is in/out at position 1 under statement 1, with no context or extra arguments.
      // The caller gets the updated object only as the return value.
      OrdAudioBase i_obj = this;

                ConnectionContext __ctx = _ctx;
                if (__ctx == null)
                {
                    RuntimeRefErrors.raise_NULL_CONN_CTX();
                }
                ExecutionContext __eCtx = __ctx.getExecutionContext();
                if (__eCtx == null)
                {
                    RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }
                OrdAudioBase __refResult;
                
  

                synchronized (__eCtx)
                {
                    RTStatement __stmt =
                        __eCtx.registerStatement(__ctx, OrdAudioBase_SJProfileKeys.getKey(0),
                                                 1);
                    try
                    {
  
                               __stmt.setObject(1,i_obj);
                                   
                           __eCtx.executeUpdate();
                               // Read from the same position it was bound to. The result comes
                               // back converted to an OrdAudioBase, which the runtime builds from
                               // the returned STRUCT.
                               __refResult = (OrdAudioBase) __stmt.getObject(1, OrdAudioBase.class);
  
                    }
                    finally
                    {
                        __eCtx.releaseStatement();
                    }
                }
                return __refResult;
  }

  /**
   * Variant that works on this object's content. The updated object is returned and the new
   * context comes back in context[0].
   */
  OrdAudioBase _export(byte[][] context, String sourceType, String sourceLocation, String sourceName) throws SQLException
  {
      // Statement 2. The object is in/out at 1, the context at 2, and the three source strings at
      // 3 to 5 are input only. Null strings are passed through to the server as bound.
      OrdAudioBase i_obj = this;

                ConnectionContext __ctx = _ctx;
                if (__ctx == null)
                {
                    RuntimeRefErrors.raise_NULL_CONN_CTX();
                }
                ExecutionContext __eCtx = __ctx.getExecutionContext();
                if (__eCtx == null)
                {
                    RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }
                OrdAudioBase __refResult;
                
  
                // A null or empty context array fails here, before the lock. The strings need no
                // such check, because they are passed straight to the binds.
                byte[] i_context = context[0];
                String i_sourceType = sourceType;
                String i_sourceLocation = sourceLocation;
                String i_sourceName = sourceName;

                synchronized (__eCtx)
                {
                    RTStatement __stmt =
                        __eCtx.registerStatement(__ctx, OrdAudioBase_SJProfileKeys.getKey(0),
                                                 2);
                    try
                    {
  
                               __stmt.setObject(1,i_obj);
                               __stmt.setBytes(2,i_context);
                               __stmt.setString(3,i_sourceType);
                               __stmt.setString(4,i_sourceLocation);
                               __stmt.setString(5,i_sourceName);
                                   
                           __eCtx.executeUpdate();
                               __refResult = (OrdAudioBase) __stmt.getObject(1, OrdAudioBase.class);
                               // After a successful call context[0] holds the bytes from position
                               // 2. Callers should pass that refreshed value to the next
                               // context-taking call.
                               context[0] =  __stmt.getBytes(2);
  
                    }
                    finally
                    {
                        __eCtx.releaseStatement();
                    }
                }
                return __refResult;
  }

  void _export(byte[][] context, BLOB serverLOB, String sourceType,
                                   String sourceLocation, String sourceName) throws SQLException
  {

                // Overload that never binds this object. It runs statement 3 with only the
                // context, a server BLOB and three strings, so this instance supplies nothing
                // except its connection context.
                ConnectionContext __ctx = _ctx;
                if (__ctx == null)
                {
                    RuntimeRefErrors.raise_NULL_CONN_CTX();
                }
                ExecutionContext __eCtx = __ctx.getExecutionContext();
                if (__eCtx == null)
                {
                    RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }
  
  
                byte[] i_context = context[0];
                BLOB i_serverLOB = serverLOB;
                String i_sourceType = sourceType;
                String i_sourceLocation = sourceLocation;
                String i_sourceName = sourceName;

                synchronized (__eCtx)
                {
                    RTStatement __stmt =
                        __eCtx.registerStatement(__ctx, OrdAudioBase_SJProfileKeys.getKey(0),
                                                 3);
                    try
                    {
  
                               // Position 1 carries the context here, because no object or
                               // function result is bound ahead of it.
                               __stmt.setBytes(1,i_context);
                               __stmt.setObject(2,i_serverLOB);
                               __stmt.setString(3,i_sourceType);
                               __stmt.setString(4,i_sourceLocation);
                               __stmt.setString(5,i_sourceName);
                                   
                           // Uses execute instead of executeUpdate, as do the other two overloads
                           // that never bind this object. No row count is involved in any of them.
                           __eCtx.execute();
                               // Only context is read back. serverLOB is passed as a plain
                               // argument and no replacement is returned.
                               context[0] =  __stmt.getBytes(1);
  
                    }
                    finally
                    {
                        __eCtx.releaseStatement();
                    }
                }
  }

  OrdAudioBase _getAllAttributes(byte[][] context, CLOB[] mdString) throws SQLException
  {
      // Statement 4. The object is in/out at 1 and the context at 2, and mdString[0] is sent at
      // position 3 and then replaced with the CLOB read back from it.
      OrdAudioBase i_obj = this;

                ConnectionContext __ctx = _ctx;
                if (__ctx == null)
                {
                    RuntimeRefErrors.raise_NULL_CONN_CTX();
                }
                ExecutionContext __eCtx = __ctx.getExecutionContext();
                if (__eCtx == null)
                {
                    RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }
                OrdAudioBase __refResult;
                
  
                byte[] i_context = context[0];
                // Both in/out arrays are read before the lock. A null or empty mdString therefore
                // fails before any server work, just like context.
                CLOB i_mdString = mdString[0];

                synchronized (__eCtx)
                {
                    RTStatement __stmt =
                        __eCtx.registerStatement(__ctx, OrdAudioBase_SJProfileKeys.getKey(0),
                                                 4);
                    try
                    {
  
                               __stmt.setObject(1,i_obj);
                               __stmt.setBytes(2,i_context);
                               __stmt.setObject(3,i_mdString);
                                   
                           __eCtx.executeUpdate();
                               __refResult = (OrdAudioBase) __stmt.getObject(1, OrdAudioBase.class);
                               context[0] =  __stmt.getBytes(2);
                               // Replaces the caller's CLOB reference rather than writing into it,
                               // so mdString[0] may point to a different LOB after the call.
                               mdString[0] =  (CLOB) __stmt.getObject(3, CLOB.class);
  
                    }
                    finally
                    {
                        __eCtx.releaseStatement();
                    }
                }
                return __refResult;
  }

  /**
   * Returns the string function result from position 1. context[0] is refreshed from position 3.
   */
  String _getAttribute(byte[][] context, String attribute) throws SQLException
  {
      // Statement 5, in function form like _closeSource, with the object at 2 as input only. Any
      // change the server makes to the object is not read back.
      OrdAudioBase i_obj = this;

                ConnectionContext __ctx = _ctx;
                if (__ctx == null)
                {
                    RuntimeRefErrors.raise_NULL_CONN_CTX();
                }
                ExecutionContext __eCtx = __ctx.getExecutionContext();
                if (__eCtx == null)
                {
                    RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }
                String __result;
                
  
                byte[] i_context = context[0];
                String i_attribute = attribute;

                synchronized (__eCtx)
                {
                    RTStatement __stmt =
                        __eCtx.registerStatement(__ctx, OrdAudioBase_SJProfileKeys.getKey(0),
                                                 5);
                    try
                    {
  
                               // Position 1 is skipped because it holds the function result that
                               // the string is read from after execution.
                               __stmt.setObject(2,i_obj);
                               __stmt.setBytes(3,i_context);
                               __stmt.setString(4,i_attribute);
                                   
                           __eCtx.executeUpdate();
                               __result =  __stmt.getString(1);
                               context[0] =  __stmt.getBytes(3);
  
                    }
                    finally
                    {
                        __eCtx.releaseStatement();
                    }
                }
                return __result;
  }

  BFILE _getBFILE() throws SQLException
  {
      // Statement 6. The object is input only at 2, and the BFILE function result is read from
      // position 1.
      OrdAudioBase i_obj = this;

                ConnectionContext __ctx = _ctx;
                if (__ctx == null)
                {
                    RuntimeRefErrors.raise_NULL_CONN_CTX();
                }
                ExecutionContext __eCtx = __ctx.getExecutionContext();
                if (__eCtx == null)
                {
                    RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }
                BFILE __result;
                
  

                synchronized (__eCtx)
                {
                    RTStatement __stmt =
                        __eCtx.registerStatement(__ctx, OrdAudioBase_SJProfileKeys.getKey(0),
                                                 6);
                    try
                    {
  
                               __stmt.setObject(2,i_obj);
                                   
                           __eCtx.executeUpdate();
                               // The cast relies on the runtime having converted position 1 into a
                               // BFILE, as requested by the class argument.
                               __result =   (BFILE) __stmt.getObject(1, BFILE.class);
  
                    }
                    finally
                    {
                        __eCtx.releaseStatement();
                    }
                }
                return __result;
  }

  OrdAudioBase _getContentInLob(byte[][] context, BLOB[] blob,
                                                String[] mimetype, String[] format) throws SQLException
  {
      // Statement 7, with the object in/out at 1, the context at 2 and blob[0] in/out at 3.
      // mimetype and format are output-only slots at 4 and 5.
      OrdAudioBase i_obj = this;

                ConnectionContext __ctx = _ctx;
                if (__ctx == null)
                {
                    RuntimeRefErrors.raise_NULL_CONN_CTX();
                }
                ExecutionContext __eCtx = __ctx.getExecutionContext();
                if (__eCtx == null)
                {
                    RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }
                OrdAudioBase __refResult;
                
  
                byte[] i_context = context[0];
                // blob[0] is read before the lock, so its array must have an element. mimetype and
                // format are touched only after execution.
                BLOB i_blob = blob[0];

                synchronized (__eCtx)
                {
                    RTStatement __stmt =
                        __eCtx.registerStatement(__ctx, OrdAudioBase_SJProfileKeys.getKey(0),
                                                 7);
                    try
                    {
  
                               __stmt.setObject(1,i_obj);
                               __stmt.setBytes(2,i_context);
                               __stmt.setObject(3,i_blob);
                                   
                           __eCtx.executeUpdate();
                               __refResult = (OrdAudioBase) __stmt.getObject(1, OrdAudioBase.class);
                               context[0] =  __stmt.getBytes(2);
                               blob[0] =  (BLOB) __stmt.getObject(3, BLOB.class);
                               // A null or empty mimetype or format array fails here, after the
                               // server call has already run and after blob and context were
                               // already replaced. The finally block still releases the statement.
                               mimetype[0] =  __stmt.getString(4);
                               format[0] =  __stmt.getString(5);
  
                    }
                    finally
                    {
                        __eCtx.releaseStatement();
                    }
                }
                return __refResult;
  }

  /**
   * Form without context. The object at position 2 is input only here and is not read back.
   */
  Integer _getContentLength() throws SQLException
  {
      OrdAudioBase i_obj = this;

                ConnectionContext __ctx = _ctx;
                if (__ctx == null)
                {
                    RuntimeRefErrors.raise_NULL_CONN_CTX();
                }
                ExecutionContext __eCtx = __ctx.getExecutionContext();
                if (__eCtx == null)
                {
                    RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }
                Integer __result;
                
  

                synchronized (__eCtx)
                {
                    RTStatement __stmt =
                        __eCtx.registerStatement(__ctx, OrdAudioBase_SJProfileKeys.getKey(0),
                                                 8);
                    try
                    {
  
                               // Statement 8 binds only the object, at position 2; the length
                               // comes from the function result at 1.
                               __stmt.setObject(2,i_obj);
                                   
                           __eCtx.executeUpdate();
                               // Kept as an Integer wrapper rather than unboxed, so callers should
                               // check for null before using it as an int.
                               __result = __stmt.getIntWrapper(1);
  
                    }
                    finally
                    {
                        __eCtx.releaseStatement();
                    }
                }
                return __result;
  }

  /**
   * Same length query, but with context passed in and refreshed.
   */
  Integer _getContentLength(byte[][] context) throws SQLException
  {
      // Statement 9. It differs from the no-context overload only in binding context[0] at
      // position 3 and refreshing it afterwards.
      OrdAudioBase i_obj = this;

                ConnectionContext __ctx = _ctx;
                if (__ctx == null)
                {
                    RuntimeRefErrors.raise_NULL_CONN_CTX();
                }
                ExecutionContext __eCtx = __ctx.getExecutionContext();
                if (__eCtx == null)
                {
                    RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }
                Integer __result;
                
  
                byte[] i_context = context[0];

                synchronized (__eCtx)
                {
                    RTStatement __stmt =
                        __eCtx.registerStatement(__ctx, OrdAudioBase_SJProfileKeys.getKey(0),
                                                 9);
                    try
                    {
  
                               __stmt.setObject(2,i_obj);
                               __stmt.setBytes(3,i_context);
                                   
                           __eCtx.executeUpdate();
                               __result = __stmt.getIntWrapper(1);
                               context[0] =  __stmt.getBytes(3);
  
                    }
                    finally
                    {
                        __eCtx.releaseStatement();
                    }
                }
                return __result;
  }

  String _getSource() throws SQLException
  {
      // Statement 10, a string function with the object at 2 as input only and the result read
      // from position 1.
      OrdAudioBase i_obj = this;

                ConnectionContext __ctx = _ctx;
                if (__ctx == null)
                {
                    RuntimeRefErrors.raise_NULL_CONN_CTX();
                }
                ExecutionContext __eCtx = __ctx.getExecutionContext();
                if (__eCtx == null)
                {
                    RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }
                String __result;
                
  

                synchronized (__eCtx)
                {
                    RTStatement __stmt =
                        __eCtx.registerStatement(__ctx, OrdAudioBase_SJProfileKeys.getKey(0),
                                                 10);
                    try
                    {
  
                               __stmt.setObject(2,i_obj);
                                   
                           __eCtx.executeUpdate();
                               __result =  __stmt.getString(1);
  
                    }
                    finally
                    {
                        __eCtx.releaseStatement();
                    }
                }
                return __result;
  }

  /**
   * The object and context are both in/out.
   */
  OrdAudioBase _importData(byte[][] context) throws SQLException
  {
      // Statement 11, with the object at 1 and the context at 2. The caller must use the returned
      // object, because this instance's struct is not updated.
      OrdAudioBase i_obj = this;

                ConnectionContext __ctx = _ctx;
                if (__ctx == null)
                {
                    RuntimeRefErrors.raise_NULL_CONN_CTX();
                }
                ExecutionContext __eCtx = __ctx.getExecutionContext();
                if (__eCtx == null)
                {
                    RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }
                OrdAudioBase __refResult;
                
  
                byte[] i_context = context[0];

                synchronized (__eCtx)
                {
                    RTStatement __stmt =
                        __eCtx.registerStatement(__ctx, OrdAudioBase_SJProfileKeys.getKey(0),
                                                 11);
                    try
                    {
  
                               __stmt.setObject(1,i_obj);
                               __stmt.setBytes(2,i_context);
                                   
                           __eCtx.executeUpdate();
                               __refResult = (OrdAudioBase) __stmt.getObject(1, OrdAudioBase.class);
                               context[0] =  __stmt.getBytes(2);
  
                    }
                    finally
                    {
                        __eCtx.releaseStatement();
                    }
                }
                return __refResult;
  }

  OrdAudioBase _importFrom(byte[][] context, String sourceType,
                                           String sourceLocation, String sourceName) throws SQLException
  {
      // Statement 12, the object form of import. The object is in/out at 1, the context at 2, and
      // the three source strings at 3 to 5 are input only.
      OrdAudioBase i_obj = this;

                ConnectionContext __ctx = _ctx;
                if (__ctx == null)
                {
                    RuntimeRefErrors.raise_NULL_CONN_CTX();
                }
                ExecutionContext __eCtx = __ctx.getExecutionContext();
                if (__eCtx == null)
                {
                    RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }
                OrdAudioBase __refResult;
                
  
                byte[] i_context = context[0];
                String i_sourceType = sourceType;
                String i_sourceLocation = sourceLocation;
                String i_sourceName = sourceName;

                synchronized (__eCtx)
                {
                    RTStatement __stmt =
                        __eCtx.registerStatement(__ctx, OrdAudioBase_SJProfileKeys.getKey(0),
                                                 12);
                    try
                    {
  
                               __stmt.setObject(1,i_obj);
                               __stmt.setBytes(2,i_context);
                               __stmt.setString(3,i_sourceType);
                               __stmt.setString(4,i_sourceLocation);
                               __stmt.setString(5,i_sourceName);
                                   
                           __eCtx.executeUpdate();
                               __refResult = (OrdAudioBase) __stmt.getObject(1, OrdAudioBase.class);
                               context[0] =  __stmt.getBytes(2);
  
                    }
                    finally
                    {
                        __eCtx.releaseStatement();
                    }
                }
                return __refResult;
  }

  void _importFrom(byte[][] context, BLOB[] serverLOB, String mimeType,
                                   String format, String sourceName) throws SQLException
  {

                // Overload running statement 13 without binding this object. serverLOB works like
                // context, so element 0 is sent and then replaced.
                ConnectionContext __ctx = _ctx;
                if (__ctx == null)
                {
                    RuntimeRefErrors.raise_NULL_CONN_CTX();
                }
                ExecutionContext __eCtx = __ctx.getExecutionContext();
                if (__eCtx == null)
                {
                    RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }
  
  
                byte[] i_context = context[0];
                // Read before the lock, so a null or empty serverLOB array fails before any server
                // work.
                BLOB i_serverLOB = serverLOB[0];
                String i_mimeType = mimeType;
                String i_format = format;
                String i_sourceName = sourceName;

                synchronized (__eCtx)
                {
                    RTStatement __stmt =
                        __eCtx.registerStatement(__ctx, OrdAudioBase_SJProfileKeys.getKey(0),
                                                 13);
                    try
                    {
  
                               __stmt.setBytes(1,i_context);
                               __stmt.setObject(2,i_serverLOB);
                               __stmt.setString(3,i_mimeType);
                               __stmt.setString(4,i_format);
                               __stmt.setString(5,i_sourceName);
                                   
                           // Outputs are read in order: context from 1, then the BLOB from 2. If
                           // the BLOB conversion throws, context[0] has already been replaced.
                           __eCtx.execute();
                               context[0] =  __stmt.getBytes(1);
                               serverLOB[0] =  (BLOB) __stmt.getObject(2, BLOB.class);
  
                    }
                    finally
                    {
                        __eCtx.releaseStatement();
                    }
                }
  }

  void _importFrom(byte[][] context, BLOB[] serverLOB, String mimeType,
                                   String format, String sourceName, String[] localFileName,
                                   String[] option) throws SQLException
  {

                // Statement 14. It takes the same inputs as the five-argument overload and also
                // returns two strings, in localFileName[0] and option[0].
                ConnectionContext __ctx = _ctx;
                if (__ctx == null)
                {
                    RuntimeRefErrors.raise_NULL_CONN_CTX();
                }
                ExecutionContext __eCtx = __ctx.getExecutionContext();
                if (__eCtx == null)
                {
                    RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }
  
  
                byte[] i_context = context[0];
                BLOB i_serverLOB = serverLOB[0];
                String i_mimeType = mimeType;
                String i_format = format;
                String i_sourceName = sourceName;

                synchronized (__eCtx)
                {
                    RTStatement __stmt =
                        __eCtx.registerStatement(__ctx, OrdAudioBase_SJProfileKeys.getKey(0),
                                                 14);
                    try
                    {
  
                               __stmt.setBytes(1,i_context);
                               __stmt.setObject(2,i_serverLOB);
                               __stmt.setString(3,i_mimeType);
                               __stmt.setString(4,i_format);
                               __stmt.setString(5,i_sourceName);
                                   
                           __eCtx.execute();
                               context[0] =  __stmt.getBytes(1);
                               serverLOB[0] =  (BLOB) __stmt.getObject(2, BLOB.class);
                               // Positions 6 and 7 are read back without being bound, so
                               // localFileName and option are output only. Their arrays are first
                               // used here, after the server call.
                               localFileName[0] =  __stmt.getString(6);
                               option[0] =  __stmt.getString(7);
  
                    }
                    finally
                    {
                        __eCtx.releaseStatement();
                    }
                }
  }

  /**
   * openMode is input only. context is output only: its old contents are not sent, and position
   * 4 is only read back.
   */
  Integer _openSource(byte[] openMode, byte[][] context, OrdAudioBase[] obj) throws SQLException
  {
      OrdAudioBase i_obj = this;

                ConnectionContext __ctx = _ctx;
                if (__ctx == null)
                {
                    RuntimeRefErrors.raise_NULL_CONN_CTX();
                }
                ExecutionContext __eCtx = __ctx.getExecutionContext();
                if (__eCtx == null)
                {
                    RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }
                Integer __result;
                OrdAudioBase __refResult;
                
  
                // Holds the caller's array itself, not a copy. Changing openMode from another
                // thread before the bind would change what gets sent.
                byte[] i_openMode = openMode;

                synchronized (__eCtx)
                {
                    RTStatement __stmt =
                        __eCtx.registerStatement(__ctx, OrdAudioBase_SJProfileKeys.getKey(0),
                                                 15);
                    try
                    {
  
                               __stmt.setObject(2,i_obj);
                               __stmt.setBytes(3,i_openMode);
                                   
                           __eCtx.executeUpdate();
                               __result = __stmt.getIntWrapper(1);
                               __refResult = (OrdAudioBase) __stmt.getObject(2, OrdAudioBase.class);
                               // Position 4 is never bound, so context[0] is replaced regardless
                               // of what it held.
                               context[0] =   __stmt.getBytes(4);
  
                    }
                    finally
                    {
                        __eCtx.releaseStatement();
                    }
                }
                // As in _closeSource, obj[0] is written after the lock is released and only when
                // execution and every output read have succeeded.
                obj[0] = __refResult;
                return __result;
  }

  /**
   * context[0] is sent and replaced. result[0] is output only, from position 6. The command result
   * comes back as the byte[] return value, and the updated object through obj[0].
   */
  byte[] _processAudioCommand(byte[][] context, String command, String arguments,
                              byte[][] result, OrdAudioBase[] obj) throws SQLException
  {
      // Statement 16. The command result is the byte function result at 1, the object at 2 is
      // in/out, context is at 3, and command and arguments are input at 4 and 5.
      OrdAudioBase i_obj = this;

                ConnectionContext __ctx = _ctx;
                if (__ctx == null)
                {
                    RuntimeRefErrors.raise_NULL_CONN_CTX();
                }
                ExecutionContext __eCtx = __ctx.getExecutionContext();
                if (__eCtx == null)
                {
                    RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }
                byte[] __result;
                OrdAudioBase __refResult;
                
  
                byte[] i_context = context[0];
                String i_command = command;
                String i_arguments = arguments;

                synchronized (__eCtx)
                {
                    RTStatement __stmt =
                        __eCtx.registerStatement(__ctx, OrdAudioBase_SJProfileKeys.getKey(0),
                                                 16);
                    try
                    {
  
                               __stmt.setObject(2,i_obj);
                               __stmt.setBytes(3,i_context);
                               __stmt.setString(4,i_command);
                               __stmt.setString(5,i_arguments);
                                   
                           __eCtx.executeUpdate();
                               __result =  __stmt.getBytes(1);
                               __refResult = (OrdAudioBase) __stmt.getObject(2, OrdAudioBase.class);
                               context[0] =   __stmt.getBytes(3);
                               // result[0] is filled last, so a null or empty result array fails
                               // after the server call, with context[0] already replaced and
                               // obj[0] left unchanged.
                               result[0] =   __stmt.getBytes(6);
  
                    }
                    finally
                    {
                        __eCtx.releaseStatement();
                    }
                }
                obj[0] = __refResult;
                return __result;
  }

  byte[] _processSourceCommand(byte[][] context, String command, String arguments,
                               byte[][] result, OrdAudioBase[] obj) throws SQLException
  {
      // Statement 17, with the same binding layout and output handling as _processAudioCommand.
      // Only the statement index differs.
      OrdAudioBase i_obj = this;

                ConnectionContext __ctx = _ctx;
                if (__ctx == null)
                {
                    RuntimeRefErrors.raise_NULL_CONN_CTX();
                }
                ExecutionContext __eCtx = __ctx.getExecutionContext();
                if (__eCtx == null)
                {
                    RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }
                byte[] __result;
                OrdAudioBase __refResult;
                
  
                byte[] i_context = context[0];
                String i_command = command;
                String i_arguments = arguments;

                synchronized (__eCtx)
                {
                    RTStatement __stmt =
                        __eCtx.registerStatement(__ctx, OrdAudioBase_SJProfileKeys.getKey(0),
                                                 17);
                    try
                    {
  
                               __stmt.setObject(2,i_obj);
                               __stmt.setBytes(3,i_context);
                               __stmt.setString(4,i_command);
                               __stmt.setString(5,i_arguments);
                                   
                           __eCtx.executeUpdate();
                               __result =  __stmt.getBytes(1);
                               __refResult = (OrdAudioBase) __stmt.getObject(2, OrdAudioBase.class);
                               context[0] =   __stmt.getBytes(3);
                               result[0] =   __stmt.getBytes(6);
  
                    }
                    finally
                    {
                        __eCtx.releaseStatement();
                    }
                }
                obj[0] = __refResult;
                return __result;
  }

  /**
   * startPos is input only, numBytes[0] is in/out, and context[0] is sent and replaced. buffer[0]
   * is output only, read from position 5, which is never bound.
   */
  OrdAudioBase _readFromSource(byte[][] context, Integer startPos,
                               Integer[] numBytes, byte[][] buffer) throws SQLException
  {
      // Statement 18, with the object at 1, the context at 2, the start position at 3 and the byte
      // count at 4.
      OrdAudioBase i_obj = this;

                ConnectionContext __ctx = _ctx;
                if (__ctx == null)
                {
                    RuntimeRefErrors.raise_NULL_CONN_CTX();
                }
                ExecutionContext __eCtx = __ctx.getExecutionContext();
                if (__eCtx == null)
                {
                    RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }
                OrdAudioBase __refResult;
                
  
                byte[] i_context = context[0];
                Integer i_startPos = startPos;
                // numBytes[0] is read before the lock. For example, passing 100 sends 100 at
                // position 4, and afterwards numBytes[0] holds the value position 4 returned.
                Integer i_numBytes = numBytes[0];

                synchronized (__eCtx)
                {
                    RTStatement __stmt =
                        __eCtx.registerStatement(__ctx, OrdAudioBase_SJProfileKeys.getKey(0),
                                                 18);
                    try
                    {
  
                               __stmt.setObject(1,i_obj);
                               __stmt.setBytes(2,i_context);
                               __stmt.setIntWrapper(3,i_startPos);
                               __stmt.setIntWrapper(4,i_numBytes);
                                   
                           __eCtx.executeUpdate();
                               __refResult = (OrdAudioBase) __stmt.getObject(1, OrdAudioBase.class);
                               context[0] =  __stmt.getBytes(2);
                               numBytes[0] =  __stmt.getIntWrapper(4);
                               // A null or empty buffer array fails here, after numBytes[0] and
                               // context[0] have already been replaced.
                               buffer[0] =  __stmt.getBytes(5);
  
                    }
                    finally
                    {
                        __eCtx.releaseStatement();
                    }
                }
                return __refResult;
  }

  OrdAudioBase _setKnownAttributes(String format, String encoding,
                                                   Integer numberOfChannels, Integer sampleSize,
                                                   Integer samplingRate, String compressionType,
                                                   Integer audioDuration) throws SQLException
  {
      // Statement 19. It takes no context, sends the object at 1 and the seven values at 2 to 8 in
      // parameter order, and reads back only the object.
      OrdAudioBase i_obj = this;

                ConnectionContext __ctx = _ctx;
                if (__ctx == null)
                {
                    RuntimeRefErrors.raise_NULL_CONN_CTX();
                }
                ExecutionContext __eCtx = __ctx.getExecutionContext();
                if (__eCtx == null)
                {
                    RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }
                OrdAudioBase __refResult;
                
  
                String i_format = format;
                String i_encoding = encoding;
                // The counts are Integer wrappers, so a null can be sent for any of them without a
                // primitive default taking its place.
                Integer i_numberOfChannels = numberOfChannels;
                Integer i_sampleSize = sampleSize;
                Integer i_samplingRate = samplingRate;
                String i_compressionType = compressionType;
                Integer i_audioDuration = audioDuration;

                synchronized (__eCtx)
                {
                    RTStatement __stmt =
                        __eCtx.registerStatement(__ctx, OrdAudioBase_SJProfileKeys.getKey(0),
                                                 19);
                    try
                    {
  
                               __stmt.setObject(1,i_obj);
                               __stmt.setString(2,i_format);
                               __stmt.setString(3,i_encoding);
                               // Parameter order differs from struct order here. sampleSize is
                               // bound at 5 before samplingRate at 6, while the struct stores
                               // sampling rate at index 7 and sample size at 8.
                               __stmt.setIntWrapper(4,i_numberOfChannels);
                               __stmt.setIntWrapper(5,i_sampleSize);
                               __stmt.setIntWrapper(6,i_samplingRate);
                               __stmt.setString(7,i_compressionType);
                               __stmt.setIntWrapper(8,i_audioDuration);
                                   
                           __eCtx.executeUpdate();
                               __refResult = (OrdAudioBase) __stmt.getObject(1, OrdAudioBase.class);
  
                    }
                    finally
                    {
                        __eCtx.releaseStatement();
                    }
                }
                return __refResult;
  }

  /**
   * The object and context[0] are both in/out.
   */
  OrdAudioBase _setProperties(byte[][] context) throws SQLException
  {
      // Statement 20, with the same object-and-context binding as _importData.
      OrdAudioBase i_obj = this;

                ConnectionContext __ctx = _ctx;
                if (__ctx == null)
                {
                    RuntimeRefErrors.raise_NULL_CONN_CTX();
                }
                ExecutionContext __eCtx = __ctx.getExecutionContext();
                if (__eCtx == null)
                {
                    RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }
                OrdAudioBase __refResult;
                
  
                byte[] i_context = context[0];

                synchronized (__eCtx)
                {
                    RTStatement __stmt =
                        __eCtx.registerStatement(__ctx, OrdAudioBase_SJProfileKeys.getKey(0),
                                                 20);
                    try
                    {
  
                               __stmt.setObject(1,i_obj);
                               __stmt.setBytes(2,i_context);
                                   
                           __eCtx.executeUpdate();
                               __refResult = (OrdAudioBase) __stmt.getObject(1, OrdAudioBase.class);
                               context[0] =  __stmt.getBytes(2);
  
                    }
                    finally
                    {
                        __eCtx.releaseStatement();
                    }
                }
                return __refResult;
  }

  OrdAudioBase _setUpdateTime(Timestamp ts) throws SQLException
  {
      // Statement 21. The object is in/out at 1 and the timestamp is input at 2, with no context.
      // A null Timestamp is bound as given.
      OrdAudioBase i_obj = this;

                ConnectionContext __ctx = _ctx;
                if (__ctx == null)
                {
                    RuntimeRefErrors.raise_NULL_CONN_CTX();
                }
                ExecutionContext __eCtx = __ctx.getExecutionContext();
                if (__eCtx == null)
                {
                    RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }
                OrdAudioBase __refResult;
                
  
                Timestamp i_ts = ts;

                synchronized (__eCtx)
                {
                    RTStatement __stmt =
                        __eCtx.registerStatement(__ctx, OrdAudioBase_SJProfileKeys.getKey(0),
                                                 21);
                    try
                    {
  
                               __stmt.setObject(1,i_obj);
                               __stmt.setTimestamp(2,i_ts);
                                   
                           __eCtx.executeUpdate();
                               __refResult = (OrdAudioBase) __stmt.getObject(1, OrdAudioBase.class);
  
                    }
                    finally
                    {
                        __eCtx.releaseStatement();
                    }
                }
                return __refResult;
  }

  /**
   * Integer result at position 1. The object at position 2 comes back through obj[0] and
   * context[0] is refreshed. nbytes is input only.
   */
  Integer _trimSource(byte[][] context, Integer nbytes, OrdAudioBase[] obj) throws SQLException
  {
      // Statement 22. Unlike the similar _writeToSource, the object sits at position 2 because
      // position 1 holds the function result.
      OrdAudioBase i_obj = this;

                ConnectionContext __ctx = _ctx;
                if (__ctx == null)
                {
                    RuntimeRefErrors.raise_NULL_CONN_CTX();
                }
                ExecutionContext __eCtx = __ctx.getExecutionContext();
                if (__eCtx == null)
                {
                    RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }
                Integer __result;
                OrdAudioBase __refResult;
                
  
                byte[] i_context = context[0];
                Integer i_nbytes = nbytes;

                synchronized (__eCtx)
                {
                    RTStatement __stmt =
                        __eCtx.registerStatement(__ctx, OrdAudioBase_SJProfileKeys.getKey(0),
                                                 22);
                    try
                    {
  
                               __stmt.setObject(2,i_obj);
                               __stmt.setBytes(3,i_context);
                               __stmt.setIntWrapper(4,i_nbytes);
                                   
                           __eCtx.executeUpdate();
                               __result = __stmt.getIntWrapper(1);
                               __refResult = (OrdAudioBase) __stmt.getObject(2, OrdAudioBase.class);
                               context[0] =  __stmt.getBytes(3);
  
                    }
                    finally
                    {
                        __eCtx.releaseStatement();
                    }
                }
                obj[0] = __refResult;
                return __result;
  }

  /**
   * Input-only buffer, unlike _readFromSource where buffer is output only. context[0] and
   * numBytes[0] are sent and replaced.
   */
  OrdAudioBase _writeToSource(byte[][] context, Integer startPos, Integer[] numBytes,
                              byte[] buffer) throws SQLException
  {
      // Statement 23. It binds the same first four positions as _readFromSource, plus the caller's
      // buffer at position 5.
      OrdAudioBase i_obj = this;

                ConnectionContext __ctx = _ctx;
                if (__ctx == null)
                {
                    RuntimeRefErrors.raise_NULL_CONN_CTX();
                }
                ExecutionContext __eCtx = __ctx.getExecutionContext();
                if (__eCtx == null)
                {
                    RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }
                OrdAudioBase __refResult;
                
  
                byte[] i_context = context[0];
                Integer i_startPos = startPos;
                Integer i_numBytes = numBytes[0];
                // Holds the caller's array itself, not a copy, so its contents are only stable if
                // the caller leaves it alone during the call.
                byte[] i_buffer = buffer;

                synchronized (__eCtx)
                {
                    RTStatement __stmt =
                        __eCtx.registerStatement(__ctx, OrdAudioBase_SJProfileKeys.getKey(0),
                                                 23);
                    try
                    {
  
                               __stmt.setObject(1,i_obj);
                               __stmt.setBytes(2,i_context);
                               __stmt.setIntWrapper(3,i_startPos);
                               __stmt.setIntWrapper(4,i_numBytes);
                               __stmt.setBytes(5,i_buffer);
                                   
                           __eCtx.executeUpdate();
                               __refResult = (OrdAudioBase) __stmt.getObject(1, OrdAudioBase.class);
                               context[0] =  __stmt.getBytes(2);
                               // Only context and numBytes are refreshed. buffer is never read
                               // back, so the caller's array is unchanged by the server.
                               numBytes[0] =  __stmt.getIntWrapper(4);
  
                    }
                    finally
                    {
                        __eCtx.releaseStatement();
                    }
                }
                return __refResult;
  }

  /**
   * Called by the runtime when it converts a fetched value. The sqlType argument is ignored, and
   * any non-null Datum is assumed to be a STRUCT.
   */
  public CustomDatum create(Datum d, int sqlType)
    throws SQLException
  {
    // A SQL NULL object maps to a Java null, not to an instance with empty attributes.
    if (d == null) return null;
    // The no-argument constructor also builds an empty struct and tries the default context. Both
    // are replaced on the next two lines, so a default-context failure has no effect here.
    OrdAudioBase o = new OrdAudioBase();
    // Wraps the fetched STRUCT with the same type and factory tables. A Datum that is not a STRUCT
    // fails here with a ClassCastException.
    o._struct = new MutableStruct((STRUCT) d, _sqlType, _factory);
    // Later statement methods on the new object run on the connection that produced the STRUCT,
    // not on the default context.
    o._ctx =  new _Ctx(((STRUCT) d).getConnection());
    return o;
  }
  Integer get_AudioDuration() throws SQLException
  {
    // Index 10 is the duration, an INTEGER slot in _sqlType, so the value comes back as an Integer
    // or null.
    return (Integer)_struct.getAttribute(10);
  }

  CLOB get_Comments() throws SQLException
  {
    // Uses the Oracle-datum accessor, matching the CLOB type of slot 4 and the setOracleAttribute
    // call in set_Comments.
    return (CLOB)_struct.getOracleAttribute(4);
  }

  String get_CompressionType() throws SQLException
  {
    return (String)_struct.getAttribute(9);
  }

  String get_Description() throws SQLException
  {
    // Index 0 is the first attribute and holds the description.
    return (String)_struct.getAttribute(0);
  }

  String get_Encoding() throws SQLException
  {
    return (String)_struct.getAttribute(5);
  }

  String get_Format() throws SQLException
  {
    return (String)_struct.getAttribute(2);
  }

  String get_MimeType() throws SQLException
  {
    return (String)_struct.getAttribute(3);
  }

  Integer get_NumberOfChannels() throws SQLException
  {
    return (Integer)_struct.getAttribute(6);
  }

  Integer get_SampleSize() throws SQLException
  {
    // Sample size is slot 8 and sampling rate slot 7, the reverse of the order in which
    // _setKnownAttributes binds them.
    return (Integer)_struct.getAttribute(8);
  }

  Integer get_SamplingRate() throws SQLException
  {
    return (Integer)_struct.getAttribute(7);
  }

  OrdSource get_Source() throws SQLException
  {
    // Slot 1 is converted through the OrdSource factory set in the static block, which is what
    // makes this cast valid.
    return (OrdSource)_struct.getAttribute(1);
  }

  void set_AudioDuration(Integer val) throws SQLException
  {
    // Setters change only the in-memory struct. The server sees the new value only when this
    // object is next bound or converted with toDatum.
    _struct.setAttribute(10,val);
  }

  void set_Comments(CLOB val) throws SQLException
  {
    // Stored in Oracle datum form, so get_Comments returns the same CLOB reference.
    _struct.setOracleAttribute(4,val);
  }

  void set_CompressionType(String val) throws SQLException
  {
    _struct.setAttribute(9,val);
  }

  void set_Description(String val) throws SQLException
  {
    _struct.setAttribute(0,val);
  }

  void set_Encoding(String val) throws SQLException
  {
    _struct.setAttribute(5,val);
  }

  void set_Format(String val) throws SQLException
  {
    _struct.setAttribute(2,val);
  }

  void set_MimeType(String val) throws SQLException
  {
    _struct.setAttribute(3,val);
  }

  void set_NumberOfChannels(Integer val) throws SQLException
  {
    _struct.setAttribute(6,val);
  }

  void set_SampleSize(Integer val) throws SQLException
  {
    _struct.setAttribute(8,val);
  }

  void set_SamplingRate(Integer val) throws SQLException
  {
    _struct.setAttribute(7,val);
  }

  void set_Source(OrdSource val) throws SQLException
  {
    // Writes the custom object into slot 1. It is turned into a database value only when the whole
    // struct is converted.
    _struct.setAttribute(1,val);
  }

  /**
   * Conversion to a STRUCT for binding, which also has the side effect of replacing this object's
   * connection context.
   */
  public Datum toDatum(OracleConnection c) throws SQLException
  {
      // Rebinds _ctx to the connection passed in, so statement methods called afterwards run on c
      // even if the object first came from another connection.
      _ctx =  new _Ctx(c);
      // The attribute values and _SQL_NAME go to MutableStruct.toDatum, which builds the database
      // value for connection c.
      return _struct.toDatum(c, _SQL_NAME);
  }

  /**
   * Connection context type used by every statement method. All instances share one profile group,
   * which holds the statements that the profile key and index in each method refer to.
   */
  static class _Ctx extends ConnectionContextImpl implements ConnectionContext
  {
    /**
     * Private and never assigned anywhere in this class, so it stays null.
     */
    private static Map m_typeMap = null;
                                              

    /**
     * Cached default context, built on first request. It stays null until the runtime has a
     * default connection or until setDefaultContext stores one.
     */
    private static _Ctx defaultContext = null;
    /**
     * Shared by every constructor below, so all contexts look up the same profiles whatever
     * connection they wrap.
     */
    private static final ProfileGroup profiles =
                                                new ProfileGroup();

    public static _Ctx getDefaultContext()
    {
        // Building is retried on each call while the cache is null, so a default connection
        // registered later is picked up then.
        if (defaultContext == null)
            {
            Connection conn = RuntimeContext.getRuntime().getDefaultConnection();
            if (conn != null)
            {
              try
              {
                // A SQLException while building is swallowed, so the cache stays null and this
                // call returns null.
                defaultContext = new _Ctx(conn);
              }
              catch (SQLException e){}
            }
        }

        // Returns null when the runtime has no default connection or construction failed. Callers
        // must handle that case.
        return defaultContext;
    }

    /**
     * Opens its own connection from the URL and credentials, with the given auto-commit setting,
     * and uses the shared profile group.
     */
    public _Ctx(String url, String user, String passwd,boolean autoCommit) throws SQLException
    {
        super(profiles,url,user,passwd,autoCommit);
    }

    /**
     * Same as the credential form, but with connection properties supplied as a Properties object.
     */
    public _Ctx(String url, Properties info, boolean autoCommit) throws SQLException
    {
        super(profiles,url,info,autoCommit);
    }

    /**
     * Form that takes only a URL and the auto-commit setting.
     */
    public _Ctx(String url, boolean autoCommit) throws SQLException
    {
        super(profiles,url,autoCommit);
    }

    /**
     * Wraps an existing connection. This is the form used by the OrdAudioBase constructors, create
     * and toDatum.
     */
    public _Ctx(Connection connection) throws SQLException
    {
        super(profiles,connection);

    }

    /**
     * Builds a context from another connection context, as the OrdAudioBase constructors do with a
     * caller's or the default context.
     */
    public _Ctx(ConnectionContext ctx) throws SQLException
    {
        super(profiles,ctx);
    }

        /**
         * Looks the key up in the shared profile group, so the result is the same for every _Ctx
         * instance.
         */
        public static Profile getProfile(Object key)
        {
                return profiles.getProfile(key);
        }

        /**
         * Resolves a profile resource through the shared group. A failure is passed on as
         * SQLException.
         */
        public static Object getProfileKey(Loader loader, String resName)
        throws SQLException
        {
                return profiles.getProfileKey(loader,resName);
        }
        /**
         * Returns the private static map, which is always null because nothing in this class
         * assigns it.
         */
        public Map getTypeMap() { return m_typeMap; }
        /**
         * Overwrites the cached default. Passing null makes the next getDefaultContext call try to
         * build one again from the runtime default connection.
         */
        public static void setDefaultContext(_Ctx ctx) { defaultContext = ctx; }
  }
}
