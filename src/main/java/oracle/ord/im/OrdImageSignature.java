/*
 * Wraps the database ORDSYS.ORDIMAGESIGNATURE object for Java callers, adding a connection field
 * and calls to the server's signature routines. create builds instances from a fetched STRUCT and
 * stores that struct's connection in conn. The static evaluateScore and isSimilar borrow conn from
 * their first argument to run anonymous PL/SQL blocks. generateSignature delegates to the base
 * class's SQLJ call and keeps only the struct it returns.
 */
package oracle.ord.im;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;

import oracle.jdbc.driver.OracleCallableStatement;
import oracle.jdbc.driver.OracleConnection;
import oracle.jpub.runtime.MutableStruct;
import oracle.sql.BLOB;
import oracle.sql.CustomDatum;
import oracle.sql.CustomDatumFactory;
import oracle.sql.Datum;
import oracle.sql.STRUCT;

//---------------------------------------------------------------------------
//PUBLIC INTERFACE
//---------------------------------------------------------------------------
public class OrdImageSignature extends OrdImageSignatureBase
{
	OracleConnection conn = null;
   

 // @exception SQLException
 //    An error occurred while accessing the database. The exception
 //    message will include the name of the internal Oracle error.
 public  CustomDatum create(Datum dt,int un) throws SQLException 
 {
    // A SQL NULL datum maps to a Java null, not to an empty signature.
    if (dt == null) return null;
    
    OrdImageSignature obj = new OrdImageSignature();
    
    obj._struct = new MutableStruct((STRUCT)dt, _sqlType,  _factory);
    // The context is built on the STRUCT's own connection, so conn below is the connection the
    // value was read through.
    obj._ctx    = new oracle.ord.im.OrdImageSignatureBase._Ctx(((STRUCT)dt).getConnection());
    obj.conn= (OracleConnection)obj._ctx.getConnection();

    return obj;
    
  } 




public static float evaluateScore(OrdImageSignature one, OrdImageSignature other, String weight) throws SQLException
{
	    
	    // Placeholder 1 is the function result, so arguments start at 2: one at 2, other at 3,
	    // weight at 4.
	    int sqljResultPos = 1;
	    int sqljPos = sqljResultPos + 1;
		Connection sqljCon = one.conn;
	    String sqljStr ="BEGIN  ? := ordsys.ordimagesignature.evaluateScore(?, ?, ?); END; ";
	// Requires one.conn to be set, as it is for objects produced by create.
	OracleCallableStatement sqljPS = (OracleCallableStatement) sqljCon.prepareCall(sqljStr);
    try
    {
      sqljPS.setObject(sqljPos++, one);
      sqljPS.setObject(sqljPos++, other);
  
      sqljPS.setString(sqljPos++, weight);
      sqljPS.registerOutParameter(sqljResultPos, Types.FLOAT);
      sqljPS.execute();
      return sqljPS.getFloat(sqljResultPos);
    }
    finally
    {
      // prepareCall sits outside the try, so only a prepared statement is closed, on success or
      // failure alike.
      sqljPS.close();
    }

}

public void generateSignature(oracle.ord.im.OrdImage orimg)			throws SQLException
{
    // Only the returned struct is taken; this object's _ctx and conn stay unchanged.
    super._struct = super._generateSignature(orimg)._struct;
}

public static CustomDatumFactory getFactory()
  {
    return _OrdImageSignatureFactory;
  }

BLOB getSignature() throws SQLException
{ 
  return super.get_Signature();
}
 

public static int isSimilar(OrdImageSignature one, OrdImageSignature other, String method,float threshhold)
throws SQLException
{
	// Same layout as evaluateScore: result at 1, then one, other, method and threshhold at 2 to 5.
	int sqljResultPos = 1;
	int sqljPos = sqljResultPos + 1;
	Connection sqljCon = one.conn;
	String sqljStr ="BEGIN  ? := ordsys.ordimagesignature.isSimilar(?, ?, ?, ?); END; ";
	
	OracleCallableStatement sqljPS = (OracleCallableStatement) sqljCon.prepareCall(sqljStr);
    try
    {
      sqljPS.setObject(sqljPos++, one);
      sqljPS.setObject(sqljPos++, other);
      sqljPS.setString(sqljPos++, method);
      sqljPS.setFloat(sqljPos++, threshhold);
      sqljPS.registerOutParameter(sqljResultPos, Types.INTEGER);
      sqljPS.execute();
      return sqljPS.getInt(sqljResultPos);
    }
    finally
    {
      sqljPS.close();
    }
}

void setSignature(BLOB blb) throws SQLException
{
super.set_Signature(blb);
}

/**
 * Although typed as the base class, this is an OrdImageSignature, so getFactory's create override
 * runs and sets conn.
 */
static final OrdImageSignatureBase _OrdImageSignatureFactory = new OrdImageSignature();
 }
