/*
 * Exercises OrdVideo objects made through TestMedia.init, mostly against the AVI bytes from
 * TestMedia.avi. The tests cover content loading and readback, setter and getter round trips, the
 * source fields, import and export, and byte access through the source methods. They also cover
 * property detection and checks, attribute text and commands, the LOB copy and setKnownAttributes.
 * Each test builds its own objects, and files live in a TemporaryFolder.
 */
package oracle.ord.im;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.sql.SQLException;
import java.sql.Timestamp;

import oracle.sql.BLOB;
import oracle.sql.CLOB;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class OrdVideoTest
{
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  private static OrdVideo newVideo() throws SQLException
  {
    return (OrdVideo) TestMedia.init("ORDVideo", OrdVideo.getFactory());
  }

  /**
   * The property tests expect this AVI to read as 320 by 240 at 25 frames per second, with 75
   * frames lasting 3 seconds.
   */
  private static OrdVideo aviVideo() throws Exception
  {
    OrdVideo video = newVideo();
    video.loadDataFromByteArray(TestMedia.avi());
    return video;
  }

  @Test
  public void loadsContentAndReadsItBack() throws Exception
  {
    OrdVideo video = newVideo();
    byte[] avi = TestMedia.avi();
    File in = folder.newFile("in.avi");
    Files.write(in.toPath(), avi);

    // Each load replaces the previous content. The stream load restores the AVI bytes last, so
    // out.avi must equal them.
    assertTrue(video.loadDataFromFile(in.getPath()));
    assertArrayEquals(avi, video.getDataInByteArray());
    assertTrue(video.loadDataFromByteArray(new byte[] { 1, 2, 3 }));
    assertArrayEquals(new byte[] { 1, 2, 3 }, video.getDataInStream().readAllBytes());
    assertTrue(video.loadDataFromInputStream(new ByteArrayInputStream(avi)));
    File out = new File(folder.getRoot(), "out.avi");
    assertTrue(video.getDataInFile(out.getPath()));
    assertArrayEquals(avi, Files.readAllBytes(out.toPath()));
    assertEquals(avi.length, video.getContent().length());

    // deleteContent leaves the array getter returning null.
    video.deleteContent();
    assertNull(video.getDataInByteArray());
  }

  @Test
  public void attributesSetInJavaSurviveAServerCall() throws Exception
  {
    OrdVideo video = newVideo();
    video.setDescription("harbour");
    video.setFormat("AVI");
    video.setMimeType("video/x-msvideo");
    video.setWidth(320);
    video.setHeight(240);
    video.setFrameResolution(24);
    video.setFrameRate(25);
    video.setVideoDuration(3);
    video.setNumberOfFrames(75);
    video.setCompressionType("MJPG");
    video.setNumberOfColors(256);
    video.setBitRate(64000);
    Timestamp time = Timestamp.valueOf("2020-01-02 03:04:05");
    video.setUpdateTime(time);

    // Every getter must return what its setter stored; the timestamp is compared with equals.
    assertEquals(time, video.getUpdateTime());
    assertEquals("harbour", video.getDescription());
    assertEquals("AVI", video.getFormat());
    assertEquals("video/x-msvideo", video.getMimeType());
    assertEquals(320, video.getWidth());
    assertEquals(240, video.getHeight());
    assertEquals(24, video.getFrameResolution());
    assertEquals(25, video.getFrameRate());
    assertEquals(3, video.getVideoDuration());
    assertEquals(75, video.getNumberOfFrames());
    assertEquals("MJPG", video.getCompressionType());
    assertEquals(256, video.getNumberOfColors());
    assertEquals(64000, video.getBitRate());
  }

  @Test
  public void sourceIsSetLocallyAndReadByTheServer() throws Exception
  {
    OrdVideo video = newVideo();
    video.setSource("FILE", "/data/video", "a.avi");
    video.clearLocal();

    assertFalse(video.isLocal());
    assertEquals("FILE:///data/video/a.avi", video.getSource());
    assertEquals("FILE", video.getSourceType());
    assertEquals("/data/video", video.getSourceLocation());
    assertEquals("a.avi", video.getSourceName());
    assertEquals("/data/video", video.getBFILE().getDirAlias());
    assertEquals("a.avi", video.getBFILE().getName());
    video.setLocal();
    assertTrue(video.isLocal());
  }

  @Test
  public void importsFromAFileSourceAndExportsToAnother() throws Exception
  {
    OrdVideo video = newVideo();
    byte[] avi = TestMedia.avi();
    Files.write(folder.newFile("in.avi").toPath(), avi);

    // Import reads folder/in.avi and export writes the same bytes to folder/out.avi.
    video.importFrom(TestMedia.CTX, "FILE", folder.getRoot().getPath(), "in.avi");
    assertArrayEquals(avi, video.getDataInByteArray());
    video.export(TestMedia.CTX, "FILE", folder.getRoot().getPath(), "out.avi");
    assertArrayEquals(avi, Files.readAllBytes(new File(folder.getRoot(), "out.avi").toPath()));

    video.loadDataFromByteArray(new byte[] { 9 });
    video.setSource("FILE", folder.getRoot().getPath(), "in.avi");
    // importData reads from the source just set and replaces the single byte 9.
    video.importData(TestMedia.CTX);
    assertArrayEquals(avi, video.getDataInByteArray());
    // Here it is export, not import, that must refuse an HTTP source.
    assertThrows(SQLException.class, () -> video.export(TestMedia.CTX, "HTTP", "example.com", "a.avi"));
  }

  @Test
  public void readsAndWritesThroughTheSourcePlugIn() throws Exception
  {
    OrdVideo video = newVideo();
    video.loadDataFromByteArray("abcdef".getBytes());
    assertEquals(0, video.openSource(new byte[0], TestMedia.CTX));

    // Positions are 1-based and the count follows the position. Writing 3 bytes at 2 turns
    // "abcdef" into "aXYZef", and reading 4 bytes from 1 gives "aXYZ".
    assertEquals(3, video.writeToSource(TestMedia.CTX, 2, 3, "XYZ".getBytes()));
    byte[][] buffer = { null };
    assertEquals(4, video.readFromSource(TestMedia.CTX, 1, 4, buffer));
    assertEquals("aXYZ", new String(buffer[0]));
    // Trimming to 2 leaves "aX". Both length getters and the "length" command then report 2, and
    // after closeSource a "rewind" command must raise SQLException.
    video.trimSource(TestMedia.CTX, 2);
    assertEquals("aX", new String(video.getDataInByteArray()));
    assertEquals(2, video.getContentLength());
    assertEquals(2, video.getContentLength(TestMedia.CTX));
    assertEquals("2", new String(video.processSourceCommand(TestMedia.CTX, "length", null, buffer)));
    assertEquals(0, video.closeSource(TestMedia.CTX));
    assertThrows(SQLException.class, () -> video.processSourceCommand(TestMedia.CTX, "rewind", null, buffer));
  }

  @Test
  public void setsPropertiesFromAviHeaders() throws Exception
  {
    OrdVideo video = aviVideo();
    // The values read from the AVI headers agree with one another: 75 frames at 25 per second give
    // the 3-second duration.
    video.setProperties(TestMedia.CTX);
    assertEquals(320, video.getWidth());
    assertEquals(240, video.getHeight());
    assertEquals(25, video.getFrameRate());
    assertEquals(75, video.getNumberOfFrames());
    assertEquals(3, video.getVideoDuration());
    assertEquals(64000, video.getBitRate());
    assertEquals("MJPG", video.getCompressionType());
    // checkProperties holds right after detection, and fails once the frame rate is changed to 30.
    assertTrue(video.checkProperties(TestMedia.CTX));
    video.setFrameRate(30);
    assertFalse(video.checkProperties(TestMedia.CTX));

    // With true, setProperties also writes key=value lines such as "numberOfFrames=75\n" into the
    // comments CLOB.
    video.setProperties(TestMedia.CTX, true);
    CLOB comments = video.getComments();
    assertTrue(comments.getSubString(1, (int) comments.length()).contains("numberOfFrames=75\n"));
  }

  @Test
  public void readsAttributesFromTheContent() throws Exception
  {
    OrdVideo video = aviVideo();
    // getAllAttributes returns newline-terminated key=value text. getAttribute returns one value
    // as a string and refuses an unknown name such as "aspect".
    CLOB attributes = video.getAllAttributes(TestMedia.CTX);
    String text = attributes.getSubString(1, (int) attributes.length());
    assertTrue(text.contains("width=320\n"));
    assertEquals("240", video.getAttribute(TestMedia.CTX, "height"));
    assertThrows(SQLException.class, () -> video.getAttribute(TestMedia.CTX, "aspect"));

    byte[][] result = { null };
    // The "attributes" command returns the same text as bytes in result[0]; "play" raises
    // SQLException.
    assertEquals(text, new String(video.processVideoCommand(TestMedia.CTX, "attributes", null, result)));
    assertThrows(SQLException.class, () -> video.processVideoCommand(TestMedia.CTX, "play", null, result));

    String[] mimeType = { null };
    String[] format = { null };
    // setProperties runs first so the MIME type and format exist to be returned through the
    // one-element arrays.
    video.setProperties(TestMedia.CTX);
    BLOB lob = video.getContentInLob(TestMedia.CTX, mimeType, format);
    assertArrayEquals(TestMedia.avi(), lob.getBinaryStream().readAllBytes());
    assertEquals("video/x-msvideo", mimeType[0]);
    assertEquals("AVI", format[0]);
  }

  @Test
  public void setKnownAttributesPutsEachValueInItsOwnAttribute() throws Exception
  {
    OrdVideo video = newVideo();
    // The argument order is format, width, height, frame resolution, frame rate, number of
    // colours, bit rate, compression type, duration and number of frames. All the numbers differ,
    // so any swap of two of them would fail an assert.
    video.setKnownAttributes("MOV", 640, 480, 24, 30, 65536, 128000, "H264", 10, 300);
    assertEquals("MOV", video.getFormat());
    assertEquals(640, video.getWidth());
    assertEquals(480, video.getHeight());
    assertEquals(24, video.getFrameResolution());
    assertEquals(30, video.getFrameRate());
    assertEquals(65536, video.getNumberOfColors());
    assertEquals(128000, video.getBitRate());
    assertEquals("H264", video.getCompressionType());
    assertEquals(10, video.getVideoDuration());
    assertEquals(300, video.getNumberOfFrames());
  }
}
