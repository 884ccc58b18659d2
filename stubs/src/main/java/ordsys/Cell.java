// Part of the database stand-in (see Driver): a bind parameter or PL/SQL variable, passed by
// reference so that what a server method writes into it is seen by its caller.
package ordsys;

import oracle.jdbc.driver.OracleConnection;
import oracle.sql.STRUCT;

final class Cell
{
  Object value;
  String type;

  Cell(Object value)
  {
    this.value = value;
  }

  /** Object values are copied with their nested objects, LOBs stay shared as locators do. */
  static Object copy(Object value, OracleConnection connection)
  {
    if (!(value instanceof STRUCT))
      return value;
    STRUCT struct = (STRUCT) value;
    Object[] attributes = struct.getAttributes().clone();
    for (int i = 0; i < attributes.length; i++)
      attributes[i] = copy(attributes[i], connection);
    return new STRUCT(struct.getSQLTypeName(), attributes, connection);
  }
}
