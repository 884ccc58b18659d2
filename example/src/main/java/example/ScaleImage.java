// The library's example: gets a new OrdImage from the database, loads an image file into it, sets
// and prints its properties, halves it with process and writes the result to a file.
package example;

import java.sql.DriverManager;

import oracle.jdbc.OracleTypes;
import oracle.jdbc.driver.OracleCallableStatement;
import oracle.jdbc.driver.OracleConnection;
import oracle.ord.im.OrdImage;

public class ScaleImage
{
  public static void main(String[] args) throws Exception
  {
    if (args.length != 2)
    {
      System.err.println("usage: ScaleImage <image file> <output file>");
      System.exit(2);
    }
    // Only two arguments are accepted; anything else exits with status 2 before any connection is
    // opened.
    OracleConnection conn = (OracleConnection) DriverManager.getConnection("jdbc:oracle:thin:@localhost");
    // The image object is created by the database's ORDImage.init and returned as a STRUCT of the
    // named type, which the factory turns into an OrdImage.
    OracleCallableStatement call =
      (OracleCallableStatement) conn.prepareCall("BEGIN ? := ORDSYS.ORDImage.init(); END;");
    call.registerOutParameter(1, OracleTypes.STRUCT, "ORDSYS.ORDIMAGE");
    call.execute();
    OrdImage image = (OrdImage) call.getCustomDatum(1, OrdImage.getFactory());
    call.close();

    image.loadDataFromFile(args[0]);
    // Width, height, format and MIME type are read from the content only by this call.
    image.setProperties();
    System.out.println("width " + image.getWidth() + ", height " + image.getHeight()
                       + ", format " + image.getFormat() + ", MIME type " + image.getMimeType());
    // Halves both sides, so a 640 x 480 image becomes 320 x 240.
    image.process("scale=0.5");
    image.getDataInFile(args[1]);
    System.out.println("scaled to " + image.getWidth() + " x " + image.getHeight() + ": " + args[1]);
    conn.close();
  }
}
