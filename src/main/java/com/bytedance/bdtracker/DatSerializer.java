/*
 * Builds the tracker's binary payloads. One is a header built from ConfigProvider settings: it is
 * cached after its first build, and a per-request tail is appended on each call. The other is an
 * event record whose column layout comes from a DatFileItem definition string. Strings are written
 * as a short length from ByteUtils.toBytes, followed by their UTF-8 bytes, each XORed with -120;
 * empty input gets a zero length. serializeData parses the definition once into eventId and
 * columns, then writes the event id, a bitmap of all 'bit' columns, and the other column values in
 * definition order.
 */
package com.bytedance.bdtracker;

import android.content.ContentValues;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class DatSerializer {

    /**
     * Holds the header bytes up to the last config string, built on the first serializeHeader
     * call. It stays fixed until something sets it back to null, so later changes to those config
     * values are not picked up.
     */
    public static byte[] cachedHeader;

    /**
     * Writes a short length followed by the masked bytes. Null or empty input, and an encoding
     * that comes back null or empty, all write only the 2-byte zero, so a reader sees length 0 and
     * no payload. The length is cast to short, so it wraps for encodings longer than 32767 bytes.
     */
    public static void writeString(ByteArrayOutputStream outputStream, String value) throws IOException {
        if (TextUtils.isEmpty(value)) {
            outputStream.write(ByteUtils.toBytes(Short.valueOf((short) 0)));
        } else {
            byte[] bytes = encodeStringOrNull(value);
            if (bytes != null && bytes.length != 0) {
                outputStream.write(ByteUtils.toBytes(Short.valueOf((short) bytes.length)));
                outputStream.write(bytes);
            } else {
                outputStream.write(ByteUtils.toBytes(Short.valueOf((short) 0)));
            }
        }
    }

    /**
     * Returns the UTF-8 bytes with every byte XORed with -120 (0x88); applying the same XOR again
     * restores the plain bytes. Example: 'A' is 0x41, and 0x41 ^ 0x88 gives 0xC9. Empty input, or
     * an exception while encoding, returns the 2-byte zero short instead of an empty array.
     */
    public static byte[] encodeString(String value) {
        if (TextUtils.isEmpty(value)) {
            return ByteUtils.toBytes(Short.valueOf((short) 0));
        } else {
            try {
                byte[] bytes = value.getBytes("UTF-8");
                // every UTF-8 byte is masked with XOR
                for (int i = 0; i < bytes.length; i++) {
                    // The compound ^= casts back to byte implicitly, so every result stays in byte
                    // range.
                    bytes[i] ^= -120;
                }
                return bytes;
            } catch (Exception e) {
                DebugLog.logException(e);
                return ByteUtils.toBytes(Short.valueOf((short) 0));
            }
        }
    }

    /**
     * Behaves like encodeString but returns null for empty input or when encodeString throws. This
     * lets writeString tell "nothing to write" apart from real bytes.
     */
    public static byte[] encodeStringOrNull(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        } else {
            byte[] result = null;
            try {
                result = encodeString(value);
            } catch (Exception e) {
                DebugLog.logException(e);
            }
            return result;
        }
    }

    /**
     * Returns the cached header, then the request value and request text, both read fresh from
     * ConfigData on each call. The order of writes is the wire order, so adding, removing or
     * reordering fields changes the format a reader must parse. On IOException it returns an empty
     * array, not null.
     */
    public static byte[] serializeHeader() {
        try {
            // Config is read before the cache check because the request tail below needs it even
            // when the header is already cached.
            ConfigData configData = ConfigProvider.getConfigData();
            if (cachedHeader == null) {
                ByteArrayOutputStream o = new ByteArrayOutputStream();
                // A constant short 1 opens the header, ahead of all config fields.
                o.write(ByteUtils.toBytes(Short.valueOf((short) 1)));
                writeString(o, configData.getHeaderText1());
                writeString(o, configData.getHeaderText2());
                o.write(ByteUtils.toBytes(Short.valueOf(configData.getHeaderShort1())));
                o.write(ByteUtils.toBytes(Short.valueOf(configData.getHeaderShort2())));
                writeString(o, configData.getHeaderText3());
                o.write(ByteUtils.toBytes(configData.getHeaderValue1()));
                writeString(o, configData.getHeaderText4());
                writeString(o, configData.getHeaderText5());
                writeString(o, configData.getHeaderText6());
                writeString(o, configData.getHeaderText7());
                writeString(o, configData.getHeaderText8());
                writeString(o, configData.getHeaderText9());
                writeString(o, configData.getHeaderText10());
                o.write(ByteUtils.toBytes(configData.getHeaderValue2()));
                o.write(ByteUtils.toBytes(Short.valueOf(configData.getHeaderShort3())));
                writeString(o, configData.getHeaderText11());
                o.flush();
                o.close();
                // The header is cached only after every field was written; an IOException midway
                // leaves cachedHeader null, so the next call rebuilds it.
                cachedHeader = o.toByteArray();
            }

            // A fresh stream per call leaves the cached array untouched; only the request tail
            // differs between calls.
            ByteArrayOutputStream o2 = new ByteArrayOutputStream();
            o2.write(cachedHeader);
            o2.write(ByteUtils.toBytes(configData.getRequestValue()));
            writeString(o2, configData.getRequestText());
            return o2.toByteArray();
        } catch (IOException e) {
            DebugLog.logException(e);
            return new byte[0];
        }
    }

    /**
     * Encodes one event as: a short eventId, then the bit bitmap trimmed to the bytes in use, then
     * every non-bit column in definition order. Returns null when either argument is null or when
     * there are fewer values than columns. Values in contentValues whose names are not in columns
     * are never written.
     */
    public static byte[] serializeData(DatFileItem datFileItem, ContentValues contentValues) {
        if (datFileItem == null || contentValues == null) {
            DebugLog.throwIfDebug("serializeData error : datFileItem == null || contentValues == null");
            return null;
        }

        // the definition "name:id column:type column:type ..." is parsed only once
        if (datFileItem.eventId == -1) {
            // The first token is "name:id" and the rest are "column:type". Example: "login:12
            // user:string ok:bit" sets eventId to 12 and columns to ["user:string", "ok:bit"].
            String[] strings = datFileItem.definition.split(" ");
            String columnName = strings[0];
            if (!TextUtils.isEmpty(columnName) && columnName.contains(":")) {
                String[] idParts = columnName.split(":");
                DebugLog.logVerbose("====================解析数据==============   " + idParts[0]);
                // Integer.parseInt throws NumberFormatException on a non-numeric id, and nothing
                // in this method catches it, so it reaches the caller.
                datFileItem.eventId = Integer.parseInt(idParts[1]);
            }

            var count = strings.length;
            if (count > 1) {
                var alist = new ArrayList<String>();

                for (int i = 1; i < count; ++i) {
                    columnName = strings[i];
                    // Empty tokens from repeated spaces are dropped, so "a:int  b:int" still gives
                    // two columns.
                    if (!TextUtils.isEmpty(columnName)) {
                        alist.add(columnName);
                    }
                }

                datFileItem.columns = alist;
            }

            // Clearing the definition and setting eventId mark parsing as done; every later call
            // reuses the same columns list.
            datFileItem.definition = null;
        }

        List<String> columns = datFileItem.columns;
        var columnsCount = columns.size();
        var valuesSize = contentValues.size();
        // Only the counts are compared. A missing column name still passes here: a string column
        // then writes a zero length, and the numeric getters hit the catch below.
        if (columnsCount > valuesSize) {
            DebugLog.throwIfDebug(datFileItem.eventName + "埋点表中,kfmt.dat文件中字段长度和传入数据长度不同， .dat文件中该埋点长度是：" + columnsCount + " ,传入数据长度是：" + valuesSize);
            return null;
        }

        var byteArrayOutputStream1 = new ByteArrayOutputStream();
        // One bit is reserved per column, even though only 'bit' columns use it, so indexing never
        // runs past the array. Example: 10 columns give (10 - 1) / 8 + 1 = 2 bytes; with 0
        // columns, -1 / 8 truncates to 0 and the size is 1.
        var byteBitmap = new byte[(columnsCount - 1) / 8 + 1];
        var bitCount = 0;

        for (int index = 0; index < columnsCount; index++) {
            var columnType = columns.get(index);
            // Tokens without a type are skipped and write nothing.
            if (!columnType.contains(":")) {
                continue;
            }
            var parts = columnType.split(":");
            String columnName = parts[0];
            columnType = parts[1];

            try {
                switch (columnType) {
                    case "string":
                        // A null or empty value writes only the 2-byte zero length.
                        writeString(byteArrayOutputStream1, contentValues.getAsString(columnName));
                        break;
                    case "int":
                        // The value is read as a long and narrowed to int, so anything outside the
                        // int range keeps only its low 32 bits.
                        byteArrayOutputStream1.write(ByteUtils.toBytes((int) contentValues.getAsLong(columnName).longValue()));
                        break;
                    case "bit":
                        // A Boolean is used directly. A string is true when, after trimming, it is
                        // "true" in any case or "1". A number is true when its int value is
                        // nonzero, so 0.5 truncates to 0 and counts as false. Other types are
                        // false.
                        var col = contentValues.get(columnName);
                        boolean isSet;
                        try {
                            isSet = (Boolean) col;
                        } catch (ClassCastException e1) {
                            if (col instanceof CharSequence) {
                                isSet = Boolean.valueOf(col.toString().trim()).booleanValue() || "1".equals(col.toString().trim());
                            } else {
                                isSet = col instanceof Number && ((Number) col).intValue() != 0;
                            }
                        }

                        if (isSet) {
                            // Bits fill each byte from its lowest bit upward. Example: the tenth
                            // bit column (bitCount 9) sets bit 1 of byteBitmap[1].
                            byteBitmap[bitCount / 8] = (byte) (byteBitmap[bitCount / 8] | 1 << bitCount % 8);
                        }

                        ++bitCount;
                        break;
                    case "int64":
                        byteArrayOutputStream1.write(ByteUtils.toBytes(contentValues.getAsLong(columnName).longValue()));
                        break;
                    case "short":
                        // The value is read as an int and cast to short, keeping only its low 16
                        // bits.
                        byteArrayOutputStream1.write(ByteUtils.toBytes(Short.valueOf((short) contentValues.getAsInteger(columnName).intValue())));
                        break;
                    case "byte":
                        // Writes a single byte holding the low 8 bits of the value.
                        byteArrayOutputStream1.write((byte) contentValues.getAsShort(columnName).shortValue());
                        break;
                    case "binary":
                        byte[] binary;

                        // A stored byte array is preferred. If it is absent, or reading it throws,
                        // the string form goes through ByteUtils.toBytes instead. A stored array
                        // is written as is, length-prefixed but without the XOR that writeString
                        // applies.
                        try {
                            binary = contentValues.getAsByteArray(columnName);
                            if (binary == null) {
                                binary = ByteUtils.toBytes(contentValues.getAsString(columnName));
                            }
                        } catch (Exception e1) {
                            binary = ByteUtils.toBytes(contentValues.getAsString(columnName));
                        }

                        if (binary != null && binary.length != 0) {
                            byteArrayOutputStream1.write(ByteUtils.toBytes(Short.valueOf((short) binary.length)));
                            byteArrayOutputStream1.write(binary);
                        } else {
                            byteArrayOutputStream1.write(ByteUtils.toBytes(Short.valueOf((short) 0)));
                        }
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                // On any conversion failure, a 2-byte zero is written in place of the value so the
                // following columns are still written.
                DebugLog.throwIfDebug(datFileItem.eventName + "埋点表中 " + columnName + "字段类型错误，请对照kfmt.dat文件中修改相应类型");
                try {
                    byteArrayOutputStream1.write(ByteUtils.toBytes(Short.valueOf((short) 0)));
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }

        try {
            byteArrayOutputStream1.flush();
            byteArrayOutputStream1.close();
        } catch (IOException e) {
            DebugLog.logException(e);
        }

        var byteArrayOutputStream2 = new ByteArrayOutputStream();

        try {
            // eventId is narrowed to a short; a definition whose first token lacks ':' leaves it
            // at -1.
            byteArrayOutputStream2.write(ByteUtils.toBytes(Short.valueOf((short) datFileItem.eventId)));
            if (bitCount > 0) {
                // Only the bitmap bytes actually reached are written. Example: 3 bit columns give
                // (3 - 1) / 8 + 1 = 1 byte even if byteBitmap holds 2; with no bit columns, no
                // bitmap is written.
                byteArrayOutputStream2.write(Arrays.copyOf(byteBitmap, (bitCount - 1) / 8 + 1));
            }

            byteArrayOutputStream2.write(byteArrayOutputStream1.toByteArray());
            byteArrayOutputStream2.flush();
            byteArrayOutputStream2.close();
        } catch (IOException e) {
            DebugLog.logException(e);
        }

        // Even after an IOException, this returns whatever was written before the failure.
        return byteArrayOutputStream2.toByteArray();
    }
}
