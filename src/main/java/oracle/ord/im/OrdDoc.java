/*
 * Maps an ORDSYS.ORDDOC database object to Java and exposes its attributes and operations. Most
 * operations call a base-class method that returns an updated copy of the object, then copy that
 * copy's struct into this instance so later calls see the new state. Import and property
 * operations, and temporary BLOB creation, run PL/SQL blocks over the conn field. That field is
 * set only by create or copyObject, so these calls need an instance obtained through the factory.
 * Source attributes are read through getSourceObject; writes go through getSetSourceObject.
 */
package oracle.ord.im;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;

import oracle.jdbc.driver.OracleCallableStatement;
import oracle.jdbc.driver.OracleConnection;
import oracle.sql.BFILE;
import oracle.sql.BLOB;
import oracle.sql.CustomDatumFactory;
import oracle.sql.STRUCT;

public class OrdDoc extends OrdDocBase {

    /**
     * Connection for the PL/SQL calls below. It is null on instances made with the no-arg
     * constructor, such as the shared factory, until create or copyObject fills it.
     */
    OracleConnection conn = null;

    /**
     * Writes 0 into the source's local flag; isLocal reads 0 as not local.
     */
    public void clearLocal() throws SQLException {

        getSetSourceObject().setLocal(new BigDecimal(0.0));

    }

    /**
     * The base call returns the status code and puts the updated object in nobj[0], whose struct
     * then replaces this one's.
     */
    public int closeSource(byte[][] ctx) throws SQLException {

        OrdDocBase nobj[] = new OrdDocBase[1];
        Integer nretval = super._closeSource(ctx, nobj);
        copyStruct(nobj[0]);

        return nretval.intValue();
    }

    /**
     * Always takes the struct, but takes the context and connection only where this instance has
     * none, so an already bound instance keeps its own connection.
     */
    void copyObject(OrdDoc nobj) throws SQLException {

        super._struct = nobj._struct;

        if (super._ctx == null) {
            super._ctx = nobj._ctx;
        }
        if (conn == null) {
            conn = nobj.conn;
        }

    }

    private void copyStruct(OrdDocBase nobj) throws SQLException {
        super._struct = nobj._struct;
    }

    /**
     * Factory callback used when a STRUCT is read back from the driver. A null datum yields null.
     * Otherwise the new instance wraps the STRUCT with this instance's SQL type and factory, and
     * binds its context and conn to the STRUCT's own connection.
     */
    public oracle.sql.CustomDatum create(
            oracle.sql.Datum datum,
            int i) throws SQLException {
        if (datum == null) {
            return null;
        }
        OrdDoc newObj = new OrdDoc();

        newObj._struct = new oracle.jpub.runtime.MutableStruct(
                    (oracle.sql.STRUCT) datum, super._sqlType, super._factory);

        newObj._ctx = new OrdDocBase._Ctx(
                    ((STRUCT) datum).getConnection());

        newObj.conn = (OracleConnection) newObj._ctx.getConnection();

        return newObj;
    }

    public void deleteContent() throws SQLException {
        copyStruct(super._deleteContent());
    }

    public void export(byte[][] ctx, String dstType, String dstLocation,
                       String dstName) throws SQLException {

        copyStruct(super._export(ctx, dstType, dstLocation, dstName));

    }

    public BFILE getBFILE() throws java.sql.SQLException {
        return super._getBFILE();
    }

    public oracle.sql.CLOB getComments() throws SQLException { return
            super.get_Comments(); }

    /**
     * Unlike getContentReadOnly, goes through getSetSourceObject, which writes the source
     * attribute back into the struct before returning it.
     */
    public oracle.sql.BLOB getContent() throws SQLException {
        return getSetSourceObject().getLocaldata();
    }

