/*
 * Ties the fragment_slide layout to code. inflate turns the layout resource into views and passes
 * the root to bind, which resolves each required child by id and keeps the results in final
 * fields. The progress element is stored not as a view but as the object returned by
 * CircularProgressIndicatorBinding.bind. The root must be a RelativeLayout and is exposed twice,
 * through getRoot and rltSlideVegetable.
 */
package com.brinebex.gardroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinebex.gardroid.R;

public final class FragmentSlideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSlideImage;

  @NonNull
  public final CircularProgressIndicatorBinding prgSlide;

  /**
   * This is the same object as rootView, because bind assigns the root here without a lookup.
   */
  @NonNull
  public final RelativeLayout rltSlideVegetable;

  @NonNull
  public final TextView txtSlideTitle;

  private FragmentSlideBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgSlideImage,
      @NonNull CircularProgressIndicatorBinding prgSlide,
      @NonNull RelativeLayout rltSlideVegetable, @NonNull TextView txtSlideTitle) {
    this.rootView = rootView;
    this.imgSlideImage = imgSlideImage;
    this.prgSlide = prgSlide;
    this.rltSlideVegetable = rltSlideVegetable;
    this.txtSlideTitle = txtSlideTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. Attaching is done separately below, so a null parent
    // is usable only when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSlideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.img_slide_image;
      ImageView imgSlideImage = ViewBindings.findChildViewById(rootView, id);
      if (imgSlideImage == null) {
        break missingId;
      }

      id = R.id.prg_slide;
      // This is fetched as a generic View and checked for null before it is wrapped, so a missing
      // prg_slide is reported below like the other views.
      View prgSlide = ViewBindings.findChildViewById(rootView, id);
      if (prgSlide == null) {
        break missingId;
      }
      CircularProgressIndicatorBinding binding_prgSlide = CircularProgressIndicatorBinding.bind(prgSlide);

      RelativeLayout rltSlideVegetable = (RelativeLayout) rootView;

      id = R.id.txt_slide_title;
      TextView txtSlideTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSlideTitle == null) {
        break missingId;
      }

      return new FragmentSlideBinding((RelativeLayout) rootView, imgSlideImage, binding_prgSlide,
          rltSlideVegetable, txtSlideTitle);
    }
    // Lookups run image, progress, then title, and id keeps the last one tried. With the image
    // present and prg_slide absent, the message names prg_slide.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
