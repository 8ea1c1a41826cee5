package app.core;

public interface BinaryCallback extends FunctionBase
{
    Object invoke(final Object first, final Object second);
}