    /**
     * The temporary BLOB is passed in a one-element array because the base call may replace it.
     * The array's final content is returned. mimeType and format are passed as arrays to the base
     * call unchanged.
     */
    public oracle.sql.BLOB getContentInLob(byte[][] ctx, String[] mimeType,
                                           String[] format) throws
            SQLException {


        // create tempBlob
        String sSql = " DECLARE  tempBlob Blob;  BEGIN" +
                      "  DBMS_LOB.CREATETEMPORARY(tempBlob, true, 10);  ? := tempBlob;  END ; ";

        OracleCallableStatement cstmt = null;

        BLOB tempBlob = null;
        try {
            cstmt = (OracleCallableStatement) conn.prepareCall(sSql);

            cstmt.registerOutParameter(1, oracle.jdbc.OracleTypes.BLOB);
            cstmt.execute();
            tempBlob = cstmt.getBLOB(1);
        } finally {
            if (cstmt != null)
              cstmt.close();
        }

        BLOB dstContent[] = new BLOB[1];
        dstContent[0] = tempBlob;

        copyStruct(super._getContentInLob(ctx, dstContent, mimeType, format));

        return dstContent[0];
    }

    public int getContentLength() throws SQLException {
        // A null length attribute is reported as 0.
        return (super.get_ContentLength() != null)? super.get_ContentLength().
                intValue() : 0;
    }

    /**
     * Read-only path: fetches the local BLOB without writing the source attribute back first.
     */
    oracle.sql.BLOB getContentReadOnly() throws SQLException {
        return getSourceObject().getLocaldata();
    }

    public byte[] getDataInByteArray() throws SQLException, IOException,
            OutOfMemoryError {
        return OrdMediaUtil.getDataInByteArray(getContentReadOnly());
    }

    public boolean getDataInFile(String fileName) throws SQLException,
            IOException {
        return OrdMediaUtil.getDataInFile(fileName, getContentReadOnly());
    }


    public InputStream getDataInStream() throws SQLException {
        return getContentReadOnly().getBinaryStream();
    }


    /**
     * Shared instance that serves as the CustomDatumFactory for decoding results. Its own conn
     * stays null, and each object it creates gets its own connection.
     */
    static final OrdDoc _OrdDocFactory = new OrdDoc();

    public static CustomDatumFactory getFactory() {
        return _OrdDocFactory;
    }

    public String getFormat() throws SQLException {
        return super.get_Format();
    }

    public String getMimeType() throws SQLException {
        return super.get_MimeType();
    }


    /**
     * Sets the source attribute to its current value, then returns it. The write-side methods use
     * this; the plain getters do not.
     */
    private OrdSource getSetSourceObject() throws SQLException {
        super.set_Source(super.get_Source());
        return super.get_Source();
    }

    public String getSource() throws SQLException {
        return super._getSource();
    }

    public String getSourceLocation() throws SQLException {
        return getSourceObject().getSrclocation();
    }

    public String getSourceName() throws SQLException {
        return getSourceObject().getSrcname();
    }


    private OrdSource getSourceObject() throws SQLException {
        return super.get_Source();
    }


    public String getSourceType() throws SQLException {
        return getSourceObject().getSrctype();
    }

    public Timestamp getUpdateTime() throws SQLException {
        return getSourceObject().getUpdatetime();
    }

    /**
     * Binds this object as input 1, and the setProp flag as 1 or 0 because the block turns that
     * integer into a BOOLEAN. ctx[0] is sent as parameter 3 and replaced by the value returned in
     * the same parameter. ctx must therefore have at least one element.
     */
    public void importData(byte[][] ctx, boolean setProp) throws SQLException {
        String sSql = "declare  obj ordsys.OrdDoc;  res BOOLEAN;  setProp INTEGER;" +
                      "   begin    obj := ?;  setProp := ? ;  if setProp = 1 then" +
                      "  res := TRUE;  else   res := FALSE;  end  if;   obj.import(?,res);" +
                      "  ? := obj;  end;";

        OracleCallableStatement cstmt = null;


        try {
            cstmt = (OracleCallableStatement) conn.prepareCall(sSql);

            cstmt.setCustomDatum(1, this);
            if (setProp) {
                cstmt.setInt(2, 1);
            } else {
                cstmt.setInt(2, 0);
            }
            cstmt.setBytes(3, ctx[0]);
            cstmt.registerOutParameter(3,oracle.jdbc.OracleTypes.VARBINARY);
            // Parameter 4 returns the object after import. It is decoded through the shared
            // factory, and only its struct is kept.
            cstmt.registerOutParameter(4, oracle.jdbc.OracleTypes.STRUCT, "ORDSYS.ORDDOC");
            cstmt.execute();
            ctx[0] = cstmt.getBytes(3);

            // update to this

            copyStruct((OrdDoc)cstmt.getCustomDatum(4,getFactory()));

        } finally {
            if (cstmt != null)
              cstmt.close();
        }
    }

