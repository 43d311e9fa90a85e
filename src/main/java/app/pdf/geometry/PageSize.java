/*
 * Immutable width and height pair that compares by value, so two sizes with equal dimensions are
 * equal and hash alike.
 */
package app.pdf.geometry;

/**
 * {@link PageSize} describes the size of one page.
 */
public class PageSize {
    public final float width;
    public final float height;

    public PageSize(final float width, final float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == null) {
            return false;
        }
        if (this == o) {
            return true;
        }
        if (!(o instanceof PageSize)) {
            return false;
        }
        final PageSize that = (PageSize) o;
        return this.width == that.width && this.height == that.height;
    }

    @Override
    public int hashCode() {
        // XOR of the raw bit patterns, so swapped dimensions collide: 3x4 and 4x3 share a hash,
        // and equals still tells them apart.
        return Float.floatToIntBits(this.width) ^ Float.floatToIntBits(this.height);
    }

    @Override
    public String toString() {
        // Float concatenation always keeps a decimal part, e.g. 595.0x842.0.
        return this.width + "x" + this.height;
    }
}
