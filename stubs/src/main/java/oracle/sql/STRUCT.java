// Stand-in for the JDBC driver's oracle.sql.STRUCT: a value of a database object type, held as its
// type name, its attribute values in the type's order, and the connection it came from.
package oracle.sql;

import oracle.jdbc.driver.OracleConnection;

public class STRUCT extends Datum
{
  private final String sqlTypeName;
  private final Object[] attributes;
  private final OracleConnection connection;

  /**
   * This STRUCT takes a type name, where the driver's STRUCT takes a StructDescriptor.
   */
  public STRUCT(String sqlTypeName, Object[] attributes, OracleConnection connection)
  {
    this.sqlTypeName = sqlTypeName;
    this.attributes = attributes;
    this.connection = connection;
  }

  public String getSQLTypeName()
  {
    return sqlTypeName;
  }

  public Object[] getAttributes()
  {
    return attributes;
  }

  public OracleConnection getConnection()
  {
    return connection;
  }
}