    /**
     * Same pattern as importData. Parameters 4 to 6 carry srcType, srcLocation and srcName, and
     * the updated object comes back in parameter 7.
     */
    public void importFrom(byte[][] ctx, String srcType, String srcLocation,
                           String srcName, boolean setProp) throws SQLException {


        String sSql = "declare  obj ordsys.OrdDoc;  res BOOLEAN;  setProp INTEGER;" +
                      "   begin    obj := ?;  setProp := ? ;  if setProp = 1 then" +
                      "  res := TRUE;  else   res := FALSE;  end  if;   obj.importFrom(?,?,?,?,res);" +
                      "  ? := obj;  end;";

        OracleCallableStatement cstmt = null;


        try {
            cstmt = (OracleCallableStatement) conn.prepareCall(sSql);

            cstmt.setCustomDatum(1, this);
            if (setProp) {
                cstmt.setInt(2, 1);
            } else {
                cstmt.setInt(2, 0);

            }
            cstmt.setBytes(3, ctx[0]);
            cstmt.setString(4, srcType);
            cstmt.setString(5, srcLocation);
            cstmt.setString(6, srcName);

            cstmt.registerOutParameter(3,oracle.jdbc.OracleTypes.VARBINARY);
            cstmt.registerOutParameter(7, oracle.jdbc.OracleTypes.STRUCT, "ORDSYS.ORDDOC");

            cstmt.execute();
            ctx[0] = cstmt.getBytes(3);

            // update to this

            copyStruct((OrdDoc)cstmt.getCustomDatum(7, getFactory()));

        } finally {
            if (cstmt != null)
              cstmt.close();
        }


    }

