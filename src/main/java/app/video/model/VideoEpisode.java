/*
 * An immutable name and url pair whose toString returns the name, so a list adapter that relies on
 * toString displays it.
 */
package app.video.model;

/**
 * One playable episode; lists show it by name.
 */
public class VideoEpisode {
    public final String name;
    public final String url;

    public VideoEpisode(String name, String url) {
        this.name = name;
        this.url = url;
    }

    @Override
    public String toString() {
        return name;
    }
}
