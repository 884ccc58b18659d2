/*
 * Maps ORDSYS.ORDIMAGESIGNATURE to Java as a one-attribute MutableStruct holding the signature
 * BLOB, plus a _Ctx SQLJ connection context. Each instance serves both as a CustomDatum, through
 * toDatum, and as its own factory, through create. _generateSignature runs statement 0 of the
 * profile keyed by OrdImageSignatureBase_SJProfileKeys through the context's execution context and
 * returns the object read back. _Ctx keeps one ProfileGroup and a lazily built default context,
 * both shared by every instance.
 */
package oracle.ord.im;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;
import java.util.Properties;

import oracle.jdbc.driver.OracleConnection;
import oracle.jdbc.driver.OracleTypes;
import oracle.jpub.runtime.MutableStruct;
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

public class OrdImageSignatureBase implements CustomDatum, CustomDatumFactory
{
  public static final String _SQL_NAME = "ORDSYS.ORDIMAGESIGNATURE";
  public static final int _SQL_TYPECODE = OracleTypes.STRUCT;

  protected _Ctx _ctx;

  protected MutableStruct _struct = null;

  // These fields keep track of oracle sql column/object type of database
  // and respective java class which wraps the database oracle object type
  static           int[] _sqlType     = { OracleTypes.BLOB};
  /**
   * One slot, parallel to _sqlType; it is left null here.
   */
  static CustomDatumFactory[]   _factory = new CustomDatumFactory[1];
  static final     OrdImageSignatureBase _OrdImageSignatureBaseFactory = new OrdImageSignatureBase();

  /**
   * If building the default context throws, the struct is still created and _ctx is null, so a
   * later _generateSignature raises a null-context error.
   */
  public OrdImageSignatureBase() {
    try {
      _ctx = new _Ctx(DefaultContext.getDefaultContext());
      _struct = 
        new MutableStruct(new Object[1], _sqlType,  _factory);
    } catch (Exception e) {
      _struct = 
        new MutableStruct(new Object[1], _sqlType,  _factory);
      _ctx = null;
    }
  }

  public OrdImageSignatureBase(Connection conn) throws SQLException {
    _ctx = new _Ctx(conn);
    _struct = 
      new MutableStruct(new Object[1], _sqlType,  _factory);
  }

  public OrdImageSignatureBase(ConnectionContext ctx) throws SQLException {
    // A null ctx falls back to the SQLJ default context.
    _ctx = new _Ctx(ctx == null ? 
      DefaultContext.getDefaultContext() : ctx);
    _struct = 
      new MutableStruct(new Object[1], _sqlType,  _factory);
  }

  /**
   * Binds this as parameter 1 and source as parameter 2, then reads parameter 1 back as the
   * result, so the profile's statement treats it as in/out.
   */
  OrdImageSignatureBase _generateSignature(OrdImageBase source) throws SQLException {
    // Dummy assignments
    OrdImageSignatureBase a = this;
    ConnectionContext c = _ctx;
    if (c == null) {
      RuntimeRefErrors.raise_NULL_CONN_CTX();
    }
    ExecutionContext e = c.getExecutionContext();
    if (e == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
    OrdImageSignatureBase result = null;
    // Locking the execution context keeps the register, execute and release sequence from
    // interleaving with other threads that share it.
    synchronized (e) {
      RTStatement s = e.registerStatement(c, 
        OrdImageSignatureBase_SJProfileKeys.getKey(0), 0);
      try {
        s.setObject(1, a);
        s.setObject(2, source);
        e.executeUpdate();
        result = (OrdImageSignatureBase)s.getObject(1, OrdImageSignatureBase.class);
      } finally {
        // Releasing in finally frees the execution context even when execution or the read-back
        // throws.
        e.releaseStatement();
      }
    }
    return result;
  }

  public  CustomDatum create(Datum dt, int un) throws SQLException  {
    if (dt == null) return null;
    OrdImageSignatureBase o = new OrdImageSignatureBase();
    o._struct = new MutableStruct((STRUCT)dt, _sqlType,  _factory);
    // Unlike the subclass, this object has no conn field; only _ctx records the struct's
    // connection.
    o._ctx    = new _Ctx(((STRUCT)dt).getConnection());
    return o;
  }

  public static CustomDatumFactory getFactory()  {
    return _OrdImageSignatureBaseFactory;
  }
  
  BLOB get_Signature() throws SQLException 
  { 
    // Index 0 is the only attribute, matching the single BLOB entry in _sqlType.
    return (BLOB)_struct.getOracleAttribute(0);
  } 
  
  void set_Signature(BLOB arg) throws SQLException 
  { 
    _struct.setOracleAttribute(0, arg);
  } 
  
  public Datum toDatum(OracleConnection c) throws SQLException 
  {
    // Each bind replaces _ctx with one on the binding connection, so later server calls use the
    // connection last passed here.
    _ctx = new _Ctx(c);
    return (Datum)_struct.toDatum(c, _SQL_NAME);
  } 
  
  static class _Ctx extends ConnectionContextImpl implements ConnectionContext {
    /**
     * Static and shared; getTypeMap returns it, and it starts null.
     */
    private static Map                     m_typeMap         = null;
    private static _Ctx                    defaultContext    = null;
    /**
     * A single group shared by all _Ctx instances; getProfileKey registers profile classes into
     * it.
     */
    private static final ProfileGroup      profiles          = new ProfileGroup();
    
    public _Ctx(String aurl,
                String ausr,
                String apwd,
                boolean autoCommit) 
      throws java.sql.SQLException
    {
      super(profiles, aurl, ausr, apwd, autoCommit);
    }
    public _Ctx(String aurl, Properties ainfo, boolean autoCommit)
      throws java.sql.SQLException {
      super(profiles, aurl, ainfo, autoCommit);
    }
    public _Ctx(String aurl, boolean autoCommit)
      throws java.sql.SQLException {
      super(profiles, aurl, autoCommit);
    }
    public _Ctx(Connection aconn)
      throws java.sql.SQLException {
      super(profiles, aconn);
    }
    public _Ctx(ConnectionContext ctx) 
      throws java.sql.SQLException {
      super(profiles, ctx);
    }

    public static _Ctx getDefaultContext() {
      // Built once from the runtime's default connection; if there is none, or construction throws
      // SQLException, it stays null and the next call tries again.
      if (defaultContext == null) {
        Connection defConn = RuntimeContext.getRuntime().getDefaultConnection();
        if (defConn != null) {
          try {
            defaultContext = new _Ctx(defConn);
          } catch (SQLException e) {
          }
        }
      }
      return defaultContext;
    }

    public static Profile getProfile(Object profileKey) {
      return profiles.getProfile(profileKey);
    }

    public static Object getProfileKey(Loader loader, String profileClassName) 
      throws SQLException
    {
      return profiles.getProfileKey(loader, profileClassName);
    }

    public Map getTypeMap() {
      return m_typeMap;
    }

    /**
     * Overrides the cached default; passing null brings back lazy creation on the next
     * getDefaultContext.
     */
    public static void setDefaultContext(_Ctx ctx) { 
      defaultContext = ctx;
    } 
  } 
}
