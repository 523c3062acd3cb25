/*
 * Turns a view hierarchy into indented text, one line per view with its class, id name,
 * visibility, position, size and, where present, text, checked state and content description. The
 * public dump starts the recursive one at depth zero.
 */
package com.brinebex.gardroid;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

/** Text dump of a view hierarchy, for looking at a Robolectric "screen" without screenshots. */
public final class ViewTreeDump {
    private ViewTreeDump() {}

    public static String dump(View root) {
        StringBuilder sb = new StringBuilder();
        dump(root, 0, sb);
        return sb.toString();
    }

    /**
     * A line looks like "  TextView #title [0,48 320x56] text=\"Tomato\"", indented two spaces for
     * each level below the root.
     */
    private static void dump(View v, int depth, StringBuilder sb) {
        for (int i = 0; i < depth; i++) sb.append("  ");
        sb.append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                // Ids without a resource entry, such as those generated at run time, throw here
                // and fall back to the hex form.
                sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (Resources.NotFoundException e) {
                sb.append(" #0x").append(Integer.toHexString(v.getId()));
            }
        }
        // Visible views add nothing, so only GONE or INVISIBLE appear in the line.
        sb.append(v.getVisibility() == View.VISIBLE ? "" : v.getVisibility() == View.GONE ? " GONE" : " INVISIBLE");
        // Left and top are relative to the parent, not the screen.
        sb.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
          .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) sb.append(" text=\"").append(t).append('"');
        }
        if (v instanceof Checkable) sb.append(" checked=").append(((Checkable) v).isChecked());
        CharSequence cd = v.getContentDescription();
        if (cd != null) sb.append(" desc=\"").append(cd).append('"');
        sb.append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Children are dumped depth-first in drawing order, right after their parent.
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1, sb);
        }
    }
}
