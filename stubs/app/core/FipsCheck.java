// Stands in for Tink's TinkFipsUtil.AlgorithmFipsCompatibility: this build never runs in FIPS-only mode.
package app.core;

public final class FipsCheck {
    public static final boolean fipsOnly = false;

    /** Kind 1 needs the FIPS module; kind 2 is an algorithm outside FIPS, usable when FIPS is not enforced. */
    public static boolean isCompatible(int kind) {
        return kind == 2 ? !fipsOnly : false;
    }
}
