package app.core;

/** The kind of a mediation unit. */
public enum UnitKind {
    /**
     * The only value, so every unit has this kind.
     */
    None
}
