package rating;

/** Stand-in for the premium SDK's rate dialog settings (not served; see app.premium.PremiumManager). */
public final class RateDialog {
    public enum Mode { NONE, VALIDATE_INTENT, THUMBSUP }
}
