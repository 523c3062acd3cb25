package com.brinebex.gardroid;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** Reads and clicks the laid-out items of a RecyclerView, as a user sees them. */
public final class Lists {
    private Lists() {}

    /** The text of view {@code textId} in each item, in adapter order, once the list shows {@code count} items. */
    public static List<String> texts(RecyclerView list, int textId, int count) throws Exception {
        // Waits for exactly count items; any other count fails after 10 s.
        Waiter.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Each item is scrolled into view first, since only laid-out items have views.
            texts.add(((TextView) item(list, i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /** Scrolls to the item at {@code position} and clicks it (viewId 0) or its view {@code viewId}. */
    public static void click(RecyclerView list, int position, int viewId) throws Exception {
        // A viewId of 0 clicks the whole item.
        View item = item(list, position);
        (viewId == 0 ? item : item.findViewById(viewId)).performClick();
    }

    /** Opens the toolbar's sort sheet of {@code screen} and taps option {@code option} of its {@code optionCount}. */
    public static void sortBy(AppCompatActivity screen, int optionCount, int option) throws Exception {
        shadowOf(screen).clickMenuItem(R.id.action_sort);
        // The sheet's root view is the RecyclerView; waiting for all optionCount rows makes the
        // child index equal the option index.
        RecyclerView options = Waiter.until(() -> {
            Fragment sheet = screen.getSupportFragmentManager().findFragmentByTag("SortBottomSheetFragment");
            return sheet != null && sheet.getView() != null && ((RecyclerView) sheet.getView()).getChildCount() == optionCount
                    ? (RecyclerView) sheet.getView() : null;
        });
        options.getChildAt(option).performClick();
        Waiter.idle();
    }

    private static View item(RecyclerView list, int position) throws Exception {
        list.scrollToPosition(position);
        // The holder stays null until the layout after the scroll.
        return Waiter.until(() -> list.findViewHolderForAdapterPosition(position)).itemView;
    }
}
