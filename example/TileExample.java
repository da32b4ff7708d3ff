/*
 * Builds a Tile from two command-line arguments, serializes it, parses the bytes back and prints
 * the decoded fields to show what survives the round trip.
 */
import androidx.wear.tiles.proto.TileProto.Tile;
import androidx.wear.tiles.proto.TimelineProto.Timeline;
import androidx.wear.tiles.proto.VersionProto.VersionInfo;

/** Builds a Tile from its arguments, writes it to bytes and prints what it reads back. */
public class TileExample {
  /**
   * args[0] becomes the resources version and args[1] must parse as a long; a missing argument or
   * a non-numeric interval throws before anything is printed.
   */
  public static void main(String[] args) throws Exception {
    Tile tile =
        Tile.newBuilder()
            .setResourcesVersion(args[0])
            .setFreshnessIntervalMillis(Long.parseLong(args[1]))
            .setTimeline(Timeline.getDefaultInstance())
            .setSchemaVersion(VersionInfo.getDefaultInstance())
            .build();
    byte[] bytes = tile.toByteArray();
    Tile read = Tile.parseFrom(bytes);
    System.out.println("wrote " + bytes.length + " bytes, read back:");
    System.out.println("resources version: " + read.getResourcesVersion());
    System.out.println("freshness interval millis: " + read.getFreshnessIntervalMillis());
    System.out.println("has timeline: " + read.hasTimeline());
    System.out.println("has schema version: " + read.hasSchemaVersion());
  }
}
