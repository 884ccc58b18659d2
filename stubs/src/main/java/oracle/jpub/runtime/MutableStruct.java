// Stand-in for the type-mapping runtime's MutableStruct: the attribute values of a mapped object.
// A nested object value is built through its slot's factory on first read and then kept, so edits
// to it stay; toDatum turns such objects back into SQL values.
package oracle.jpub.runtime;

import java.sql.SQLException;

import oracle.jdbc.driver.OracleConnection;
import oracle.sql.CustomDatum;
import oracle.sql.CustomDatumFactory;
import oracle.sql.Datum;
import oracle.sql.STRUCT;

public class MutableStruct
{
  private final Object[] attributes;
  private final int[] sqlTypes;
  private final CustomDatumFactory[] factories;

  public MutableStruct(Object[] attributes, int[] sqlTypes, CustomDatumFactory[] factories)
  {
    this.attributes = attributes;
    this.sqlTypes = sqlTypes;
    this.factories = factories;
  }

  public MutableStruct(STRUCT struct, int[] sqlTypes, CustomDatumFactory[] factories)
  {
    this(struct.getAttributes().clone(), sqlTypes, factories);
  }

  public Object getAttribute(int index) throws SQLException
  {
    if (attributes[index] instanceof STRUCT && factories[index] != null)
      attributes[index] = factories[index].create((STRUCT) attributes[index], sqlTypes[index]);
    return attributes[index];
  }

  public Object getOracleAttribute(int index)
  {
    return attributes[index];
  }

  public void setAttribute(int index, Object value)
  {
    attributes[index] = value;
  }

  public void setOracleAttribute(int index, Object value)
  {
    attributes[index] = value;
  }

  public Datum toDatum(OracleConnection connection, String sqlTypeName) throws SQLException
  {
    Object[] values = attributes.clone();
    for (int i = 0; i < values.length; i++)
      if (values[i] instanceof CustomDatum)
        values[i] = ((CustomDatum) values[i]).toDatum(connection);
    return new STRUCT(sqlTypeName, values, connection);
  }
}
