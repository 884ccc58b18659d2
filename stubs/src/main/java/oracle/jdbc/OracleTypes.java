// Stand-in for the JDBC driver's oracle.jdbc.OracleTypes: the SQL type codes the library names,
// equal to java.sql.Types.
package oracle.jdbc;

import java.sql.Types;

public class OracleTypes
{
  public static final int INTEGER = Types.INTEGER;
  public static final int VARCHAR = Types.VARCHAR;
  public static final int VARBINARY = Types.VARBINARY;
  public static final int BLOB = Types.BLOB;
  public static final int CLOB = Types.CLOB;
  public static final int STRUCT = Types.STRUCT;
}