    /**
     * A null flag counts as local. A non-null flag is truncated by intValue, so 1 gives true while
     * 0, and also 0.5, give false.
     */
    public boolean isLocal() throws SQLException {
        BigDecimal tmp = getSourceObject().getLocal();
        if (tmp == null) {
            return true;
        } else {
            if (tmp.intValue() != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Clears the existing content first, then marks the data local and clears the update time.
     * Only then does it write into the BLOB from getContent, so the load goes into the emptied
     * content.
     */
    public boolean loadDataFromByteArray(byte[] source) throws SQLException, IOException {
        deleteContent();
        setLocal();
        setUpdateTime(null);
        return OrdMediaUtil.loadDataFromByteArray(source, getContent());
    }

    /**
     * Same sequence as loadDataFromByteArray, but reads from the named file.
     */
    public boolean loadDataFromFile(String fileName) throws SQLException,
            IOException {
        deleteContent();
        setLocal();
        setUpdateTime(null);
        return OrdMediaUtil.loadData(fileName, getContent());
    }


    /**
     * Same sequence again, but reads from the stream.
     */
    public boolean loadDataFromInputStream(InputStream source) throws SQLException, IOException {
        deleteContent();
        setLocal();
        setUpdateTime(null);
        return OrdMediaUtil.loadDataFromInputStream(source, getContent());
    }

    /**
     * The status code comes back as the return value and the updated object in nobj[0], as in
     * closeSource.
     */
    public int openSource(byte[] openMode,
                          byte[][] ctx) throws SQLException {

        OrdDocBase nobj[] = new OrdDocBase[1];
        Integer nretval = super._openSource(openMode, ctx, nobj);
        copyStruct(nobj[0]);

        return nretval.intValue();
    }

    /**
     * The base call's byte result is returned unchanged. replyBuf is passed through to it as an
     * output holder.
     */
    public byte[] processSourceCommand(byte[][] ctx,
                                       String command,
                                       String args,
                                       byte[][] replyBuf) throws SQLException {


        OrdDocBase nobj[] = new OrdDocBase[1];
        byte[] nretval = super._processSourceCommand(ctx, command,
                args, replyBuf, nobj);
        copyStruct(nobj[0]);

        return nretval;
    }

    /**
     * nAmount carries length in and the byte amount out; the returned value is that output.
     */
    public int readFromSource(byte[][] ctx, int length, int startPos,
                              byte[][] buffer) throws SQLException {
        // The one-element array lets the base call overwrite the requested length. For example,
        // asking for 100 bytes where only 40 remain would return whatever the base stores, not
        // 100.
        Integer[] nAmount = new Integer[1];
        nAmount[0] = new Integer(length);
        copyStruct(super._readFromSource(ctx, new Integer(startPos),
                                       nAmount, buffer));

        return nAmount[0].intValue();
    }


      public void setComments(oracle.sql.CLOB value) throws SQLException {

          super.set_Comments(value);

      }

    /**
     * Package-private write path; it sets the local data after writing the source attribute back.
     */
    void setContent(oracle.sql.BLOB value) throws SQLException {
        getSetSourceObject().setLocaldata(value);
    }

    public void setContentLength(int value) throws SQLException {
        super.set_ContentLength(new Integer(value));

    }

    public void setFormat(String value) throws SQLException {

        super.set_Format(value);
    }


    /**
     * Writes 1 into the local flag, which isLocal reports as true.
     */
    public void setLocal() throws SQLException {
        getSetSourceObject().setLocal(new BigDecimal(1.0));
    }

    public void setMimeType(String value) throws SQLException {
        super.set_MimeType(value);
    }


    /**
     * Same PL/SQL pattern as importData. The flag maps to the BOOLEAN passed to setProperties, and
     * the updated object returns in parameter 4.
     */
    public void setProperties(byte[][] ctx, boolean setComments) throws
            SQLException {
        String sSql = "declare  obj ordsys.OrdDoc;  res BOOLEAN;  setComments INTEGER;" +
                      "   begin    obj := ?;  setComments := ? ;  if setComments = 1 then" +
                      "  res := TRUE;  else   res := FALSE;  end  if;   obj.setProperties(?,res);" +
                      "  ? := obj;  end;";

        OracleCallableStatement cstmt = null;

        try {
            cstmt = (OracleCallableStatement) conn.prepareCall(sSql);

            cstmt.setCustomDatum(1, this);
            if (setComments) {
                cstmt.setInt(2, 1);
            } else {
                cstmt.setInt(2, 0);

            }
            cstmt.setBytes(3, ctx[0]);
            cstmt.registerOutParameter(3,oracle.jdbc.OracleTypes.VARBINARY);
            cstmt.registerOutParameter(4, oracle.jdbc.OracleTypes.STRUCT, "ORDSYS.ORDDOC");
            cstmt.execute();

            ctx[0] = cstmt.getBytes(3);

            // update to this
            copyStruct((OrdDoc)cstmt.getCustomDatum(4, getFactory()));

        } finally {
            if (cstmt != null)
              cstmt.close();
        }

    }

    /**
     * Fetches the source once and sets all three fields on that same object.
     */
    public void setSource(String srcType, String srcLocation,
                          String srcName) throws SQLException {
        oracle.ord.im.OrdSource tempSource = getSetSourceObject();
        tempSource.setSrctype(srcType);
        tempSource.setSrclocation(srcLocation);
        tempSource.setSrcname(srcName);
    }


    void setSourceObject(oracle.ord.im.OrdSource value) throws SQLException {
        super.set_Source(value);
    }


    /**
     * Unlike the plain setters, this goes through a base call that returns an updated object. The
     * load methods pass null here.
     */
    public void setUpdateTime(java.sql.Timestamp value) throws SQLException {
        copyStruct(super._setUpdateTime(value));
    }

    public int trimSource(byte[][] ctx,
                          int lengthAmount) throws SQLException {

        OrdDocBase nobj[] = new OrdDocBase[1];
        // The trim amount is boxed for the base call, which returns the status and puts the
        // updated object in nobj[0].
        Integer nretval = super._trimSource(ctx, new Integer(lengthAmount),
                                            nobj);
        copyStruct(nobj[0]);

        return nretval.intValue();

    }

    /**
     * nAmount holds length on entry and the amount written on return.
     */
    public int writeToSource(byte[][] ctx,
                             int length,
                             int startPos,
                             byte[] buffer) throws SQLException {


        Integer[] nAmount = new Integer[1];
        nAmount[0] = new Integer(length);

        // The base call may change nAmount[0] and returns the updated object, whose struct
        // replaces this one's before the amount is returned.
        copyStruct(super._writeToSource(ctx,
                new Integer(startPos),
                nAmount,
                buffer));

        return nAmount[0].intValue();

    }

}
