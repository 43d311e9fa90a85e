/*
 * Holds the state of one open PDF: a map from Integer keys to Long values, a native handle and a
 * file descriptor. It also nests holder types for one page's bounds, number and label, and for a
 * tree of outline nodes.
 */
package app.pdf.document;

import android.graphics.RectF;
import android.os.ParcelFileDescriptor;

import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PdfDocument {
    public final Map<Integer, Long> pageCache = new ArrayMap<>();
    public long nativeHandle;
    public ParcelFileDescriptor fileDescriptor;

    public static class PageData {
        public RectF bounds;
        public Integer pageNumber;
        public String label;

        public PageData(final RectF bounds, final Integer pageNumber, final String label) {
            this.bounds = bounds;
            this.pageNumber = pageNumber;
            this.label = label;
        }
    }

    public static class OutlineNode {
        /**
         * Each node owns its own list of children, so outline nodes form a tree; a new node starts
         * with an empty list, never null.
         */
        public List<OutlineNode> children = new ArrayList<OutlineNode>();
    }

    public static class PdfStub {

    }
}
