/*
 * Maps the database object type ORDSYS.ORDSOURCE to a Java object whose six attributes live in a
 * MutableStruct: BLOB local data (0), source type (1), source location (2), source name (3),
 * update time (4) and a numeric value named local (5). The class is also its own factory:
 * getFactory hands out a shared instance whose create wraps a STRUCT read from the database, and
 * toDatum turns the struct back into a Datum for binding. Each instance also holds a SQLJ
 * connection context tied to the connection it was last built or converted with.
 */
package oracle.ord.im;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Map;
import java.util.Properties;

import oracle.jdbc.driver.OracleConnection;
import oracle.jpub.runtime.MutableStruct;
import oracle.sql.BLOB;
import oracle.sql.CustomDatum;
import oracle.sql.CustomDatumFactory;
import oracle.sql.Datum;
import oracle.sql.STRUCT;

import sqlj.runtime.ConnectionContext;
import sqlj.runtime.RuntimeContext;
import sqlj.runtime.profile.Loader;
import sqlj.runtime.profile.Profile;
import sqlj.runtime.ref.ConnectionContextImpl;
import sqlj.runtime.ref.DefaultContext;
import sqlj.runtime.ref.ProfileGroup;

public class OrdSource

  implements CustomDatum, CustomDatumFactory
{

  protected MutableStruct _struct;
  /**
   * SQL types of the six attributes in struct order; this order must match the indices the getters
   * and setters use.
   */
  static int[] _sqlType = { Types.BLOB, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.DATE,
    Types.NUMERIC } ;
  /**
   * One factory slot per attribute; no slot is assigned here.
   */
  static CustomDatumFactory[] _factory = new CustomDatumFactory[6];

  /**
   * Shared instance returned by getFactory, so callers can reach create without a connection of
   * their own.
   */
  static final OrdSource _OrdSourceFactory = new OrdSource();

  public static CustomDatumFactory getFactory()
  {
    return _OrdSourceFactory;
  }
  public static final String _SQL_NAME = "ORDSYS.ORDSOURCE";
  public static final int _SQL_TYPECODE = Types.STRUCT;   
  protected _Ctx _ctx;

  static  class _Ctx extends ConnectionContextImpl

    implements ConnectionContext
  {

    /**
     * No code here assigns it, so getTypeMap returns null.
     */
    private static Map m_typeMap = null;
    private static _Ctx defaultContext = null;
    private static final ProfileGroup profiles = new ProfileGroup();
    public _Ctx( String url, String user, String password, boolean autoCommit )
      throws java.sql.SQLException
    {

      super(profiles, url, user, password, autoCommit);
    }
    public _Ctx( String url, Properties info, boolean autoCommit)
      throws java.sql.SQLException
    {

      super(profiles, url, info, autoCommit);
    }
    public _Ctx( String url, boolean autoCommit)
      throws java.sql.SQLException
    {

      super(profiles, url, autoCommit);
    }
    public _Ctx( Connection conn)
      throws java.sql.SQLException
    {

      super(profiles, conn);
    }
    public _Ctx( ConnectionContext other)
      throws java.sql.SQLException
    {

      super( profiles, other);
    }
    public static _Ctx getDefaultContext()
    {

      // Built lazily from the runtime's default connection; if there is none, or wrapping it
      // throws, the field stays null and the next call tries again.
      if (defaultContext == null)
      {

        Connection con = RuntimeContext.getRuntime().getDefaultConnection();
        if (con != null)
          try
          {

            defaultContext = new _Ctx(con);
          }

          catch (SQLException e) { }

      }

      return defaultContext;
    }
    public static Profile getProfile(Object expr)
    {

      return profiles.getProfile(expr);
    }
    public static Object getProfileKey(Loader loader, String prop) throws SQLException
    {

      return profiles.getProfileKey(loader, prop);
    }
    public static void setDefaultContext(_Ctx ctx)
    {

      defaultContext = ctx;
    }
    public Map getTypeMap()
    {

      return m_typeMap;
    }
  }
  




  public OrdSource()
  {

    super();
    // Each constructor starts from an empty six-slot struct.
    _struct = new MutableStruct(new Object[6], _sqlType, _factory);
    try
    {

      // A failure to obtain the default context is swallowed and leaves _ctx null; the shared
      // factory instance and objects made by create are built through this constructor.
      _ctx = new _Ctx(DefaultContext.getDefaultContext());
    } catch (Exception e)
    {

      _ctx = null;
    }
  }

  public OrdSource(Connection conn)
    throws SQLException
  {

    super();
    _struct = new MutableStruct(new Object[6], _sqlType, _factory);
    _ctx = new _Ctx(conn);
  }

  public OrdSource (ConnectionContext ctx)
    throws SQLException
  {

    super();
    _struct = new MutableStruct(new Object[6], _sqlType, _factory);
    // A null context falls back to the default one.
    _ctx = new _Ctx(ctx == null ? DefaultContext.getDefaultContext() : ctx);
  }

  BigDecimal getLocal()
    throws SQLException
  { return (BigDecimal) _struct.getAttribute(5); }

  
  /**
   * Read with getOracleAttribute so the value comes back as an oracle.sql.BLOB rather than a
   * standard JDBC value.
   */
  BLOB getLocaldata()
    throws SQLException
  { return  (BLOB) _struct.getOracleAttribute(0); }

  
  String getSrclocation()
    throws SQLException
  { return (String)_struct.getAttribute(2); }

  
  String getSrcname()
    throws SQLException
  { return (String)_struct.getAttribute(3); }

  
  String getSrctype()
    throws SQLException
  { return (String)_struct.getAttribute(1); }

  
  /**
   * Index 4 is declared as DATE in _sqlType but is returned as a Timestamp.
   */
  Timestamp getUpdatetime()
    throws SQLException
  { return (Timestamp)_struct.getAttribute(4); }

  
  void setLocal( BigDecimal local)
    throws SQLException
  { _struct.setAttribute(5, local); }

  
  void setLocaldata(BLOB localdata)
    throws SQLException
  { _struct.setOracleAttribute(0, localdata); }

  
  void setSrclocation(String srclocation)
    throws SQLException
  { _struct.setAttribute(2, srclocation); }

  
  void setSrcname( String srcname)
    throws SQLException
  { _struct.setAttribute(3, srcname); }

  
  void setSrctype(String srctype)
    throws SQLException
  { _struct.setAttribute(1, srctype); }

  
  void setUpdatetime( Timestamp updatetime)
    throws SQLException
  { _struct.setAttribute(4, updatetime); }

  public Datum toDatum( OracleConnection c)
    throws SQLException
  {
    // The context is replaced by one on the conversion connection, so later work follows that
    // connection.
    _ctx = new _Ctx(c);
    return _struct.toDatum(c, _SQL_NAME);
  }

  
  public CustomDatum create( Datum d, int sqlType)
    throws SQLException
  {
    // A SQL NULL object maps to a null reference; sqlType is never consulted.
    if (d == null) 
    {
      
        return null;
    }
    OrdSource o = new OrdSource();
    o._struct = new MutableStruct((STRUCT) d , _sqlType, _factory);
    // The new object's context is bound to the connection the STRUCT came from.
    o._ctx = new _Ctx(((STRUCT)d).getConnection());
    return o;
  }

}
