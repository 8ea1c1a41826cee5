/*
 * Supplies the Session stored in a holder and checks that it is not null before returning it.
 */
package app.core;

public final class SessionSupplier implements ValueProvider
{
    public final ValueHolder holder;
    
    public SessionSupplier(final ValueHolder holder) {
        this.holder = holder;
    }
    
    @Override
    public final Object supply() {
        final Session session = (Session) this.holder.value;
        StringDecoder.checkNotNull(session);
        return session;
    }
}
