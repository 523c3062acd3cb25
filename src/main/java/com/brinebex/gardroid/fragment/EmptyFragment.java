/*
 * Shows one image and one line of text, both supplied through newInstance. The values go into
 * fields and into the argument bundle. onCreateView reads the bundle and falls back to the fields,
 * so the values survive the fragment being recreated.
 */
package com.brinebex.gardroid.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brinebex.gardroid.R;

public class EmptyFragment
        extends Fragment {

    private ImageView imgEmpty;
    private TextView txtEmpty;

    private String info;
    private int imageResource;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_empty, container, false);
        imgEmpty = view.findViewById(R.id.img_empty_icon);
        txtEmpty = view.findViewById(R.id.txt_empty_info);

        // Arguments take precedence because only they survive recreation; a missing key keeps the
        // current field value.
        if (getArguments() != null) {
            imageResource = getArguments().getInt("image_resource", imageResource);
            info = getArguments().getString("info", info);
        }
        imgEmpty.setImageResource(imageResource);
        txtEmpty.setText(info);
        return view;
    }

    /**
     * Fields are set as well as arguments, so the first onCreateView still works if no bundle is
     * read.
     */
    public static EmptyFragment newInstance(int imageResoure, String info) {
        EmptyFragment emptyFragment = new EmptyFragment();
        emptyFragment.imageResource = imageResoure;
        emptyFragment.info = info;
        Bundle args = new Bundle();
        args.putInt("image_resource", imageResoure);
        args.putString("info", info);
        emptyFragment.setArguments(args);

        return emptyFragment;
    }
}
