package prefs;

/**
 * The reply creativity; the name is what the "creativity" preference stores, the temperature is
 * what a chat request sends for it.
 */
public enum CreativityLevel {
    LOW("Low", 0.5f),
    MEDIUM("Medium", 1.0f),
    HIGH("High", 1.5f);

    private final String creativity;
    public final float temperature;

    CreativityLevel(String creativity, float temperature) {
        this.creativity = creativity;
        this.temperature = temperature;
    }

    public final String getCreativity() {
        return creativity;
    }
}
