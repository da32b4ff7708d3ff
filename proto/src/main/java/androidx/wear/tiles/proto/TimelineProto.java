package androidx.wear.tiles.proto;

public final class TimelineProto {
  private TimelineProto() {}
  /**
   * Protobuf type {@code androidx.wear.tiles.proto.Timeline}
   */
  public  static final class Timeline extends
      androidx.wear.tiles.protobuf.GeneratedMessageLite<
          Timeline, Timeline.Builder> {
    private Timeline() {
    }
    public static Builder newBuilder(androidx.wear.tiles.proto.TimelineProto.Timeline prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code androidx.wear.tiles.proto.Timeline}
     */
    public static final class Builder extends
        androidx.wear.tiles.protobuf.GeneratedMessageLite.Builder<
          androidx.wear.tiles.proto.TimelineProto.Timeline, Builder> {
      // Construct using androidx.wear.tiles.proto.TimelineProto.Timeline.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        androidx.wear.tiles.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new androidx.wear.tiles.proto.TimelineProto.Timeline();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = null;
            java.lang.String info =
                "\u0000\u0000";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          androidx.wear.tiles.protobuf.Parser<androidx.wear.tiles.proto.TimelineProto.Timeline> parser = PARSER;
          if (parser == null) {
            synchronized (androidx.wear.tiles.proto.TimelineProto.Timeline.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<androidx.wear.tiles.proto.TimelineProto.Timeline>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final androidx.wear.tiles.proto.TimelineProto.Timeline DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Timeline();
      androidx.wear.tiles.protobuf.GeneratedMessageLite.registerDefaultInstance(
        Timeline.class, DEFAULT_INSTANCE);
    }

    public static androidx.wear.tiles.proto.TimelineProto.Timeline getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile androidx.wear.tiles.protobuf.Parser<Timeline> PARSER;
  }
}
