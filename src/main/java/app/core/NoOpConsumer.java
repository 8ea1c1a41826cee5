/*
 * The three constructors only choose a type code. In every branch, accept casts its argument to
 * Outcome and does nothing else, so its only possible effect is a ClassCastException for a
 * non-Outcome argument.
 */
package app.core;

public final class NoOpConsumer implements ValueConsumer {
    public final int type;

    public NoOpConsumer() {
        this.type = 1;
    }

    /**
     * The argument is ignored; this overload only selects type 0.
     */
    public NoOpConsumer(Object obj) {
        this.type = 0;
    }

    public NoOpConsumer(int unused) {
        this.type = 2;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0: {
                Outcome outcome = (Outcome) obj;
                return;
            }
            case 1: {
                Outcome outcome = (Outcome) obj;
                return;
            }
            default: {
                Outcome outcome = (Outcome) obj;
                return;
            }
        }
    }
}
