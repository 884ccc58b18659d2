// Stand-in for the JDBC driver's callable statement type: reads an object back through a factory,
// and LOB parameters as LOBs.
package oracle.jdbc.driver;

import java.sql.CallableStatement;
import java.sql.SQLException;

import oracle.sql.BLOB;
import oracle.sql.CLOB;
import oracle.sql.CustomDatum;
import oracle.sql.CustomDatumFactory;

public interface OracleCallableStatement extends CallableStatement, OraclePreparedStatement
{
  CustomDatum getCustomDatum(int parameterIndex, CustomDatumFactory factory) throws SQLException;

  BLOB getBLOB(int parameterIndex) throws SQLException;

  CLOB getCLOB(int parameterIndex) throws SQLException;
}
