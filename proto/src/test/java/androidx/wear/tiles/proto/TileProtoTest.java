/*
 * Tests drive the generated Tile message through builder setters and clearers, array and stream
 * serialization, every parse overload, length-delimited framing, sub-message merging, and
 * rejection of nulls, invalid UTF-8 and truncated input. Most cases start from TILE_BYTES, so its
 * encoding fixes the expected field numbers and output order.
 */
package androidx.wear.tiles.proto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.wear.tiles.proto.TileProto.Tile;
import androidx.wear.tiles.proto.TimelineProto.Timeline;
import androidx.wear.tiles.proto.VersionProto.VersionInfo;
import androidx.wear.tiles.protobuf.ByteString;
import androidx.wear.tiles.protobuf.CodedInputStream;
import androidx.wear.tiles.protobuf.ExtensionRegistryLite;
import androidx.wear.tiles.protobuf.InvalidProtocolBufferException;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.List;
import org.junit.Test;

public class TileProtoTest {
  // resources_version "r1", a timeline holding field 1 = 1, a schema version holding field 1 = 2,
  // freshness_interval_millis 5.
  private static final byte[] TILE_BYTES = {
    0x0A, 2, 'r', '1', 0x12, 2, 0x08, 1, 0x1A, 2, 0x08, 2, 0x20, 5
  };

  @Test
  public void builderSetsAndClearsEachField() {
    Tile.Builder builder =
        Tile.newBuilder()
            .setResourcesVersion("r1")
            .setTimeline(Timeline.newBuilder(Timeline.getDefaultInstance()))
            .setSchemaVersion(VersionInfo.getDefaultInstance())
            .setFreshnessIntervalMillis(5L);
    Tile tile = builder.build();
    assertEquals("r1", tile.getResourcesVersion());
    assertTrue(tile.hasTimeline());
    assertTrue(tile.hasSchemaVersion());
    assertEquals(5L, tile.getFreshnessIntervalMillis());

    // Setting raw bytes replaces the string, and the getter decodes them as UTF-8, so two bytes
    // read back as the single character é.
    builder.setResourcesVersionBytes(ByteString.copyFromUtf8("r\u00e9"));
    assertEquals("r\u00e9", builder.getResourcesVersion());
    assertEquals(ByteString.copyFromUtf8("r\u00e9"), builder.getResourcesVersionBytes());

    Tile cleared =
        builder
            .clearResourcesVersion()
            .clearTimeline()
            .clearSchemaVersion()
            .clearFreshnessIntervalMillis()
            .build();
    // Clearing every field yields a message equal to the default instance, so a cleared field
    // cannot be told apart from one never set.
    assertEquals(Tile.getDefaultInstance(), cleared);
    assertFalse(cleared.hasTimeline());
    // The earlier build is unaffected by the builder's later edits, so a built Tile shares no
    // state with its builder.
    assertEquals("r1", tile.getResourcesVersion());
  }

  @Test
  public void writesAndReadsBackInEveryForm() throws Exception {
    // Each tag byte is the field number shifted left three bits ORed with the wire type: 0x0A is
    // field 1 length-delimited, 0x12 field 2, 0x1A field 3, and 0x20 = 4<<3|0 is field 4 as a
    // varint holding 5.
    Tile tile = Tile.parseFrom(TILE_BYTES);
    assertEquals("r1", tile.getResourcesVersion());
    assertEquals(5L, tile.getFreshnessIntervalMillis());
    assertArrayEquals(new byte[] {0x08, 1}, tile.getTimeline().toByteArray());
    assertArrayEquals(new byte[] {0x08, 2}, tile.getSchemaVersion().toByteArray());
    // Re-encoding matches the input byte for byte because fields are written in field-number
    // order, which TILE_BYTES already follows.
    assertArrayEquals(TILE_BYTES, tile.toByteArray());
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    tile.writeTo(out);
    assertArrayEquals(TILE_BYTES, out.toByteArray());

    ExtensionRegistryLite registry = ExtensionRegistryLite.newInstance();
    TileProto.registerAllExtensions(registry);
    List<Tile> parsed =
        List.of(
            Tile.parseFrom(TILE_BYTES, registry),
            Tile.parseFrom(ByteBuffer.wrap(TILE_BYTES)),
            Tile.parseFrom(ByteBuffer.wrap(TILE_BYTES), registry),
            Tile.parseFrom(ByteString.copyFrom(TILE_BYTES)),
            Tile.parseFrom(ByteString.copyFrom(TILE_BYTES), registry),
            Tile.parseFrom(new ByteArrayInputStream(TILE_BYTES)),
            Tile.parseFrom(new ByteArrayInputStream(TILE_BYTES), registry),
            Tile.parseFrom(CodedInputStream.newInstance(TILE_BYTES)),
            Tile.parseFrom(CodedInputStream.newInstance(TILE_BYTES), registry),
            Tile.parser().parseFrom(TILE_BYTES));
    for (Tile each : parsed) {
      assertEquals(tile, each);
    }

    // Each delimited write prefixes the message with its varint length, so two copies sit back to
    // back in one stream.
    ByteArrayOutputStream delimited = new ByteArrayOutputStream();
    tile.writeDelimitedTo(delimited);
    tile.writeDelimitedTo(delimited);
    ByteArrayInputStream in = new ByteArrayInputStream(delimited.toByteArray());
    assertEquals(tile, Tile.parseDelimitedFrom(in));
    assertEquals(tile, Tile.parseDelimitedFrom(in, registry));
    // At end of stream parseDelimitedFrom returns null instead of throwing, which tells a reader
    // no messages remain.
    assertNull(Tile.parseDelimitedFrom(in));
  }

