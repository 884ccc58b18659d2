/*
 * Exercises OrdImage objects made through TestMedia.init against PNG and JPEG bytes from
 * TestMedia.image. The tests cover content loading and readback, setter and getter round trips,
 * the source fields, and import and export. They also cover property detection and checks,
 * properties from a text description, and process, processCopy and copy. Each test builds its own
 * objects, and files live in a TemporaryFolder.
 */
package oracle.ord.im;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.sql.SQLException;
import java.sql.Timestamp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class OrdImageTest
{
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  private static OrdImage newImage() throws SQLException
  {
    return (OrdImage) TestMedia.init("ORDImage", OrdImage.getFactory());
  }

  @Test
  public void loadsContentAndReadsItBack() throws Exception
  {
    OrdImage image = newImage();
    byte[] png = TestMedia.image("png", 8, 6, Color.RED, Color.BLUE);
    File in = folder.newFile("in.png");
    Files.write(in.toPath(), png);

    // Each load replaces the previous content. The stream load restores the PNG bytes last, so
    // out.png must equal them.
    assertTrue(image.loadDataFromFile(in.getPath()));
    assertArrayEquals(png, image.getDataInByteArray());
    assertTrue(image.loadDataFromByteArray(new byte[] { 1, 2, 3 }));
    assertArrayEquals(new byte[] { 1, 2, 3 }, image.getDataInStream().readAllBytes());
    assertTrue(image.loadDataFromInputStream(new ByteArrayInputStream(png)));
    File out = new File(folder.getRoot(), "out.png");
    assertTrue(image.getDataInFile(out.getPath()));
    assertArrayEquals(png, Files.readAllBytes(out.toPath()));
    assertEquals(png.length, image.getContent().length());
    // Content loaded from Java is reported as local.
    assertTrue(image.isLocal());

    image.deleteContent();
    assertNull(image.getDataInByteArray());
  }

  @Test
  public void attributesSetInJavaSurviveAServerCall() throws Exception
  {
    OrdImage image = newImage();
    image.setHeight(6);
    image.setWidth(8);
    image.setContentLength(40);
    image.setFormat("PNG");
    image.setContentFormat("24BITRGB");
    image.setCompressionFormat("deflate");
    image.setMimeType("image/png");
    Timestamp time = Timestamp.valueOf("2020-01-02 03:04:05");
    image.setUpdateTime(time);

    assertEquals(time, image.getUpdateTime());
    assertEquals(6, image.getHeight());
    assertEquals(8, image.getWidth());
    assertEquals(40, image.getContentLength());
    assertEquals("PNG", image.getFormat());
    assertEquals("24BITRGB", image.getContentFormat());
    assertEquals("deflate", image.getCompressionFormat());
    assertEquals("image/png", image.getMimeType());
    // A null update time is not kept as null: afterwards the getter returns a time later than the
    // one set before.
    image.setUpdateTime(null);
    assertTrue(image.getUpdateTime().after(time));
  }

  @Test
  public void sourceIsSetLocallyAndReadByTheServer() throws Exception
  {
    OrdImage image = newImage();
    image.setSource("FILE", "/data/images", "a.png");
    image.clearLocal();

    assertFalse(image.isLocal());
    assertEquals("FILE:///data/images/a.png", image.getSource());
    assertEquals("FILE", image.getSourceType());
    assertEquals("/data/images", image.getSourceLocation());
    assertEquals("a.png", image.getSourceName());
    assertEquals("/data/images", image.getBFILE().getDirAlias());
    assertEquals("a.png", image.getBFILE().getName());
    image.setLocal();
    assertTrue(image.isLocal());
  }

  @Test
  public void importsFromAFileSourceAndExportsToAnother() throws Exception
  {
    OrdImage image = newImage();
    byte[] png = TestMedia.image("png", 4, 4, Color.GREEN, Color.GREEN);
    Files.write(folder.newFile("in.png").toPath(), png);

    // Import reads folder/in.png and export writes the same bytes to folder/out.png.
    image.importFrom(TestMedia.CTX, "FILE", folder.getRoot().getPath(), "in.png");
    assertArrayEquals(png, image.getDataInByteArray());
    image.export(TestMedia.CTX, "FILE", folder.getRoot().getPath(), "out.png");
    assertArrayEquals(png, Files.readAllBytes(new File(folder.getRoot(), "out.png").toPath()));

    image.loadDataFromByteArray(new byte[] { 9 });
    image.setSource("FILE", folder.getRoot().getPath(), "in.png");
    // importData reads from the source just set and replaces the single byte 9 with the PNG.
    image.importData(TestMedia.CTX);
    assertArrayEquals(png, image.getDataInByteArray());
  }

  @Test
  public void refusesASourceThatIsNotAFile() throws Exception
  {
    OrdImage image = newImage();
    // A non-FILE source is refused twice: importFrom with HTTP throws, and getBFILE throws once an
    // HTTP source is set.
    assertThrows(SQLException.class, () -> image.importFrom(TestMedia.CTX, "HTTP", "example.com", "a.png"));
    image.setSource("HTTP", "example.com", "a.png");
    assertThrows(SQLException.class, image::getBFILE);
  }

  @Test
  public void setsPropertiesFromPngAndJpegContent() throws Exception
  {
    OrdImage image = newImage();
    byte[] png = TestMedia.image("png", 8, 6, Color.RED, Color.BLUE);
    image.loadDataFromByteArray(png);
    // An 8 by 6 PNG must report width 8 and height 6, format "png" in lower case, content format
    // 24BITRGB and compression deflate. The JPEG below reports "JPEG" in upper case. In both cases
    // the content length equals the array length.
    image.setProperties();
    assertEquals(8, image.getWidth());
    assertEquals(6, image.getHeight());
    assertEquals("png", image.getFormat());
    assertEquals("image/png", image.getMimeType());
    assertEquals("24BITRGB", image.getContentFormat());
    assertEquals("deflate", image.getCompressionFormat());
    assertEquals(png.length, image.getContentLength());

    byte[] jpeg = TestMedia.image("jpeg", 16, 10, Color.RED, Color.BLUE);
    image.loadDataFromByteArray(jpeg);
    image.setProperties();
    assertEquals(16, image.getWidth());
    assertEquals(10, image.getHeight());
    assertEquals("JPEG", image.getFormat());
    assertEquals("image/jpeg", image.getMimeType());
    assertEquals(jpeg.length, image.getContentLength());
  }

  @Test
  public void checkPropertiesComparesTheAttributesWithTheContent() throws Exception
  {
    OrdImage image = newImage();
    image.loadDataFromByteArray(TestMedia.image("png", 8, 6, Color.RED, Color.BLUE));
    // The check is false before setProperties, true after it, and false again once the width is
    // changed to 7.
    assertFalse(image.checkProperties());
    image.setProperties();
    assertTrue(image.checkProperties());
    image.setWidth(7);
    assertFalse(image.checkProperties());
  }

  @Test
  public void setsPropertiesFromADescription() throws Exception
  {
    OrdImage image = newImage();
    // The description is space-separated key=value pairs, with fileFormat filling the format. An
    // unknown key such as "colour" raises SQLException.
    image.setProperties("width=640 height=480 fileFormat=RAW mimeType=image/x-raw");
    assertEquals(640, image.getWidth());
    assertEquals(480, image.getHeight());
    assertEquals("RAW", image.getFormat());
    assertEquals("image/x-raw", image.getMimeType());
    assertThrows(SQLException.class, () -> image.setProperties("colour=red"));
  }

  @Test
  public void refusesPropertiesOfContentThatIsNotAnImage() throws Exception
  {
    OrdImage image = newImage();
    image.loadDataFromByteArray("plain text".getBytes());
    assertThrows(SQLException.class, image::setProperties);
  }

  @Test
  public void processScalesAndConverts() throws Exception
  {
    OrdImage image = newImage();
    image.loadDataFromByteArray(TestMedia.image("png", 20, 10, Color.RED, Color.BLUE));
    // Scaling a 20 by 10 image by 0.5 gives 10 by 5 with format png, without calling setProperties
    // first.
    image.process("scale=0.5");
    assertEquals(10, image.getWidth());
    assertEquals(5, image.getHeight());
    assertEquals("png", image.getFormat());

    // fixedScale takes width then height. fileFormat=JPEG converts the content, sets MIME type
    // image/jpeg and updates the content length to the new byte count. An unknown operation or a
    // non-numeric scale is refused.
    image.process("fixedScale=6 4 fileFormat=JPEG");
    assertEquals(6, image.getWidth());
    assertEquals(4, image.getHeight());
    assertEquals("image/jpeg", image.getMimeType());
    assertEquals(image.getDataInByteArray().length, image.getContentLength());
    assertThrows(SQLException.class, () -> image.process("rotate=90"));
    assertThrows(SQLException.class, () -> image.process("scale=abc"));
  }

  @Test
  public void processCopyLeavesTheSourceAsItWas() throws Exception
  {
    OrdImage image = newImage();
    OrdImage copy = newImage();
    byte[] png = TestMedia.image("png", 20, 10, Color.RED, Color.BLUE);
    image.loadDataFromByteArray(png);
    image.setProperties();

    // processCopy puts the scaled result into copy, 10 wide, while the source keeps width 20 and
    // its exact bytes.
    image.processCopy("scale=0.5", copy);
    assertEquals(10, copy.getWidth());
    assertEquals(20, image.getWidth());
    assertArrayEquals(png, image.getDataInByteArray());
  }

  @Test
  public void copyGivesTheDestinationItsOwnContent() throws Exception
  {
    OrdImage image = newImage();
    OrdImage copy = newImage();
    byte[] png = TestMedia.image("png", 8, 6, Color.RED, Color.BLUE);
    image.loadDataFromByteArray(png);
    image.setProperties();

    // Deleting the source content after copy leaves the copy's bytes, width and MIME type in
    // place.
    image.copy(copy);
    image.deleteContent();
    assertArrayEquals(png, copy.getDataInByteArray());
    assertEquals(8, copy.getWidth());
    assertEquals("image/png", copy.getMimeType());
  }
}
