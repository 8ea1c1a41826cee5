// Stands in for firebase-encoders-proto's @Protobuf annotation (tag and int encoding).
package app.core;

import java.lang.annotation.Annotation;

public interface ProtobufAnnotation extends Annotation {
}
