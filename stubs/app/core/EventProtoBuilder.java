// Stand-in for a Google Mobile Ads internal: the builder of a logged event message
package app.core;

public abstract class EventProtoBuilder extends MessageBuilder {
    protected EventProtoBuilder(ProtoBase defaultInstance) { super(defaultInstance); }
}
