/*
 * Creates and updates the user's MyPlant records and links them to beds and tiles. Each planting
 * path builds a MyPlant from a Plant, stores it through localService to obtain its id, sets up
 * alerts, and then asks Firebase Storage for thumbnail and image download URLs. When a URL arrives
 * asynchronously, the MyPlant is saved again and a local broadcast tells listeners to refresh.
 * Tile helpers attach a MyPlant to tiles through tileService. The constructor injects all
 * dependencies before any method can use them.
 */
package com.brinebex.gardroid.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.model.pojo.Bed;
import com.brinebex.gardroid.model.pojo.CustomPlant;
import com.brinebex.gardroid.model.pojo.MyPlant;
import com.brinebex.gardroid.model.pojo.Plant;
import com.brinebex.gardroid.model.pojo.Tile;
import com.brinebex.gardroid.model.service.LocalService;
import com.brinebex.gardroid.model.service.alert.AlertService;
import com.brinebex.gardroid.model.service.tile.TileService;
import com.brinebex.gardroid.mygarden.plant.MyPlantRepository;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import javax.inject.Inject;

public class Gardener {

    @Inject
    LocalService localService;
    @Inject
    MyPlantRepository myPlantRepository;
    @Inject
    AlertService alertService;
    @Inject
    TileService tileService;
    @Inject
    Context context;

    /**
     * Root reference of the default Firebase Storage bucket. Image paths are resolved as children
     * of it.
     */
    private final StorageReference storageReference;

    @Inject
    public Gardener() {
        // Injection runs first so the service fields are set before any method uses them.
        Injector.component().inject(this);
        this.storageReference = FirebaseStorage.getInstance().getReference();
    }

    private void updateTile(Tile tile, MyPlant myPlant) {
        tile.setMyPlant(myPlant);
        tileService.updateTile(tile);
    }

    private void updateThumbnail(MyPlant myPlant, Uri thumbUri) {
        myPlant.setThumbnail(thumbUri.toString());
        localService.updateMyPlant(myPlant);

        // Listeners must register for this exact action string. Image updates use a separate
        // action.
        Intent intent = new Intent("myplantThumn-event");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    private void updateImage(MyPlant myPlant, Uri imageUri) {
        myPlant.setImage(imageUri.toString());
        localService.updateMyPlant(myPlant);

        Intent intent = new Intent("myplantImage-event");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Assigns the same MyPlant to every tile, with one tileService update per tile.
     */
    public void fillTilesWithMyPlant(MyPlant myPlant, List<Tile> tiles) {
        for (int i = 0, len = tiles.size(); i < len; ++i) {
            Tile tile = tiles.get(i);
            updateTile(tile, myPlant);
        }
    }

    /**
     * The plant's bed is saved before the tile is updated, so the stored plant and the tile name
     * the same bed.
     */
    public void moveMyPlant(MyPlant myPlant, Tile tile) {
        myPlant.setBed(tile.getBed());
        localService.updateMyPlant(myPlant);
        updateTile(tile, myPlant);
    }

    public void plantOnTile(Plant plant, Tile tile) {
        Bed bed = tile.getBed();
        MyPlant myPlant = plant(plant, bed);
        updateTile(tile, myPlant);
    }

    /**
     * Goes through plant(Plant, Bed) with no bed, so it also shows the toast when called on the
     * main thread.
     */
    public MyPlant plant(Plant plant) {
        return plant(plant, null);
    }

    /**
     * Unlike plant(Plant, Bed), this overload calls createAlertsForPlant instead of
     * saveAlertsForPlant and shows no toast.
     */
    public MyPlant plant(Bed bed, Plant plant) {
        MyPlant myPlant = new MyPlant(plant);
        myPlant.setBed(bed);
        long id = localService.plantMyPlant(myPlant);
        myPlant.setId(id);
        alertService.createAlertsForPlant(myPlant);
        addImagesToMyPlant(plant, myPlant);
        return myPlant;
    }

    /**
     * Reassigns an existing MyPlant to a bed without creating a new record, alerts or image
     * lookups.
     */
    public MyPlant plant(Bed bed, MyPlant myPlant) {
        myPlant.setBed(bed);
        localService.updateMyPlant(myPlant);
        return myPlant;
    }

    /**
     * Builds paths from the lower-cased class simple name plus "s" and the plant name: a class
     * Vegetable with name Carrot gives thumbnails/vegetables/Carrot.png and
     * images/vegetables/Carrot.jpg. Only success listeners are attached, so a missing file leaves
     * the MyPlant without that URL. Custom plants get no lookup, only the thumbnail event, so
     * listeners still refresh.
     */
    private void addImagesToMyPlant(Plant plant, MyPlant myPlant) {
        if (!(plant instanceof CustomPlant)) {
            StorageReference thumbnails = storageReference.child("thumbnails/" + plant.getClass().getSimpleName().toLowerCase() + "s/" + plant.getName() + ".png");
            thumbnails.getDownloadUrl().addOnSuccessListener(uri -> Gardener.this.updateThumbnail(myPlant, uri));
            StorageReference images = storageReference.child("images/" + plant.getClass().getSimpleName().toLowerCase() + "s/" + plant.getName() + ".jpg");
            images.getDownloadUrl().addOnSuccessListener(uri -> Gardener.this.updateImage(myPlant, uri));
        } else {
            Intent intent = new Intent("myplantThumn-event");
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }

    }

    public MyPlant plant(Plant plant, Bed bed) {
        MyPlant myPlant = new MyPlant(plant);
        myPlant.setBed(bed);
        long id = localService.plantMyPlant(myPlant);
        myPlant.setId(id);
        alertService.saveAlertsForPlant(myPlant);

        addImagesToMyPlant(plant, myPlant);
        // The toast is shown only when running on the main looper; on other threads it is skipped.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, context.getString(R.string.planted, myPlant.getName()), Toast.LENGTH_SHORT).show();
        }
        return myPlant;
    }

    /**
     * Does the same work as plant(Plant, Bed) with no bed and no toast. The storing happens at
     * call time, not on subscription, because Observable.just only wraps the finished result.
     */
    public Observable<MyPlant> plantPlant(Plant plant) {
        MyPlant myPlant = new MyPlant(plant);
        long id = localService.plantMyPlant(myPlant);
        myPlant.setId(id);
        alertService.saveAlertsForPlant(myPlant);
        addImagesToMyPlant(plant, myPlant);
        return Observable.just(myPlant);
    }

    public Observable<List<MyPlant>> waterPlants(List<MyPlant> myPlants) {
        return myPlantRepository.waterMyPlants(myPlants);
    }
}
