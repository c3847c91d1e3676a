/*
 * Reports the platform target as a fixed string, so callers always get "fabric".
 */
package architectury_inject_axislock_common_906161b5c9284db18adf245afa0ca1ec_a9447f0745ce4b7fe7c5b9efbe918c4dc799fff13da1a81a0ff17d6ee1a083f2axislockcommon150devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "fabric";
    }
}
