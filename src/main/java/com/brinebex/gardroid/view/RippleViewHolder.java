/*
 * Moves the ripple hotspot of a RecyclerView item's background to the touch point on every touch.
 * For a CardView, the background of its first child is moved instead. The listener returns false
 * so the touch still reaches normal click handling. If setHotspot throws IllegalArgumentException,
 * the listener returns true and consumes the event.
 */
package com.brinebex.gardroid.view;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public class RippleViewHolder extends RecyclerView.ViewHolder {
    public RippleViewHolder(View itemView) {
        super(itemView);

        itemView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    if (v instanceof CardView) {
                        v = ((CardView) v).getChildAt(0); // get the 1st child
                        v.getBackground().setHotspot(event.getX(), event.getY());

                    } else if (v != null && v.getBackground() != null) {
                        v.getBackground().setHotspot(event.getX(), event.getY());
                    }
                } catch (IllegalArgumentException e) {
                    return true;
                }
                return false;
            }
        });
    }
}
