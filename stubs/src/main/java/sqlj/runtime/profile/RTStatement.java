// Stand-in for the SQLJ runtime's RTStatement: sets and reads the parameters of one registered
// profile statement by position, over the JDBC statement that runs it.
package sqlj.runtime.profile;

import java.sql.SQLException;
import java.sql.Timestamp;

import oracle.jdbc.driver.OracleCallableStatement;

/**
 * Each method forwards to the same-position JDBC call; setIntWrapper passes a null Integer to
 * setObject without naming an SQL type.
 */
public class RTStatement
{
  private final OracleCallableStatement statement;

  public RTStatement(OracleCallableStatement statement)
  {
    this.statement = statement;
  }

  public void setObject(int index, Object value) throws SQLException
  {
    statement.setObject(index, value);
  }

  public void setBytes(int index, byte[] value) throws SQLException
  {
    statement.setBytes(index, value);
  }

  public void setString(int index, String value) throws SQLException
  {
    statement.setString(index, value);
  }

  public void setIntWrapper(int index, Integer value) throws SQLException
  {
    statement.setObject(index, value);
  }

  public void setTimestamp(int index, Timestamp value) throws SQLException
  {
    statement.setTimestamp(index, value);
  }

  public Object getObject(int index, Class<?> type) throws SQLException
  {
    return statement.getObject(index, type);
  }

  public byte[] getBytes(int index) throws SQLException
  {
    return statement.getBytes(index);
  }

  public String getString(int index) throws SQLException
  {
    return statement.getString(index);
  }

  public Integer getIntWrapper(int index) throws SQLException
  {
    return statement.getObject(index, Integer.class);
  }
}
