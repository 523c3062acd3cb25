/*
 * Holds the bed being edited and its in-progress name and color as LiveData that outlive the
 * fragment. The bed is fetched from the repository on an I/O thread, and its result is delivered
 * on the main thread. Saving writes the given name and color onto the held bed and passes it to
 * the repository.
 */
package com.brinebex.gardroid.mygarden.bed.edit;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.brinebex.gardroid.favourite.list.ActionConsumer;
import com.brinebex.gardroid.model.pojo.Bed;
import com.brinebex.gardroid.mygarden.bed.BedRepository;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;

public class EditBedViewModel extends ViewModel {

    private final BedRepository bedRepository;
    private final CompositeDisposable disposable;
    private final MutableLiveData<Bed> bed;
    private final MutableLiveData<String> bedName;
    private final MutableLiveData<Integer> bedColor;

    @Inject
    public EditBedViewModel(BedRepository bedRepository) {
        this.bedRepository = bedRepository;
        disposable = new CompositeDisposable();
        bed = new MutableLiveData<>();
        bedName = new MutableLiveData<>();
        bedColor = new MutableLiveData<>();
    }

    public static void applyLoadedBed(EditBedViewModel e, Bed b) {
        e.setLoadedBed(b);
    }

    private void setLoadedBed(Bed b) {
        // LiveData.setValue must run on the main thread, and loadBed's observeOn(mainThread)
        // guarantees that.
        bed.setValue(b);
        // Resets the in-progress name and color to the stored values whenever a bed is loaded.
        bedName.setValue(b.getName());
        bedColor.setValue(b.getColor());
    }

    public LiveData<Bed> getBed() {
        return bed;
    }

    public LiveData<Integer> getBedColor() {
        return bedColor;
    }

    public LiveData<String> getBedName() {
        return bedName;
    }

    public void loadBed(long l) {
        // Fetches only when no bed is held yet, so a recreated fragment reuses the loaded bed and
        // keeps the saved edits.
        if (bed.getValue() == null)
            disposable.add(bedRepository.getBed(l)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ActionConsumer(this, 1)));
    }

    public void saveBed(String name, int color) {
        // The held Bed object is changed in place. Nothing happens if loading has not finished.
        Bed b = bed.getValue();
        if (b != null) {
            b.setName(name);
            b.setColor(color);
            bedRepository.updateBed(b);
        }
    }

    public void setBedColor(int color) {
        bedColor.setValue(color);
    }

    public void setBedName(String name) {
        bedName.setValue(name);
    }
}
