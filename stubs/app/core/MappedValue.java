// Stands in for the target type of CastMapper.
package app.core;

public interface MappedValue {
}
