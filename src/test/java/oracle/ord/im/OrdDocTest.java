/*
 * Exercises OrdDoc objects made through TestMedia.init. The tests cover content loading and
 * readback, setter and getter round trips, the source fields, and file import and export with and
 * without property setting. They also cover byte access through the source methods and property
 * detection for both PNG and WAV content. Each test builds its own object, and its files live in a
 * TemporaryFolder.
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

import oracle.sql.BLOB;
import oracle.sql.CLOB;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class OrdDocTest
{
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  private static OrdDoc newDoc() throws SQLException
  {
    return (OrdDoc) TestMedia.init("ORDDoc", OrdDoc.getFactory());
  }

  @Test
  public void loadsContentAndReadsItBack() throws Exception
  {
    OrdDoc doc = newDoc();
    byte[] text = "a document".getBytes();
    File in = folder.newFile("in.txt");
    Files.write(in.toPath(), text);

    // Each load replaces the previous content. The stream load restores the text bytes last, so
    // out.txt must equal them.
    assertTrue(doc.loadDataFromFile(in.getPath()));
    assertArrayEquals(text, doc.getDataInByteArray());
    assertTrue(doc.loadDataFromByteArray(new byte[] { 1, 2, 3 }));
    assertArrayEquals(new byte[] { 1, 2, 3 }, doc.getDataInStream().readAllBytes());
    assertTrue(doc.loadDataFromInputStream(new ByteArrayInputStream(text)));
    File out = new File(folder.getRoot(), "out.txt");
    assertTrue(doc.getDataInFile(out.getPath()));
    assertArrayEquals(text, Files.readAllBytes(out.toPath()));
    assertEquals(text.length, doc.getContent().length());

    // deleteContent leaves the array getter returning null.
    doc.deleteContent();
    assertNull(doc.getDataInByteArray());
  }

  @Test
  public void attributesSetInJavaSurviveAServerCall() throws Exception
  {
    OrdDoc doc = newDoc();
    doc.setFormat("TXT");
    doc.setMimeType("text/plain");
    doc.setContentLength(10);
    Timestamp time = Timestamp.valueOf("2020-01-02 03:04:05");
    doc.setUpdateTime(time);

    assertEquals(time, doc.getUpdateTime());
    assertEquals("TXT", doc.getFormat());
    assertEquals("text/plain", doc.getMimeType());
    assertEquals(10, doc.getContentLength());
  }

  @Test
  public void sourceIsSetLocallyAndReadByTheServer() throws Exception
  {
    OrdDoc doc = newDoc();
    doc.setSource("FILE", "/data/docs", "a.txt");
    doc.clearLocal();

    assertFalse(doc.isLocal());
    assertEquals("FILE:///data/docs/a.txt", doc.getSource());
    assertEquals("FILE", doc.getSourceType());
    assertEquals("/data/docs", doc.getSourceLocation());
    assertEquals("a.txt", doc.getSourceName());
    assertEquals("/data/docs", doc.getBFILE().getDirAlias());
    assertEquals("a.txt", doc.getBFILE().getName());
    doc.setLocal();
    assertTrue(doc.isLocal());
  }

  @Test
  public void importsFromAFileSourceAndExportsToAnother() throws Exception
  {
    OrdDoc doc = newDoc();
    byte[] text = "a document".getBytes();
    Files.write(folder.newFile("in.txt").toPath(), text);

    // With false as the last argument, importFrom copies the bytes but sets no properties, so the
    // MIME type stays null.
    doc.importFrom(TestMedia.CTX, "FILE", folder.getRoot().getPath(), "in.txt", false);
    assertArrayEquals(text, doc.getDataInByteArray());
    assertNull(doc.getMimeType());
    doc.export(TestMedia.CTX, "FILE", folder.getRoot().getPath(), "out.txt");
    assertArrayEquals(text, Files.readAllBytes(new File(folder.getRoot(), "out.txt").toPath()));
    // An HTTP source is refused with SQLException.
    assertThrows(SQLException.class, () -> doc.importFrom(TestMedia.CTX, "HTTP", "example.com", "a", false));
  }

  @Test
  public void importsAndSetsPropertiesWhenAsked() throws Exception
  {
    OrdDoc doc = newDoc();
    byte[] wav = TestMedia.wav();
    Files.write(folder.newFile("in.wav").toPath(), wav);

    // With true, the import also sets the MIME type, format and content length from the WAV bytes.
    doc.importFrom(TestMedia.CTX, "FILE", folder.getRoot().getPath(), "in.wav", true);
    assertEquals("audio/x-wav", doc.getMimeType());
    assertEquals("WAVE", doc.getFormat());
    assertEquals(wav.length, doc.getContentLength());

    doc.loadDataFromByteArray(TestMedia.image("png", 4, 4, Color.RED, Color.RED));
    doc.setSource("FILE", folder.getRoot().getPath(), "in.wav");
    // importData reads from the source set just before and replaces the PNG bytes; with true it
    // reports format WAVE.
    doc.importData(TestMedia.CTX, true);
    assertArrayEquals(wav, doc.getDataInByteArray());
    assertEquals("WAVE", doc.getFormat());
  }

  @Test
  public void readsAndWritesThroughTheSourcePlugIn() throws Exception
  {
    OrdDoc doc = newDoc();
    doc.loadDataFromByteArray("abcdef".getBytes());
    assertEquals(0, doc.openSource(new byte[0], TestMedia.CTX));

    // Unlike the audio and video tests, the count comes before the 1-based position. Writing 3
    // bytes at 2 turns "abcdef" into "aXYZef", and reading 4 bytes from 1 gives "aXYZ".
    assertEquals(3, doc.writeToSource(TestMedia.CTX, 3, 2, "XYZ".getBytes()));
    byte[][] buffer = { null };
    assertEquals(4, doc.readFromSource(TestMedia.CTX, 4, 1, buffer));
    assertEquals("aXYZ", new String(buffer[0]));
    // Trimming to 2 leaves "aX", and the "length" command answers "2" as text. After closeSource,
    // a "rewind" command must raise SQLException.
    doc.trimSource(TestMedia.CTX, 2);
    assertEquals("aX", new String(doc.getDataInByteArray()));
    assertEquals("2", new String(doc.processSourceCommand(TestMedia.CTX, "length", null, buffer)));
    assertEquals(0, doc.closeSource(TestMedia.CTX));
    assertThrows(SQLException.class, () -> doc.processSourceCommand(TestMedia.CTX, "rewind", null, buffer));
  }

  @Test
  public void setsPropertiesFromImageAndAudioContent() throws Exception
  {
    OrdDoc doc = newDoc();
    byte[] png = TestMedia.image("png", 4, 4, Color.RED, Color.RED);
    doc.loadDataFromByteArray(png);
    // The same call detects images and audio. PNG gives "image/png" and format "png"; WAV gives
    // "audio/x-wav" and "WAVE". In both cases the content length equals the loaded array length.
    // Only the true flag fills the comments CLOB.
    doc.setProperties(TestMedia.CTX, false);
    assertEquals("image/png", doc.getMimeType());
    assertEquals("png", doc.getFormat());
    assertEquals(png.length, doc.getContentLength());
    assertNull(doc.getComments());

    byte[] wav = TestMedia.wav();
    doc.loadDataFromByteArray(wav);
    doc.setProperties(TestMedia.CTX, true);
    assertEquals("audio/x-wav", doc.getMimeType());
    assertEquals("WAVE", doc.getFormat());
    assertEquals(wav.length, doc.getContentLength());
    CLOB comments = doc.getComments();
    assertTrue(comments.getSubString(1, (int) comments.length()).contains("format=WAVE\n"));

    String[] mimeType = { null };
    String[] format = { null };
    // getContentInLob returns the bytes in a BLOB, with the MIME type and format in the
    // one-element arrays.
    BLOB lob = doc.getContentInLob(TestMedia.CTX, mimeType, format);
    assertArrayEquals(wav, lob.getBinaryStream().readAllBytes());
    assertEquals("audio/x-wav", mimeType[0]);
    assertEquals("WAVE", format[0]);
  }

  @Test
  public void refusesPropertiesOfContentOfNoKnownFormat() throws Exception
  {
    OrdDoc doc = newDoc();
    doc.loadDataFromByteArray("plain text".getBytes());
    // Plain text matches no detected format, so setProperties must raise SQLException.
    assertThrows(SQLException.class, () -> doc.setProperties(TestMedia.CTX, false));
  }
}