  @Test
  public void mergesIntoEmptyAndSetFieldsAndCopiesPrototype() throws Exception {
    Tile first = Tile.parseFrom(TILE_BYTES);
    // Here the timeline holds field 2 = 3 and the schema version holds field 2 = 4, with no
    // resources version.
    Tile second = Tile.parseFrom(new byte[] {0x12, 2, 0x10, 3, 0x1A, 2, 0x10, 4});

    Tile.Builder builder =
        Tile.newBuilder()
            .mergeTimeline(first.getTimeline())
            .mergeSchemaVersion(first.getSchemaVersion());
    // Merging into an unset sub-message adopts the argument itself, with no copy.
    assertSame(first.getTimeline(), builder.getTimeline());
    assertSame(first.getSchemaVersion(), builder.getSchemaVersion());

    builder.mergeTimeline(second.getTimeline()).mergeSchemaVersion(second.getSchemaVersion());
    // Merging into a set sub-message keeps its fields and adds the new ones: field 1 = 1 from
    // first plus field 2 = 3 from second.
    assertArrayEquals(new byte[] {0x08, 1, 0x10, 3}, builder.getTimeline().toByteArray());
    assertArrayEquals(new byte[] {0x08, 2, 0x10, 4}, builder.getSchemaVersion().toByteArray());
    assertArrayEquals(new byte[] {0x08, 1}, first.getTimeline().toByteArray());

    // newBuilder(first) starts from first's values, so only the edited fields change and first
    // itself stays equal to a fresh parse.
    Tile copy = Tile.newBuilder(first).setResourcesVersion("r2").clearTimeline().build();
    assertEquals("r2", copy.getResourcesVersion());
    assertEquals(5L, copy.getFreshnessIntervalMillis());
    assertFalse(copy.hasTimeline());
    assertEquals(Tile.parseFrom(TILE_BYTES), first);
  }

  @Test
  public void refusesBadInput() {
    Tile.Builder builder = Tile.newBuilder();
    assertThrows(NullPointerException.class, () -> builder.setResourcesVersion(null));
    assertThrows(NullPointerException.class, () -> builder.setResourcesVersionBytes(null));
    assertThrows(NullPointerException.class, () -> builder.setTimeline((Timeline) null));
    assertThrows(NullPointerException.class, () -> builder.mergeTimeline(null));
    assertThrows(NullPointerException.class, () -> builder.setSchemaVersion((VersionInfo) null));
    assertThrows(NullPointerException.class, () -> builder.mergeSchemaVersion(null));
    // 0xFF never appears in valid UTF-8, so these bytes are refused for a string field.
    assertThrows(
        IllegalArgumentException.class,
        () -> builder.setResourcesVersionBytes(ByteString.copyFrom(new byte[] {(byte) 0xFF})));
    assertEquals(Tile.getDefaultInstance(), builder.build());

    // The length byte claims 5 bytes but only 1 follows, so parsing fails as truncated input.
    assertThrows(
        InvalidProtocolBufferException.class, () -> Tile.parseFrom(new byte[] {0x0A, 5, 'r'}));
    assertThrows(
        InvalidProtocolBufferException.class,
        () -> Tile.parseFrom(new byte[] {0x0A, 1, (byte) 0xFF}));
  }
}
