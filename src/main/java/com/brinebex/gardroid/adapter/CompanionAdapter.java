/*
 * Shows a plant's companions as rows with a thumbnail and the local name, and reports the Plant of
 * a tapped row to a listener. Each bind picks an image source. A thumbnail string that is set and
 * does not contain the Firebase Storage host is loaded as given, center-cropped to a square of
 * list_item_height pixels. Otherwise the image comes from FirebaseImageUtil.getThumbReference with
 * the shared fit-center-crop options. Both paths cache the source data on disk, cross-fade in with
 * the adapter's factory and show the seedling drawable until the image arrives.
 */
package com.brinebex.gardroid.adapter;

import static com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.glide.GardroidGlideModule;
import com.brinebex.gardroid.glide.GlideApp;
import com.brinebex.gardroid.model.pojo.Plant;
import com.brinebex.gardroid.utils.firebase.FirebaseImageUtil;

import java.util.List;

public class CompanionAdapter extends RecyclerView.Adapter<CompanionAdapter.CompanionViewHolder> {

    private final List<Plant> companions;
    private final OnCompanionClickListener companionClickListener;

    public interface OnCompanionClickListener {
        void onCompanionClick(Plant plant);
    }

    /**
     * With cross-fade enabled, the placeholder fades out while the image fades in, instead of the
     * image simply being drawn over it.
     */
    private final DrawableCrossFadeFactory factory =
            new DrawableCrossFadeFactory.Builder()
            .setCrossFadeEnabled(true).build();

    public CompanionAdapter(List<Plant> companions,
                            OnCompanionClickListener companionClickListener) {
        this.companions = companions;
        this.companionClickListener = companionClickListener;
    }

    @Override
    public int getItemCount() {
        return companions.size();
    }

    @NonNull
    @Override
    public CompanionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_companion, parent, false);
        return new CompanionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CompanionViewHolder holder, int position) {
        holder.bindCompanion(companions.get(position));
    }

    public class CompanionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ImageView imgCompanion;
        private final TextView txtCompanion;
        /**
         * Set on every bind because holders are reused for other positions; onClick reports
         * whichever plant is currently shown.
         */
        private Plant companion;
        /**
         * Taken once from the row view and used for each Glide request this holder makes.
         */
        private Context context;

        public CompanionViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            itemView.setOnClickListener(this);
            imgCompanion = itemView.findViewById(R.id.img_companion_image);
            txtCompanion = itemView.findViewById(R.id.txt_companion_name);
        }

        public void bindCompanion(@NonNull Plant companion) {
            this.companion = companion;
            txtCompanion.setText(companion.getPlantLocal().getName());

            // Example: a thumbnail on another host takes this branch. A null thumbnail, or one
            // containing the Firebase Storage URL, goes to the else branch.
            if (companion.getThumbnail() != null &&
                    !companion.getThumbnail().contains("https://firebasestorage.googleapis.com")) {
                // The square override limits the decoded size to the row height, e.g. a
                // list_item_height of 72px gives a 72x72 request.
                int thumbSize = itemView.getContext().getResources()
                        .getDimensionPixelSize(R.dimen.list_item_height);
                // DiskCacheStrategy.DATA keeps the unmodified source on disk, so later loads with
                // other sizes reuse the same download.
                GlideApp.with(context).load(companion.getThumbnail())
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .centerCrop().transition(withCrossFade(factory))
                        .override(thumbSize, thumbSize)
                        .placeholder(R.drawable.seedling)
                        .into(imgCompanion);
            } else {
                // Loads from a storage reference built from the plant instead of from the URL
                // string; FirebaseImageUtil decides what that reference points to.
                GlideApp.with(context).load(FirebaseImageUtil.getThumbReference(companion))
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .apply(GardroidGlideModule.getFitCenterCropRequestOptions())
                        .transition(withCrossFade(factory))
                        .placeholder(R.drawable.seedling)
                        .into(imgCompanion);
            }
        }

        @Override
        public void onClick(View v) {
            companionClickListener.onCompanionClick(companion);
        }
    }
}
